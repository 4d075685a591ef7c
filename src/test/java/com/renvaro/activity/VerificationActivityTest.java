/*
 * Tests of the OTP verification screen that signUp leaves open for a given number. The code comes
 * from the server's SMS log through sms, which yields its first four characters. The code reaches
 * the screen by typing after the 30 s SMS wait, by an incoming SMS broadcast built from
 * deliverPdu, or after a resend. Each successful path must open home and store
 * registered_user_verified.
 */
package com.renvaro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;

import com.renvaro.AppTestBase;
import com.renvaro.util.Preferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VerificationActivityTest extends AppTestBase {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Waits out the screen's 30 s wait for the SMS, after which the code can be typed. */
    private static void waitForTheSms() {
        // idleFor moves the main looper's clock forward 31 s, one second past the screen's wait,
        // so tasks timed for the end of that wait have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
    }

    private static void submit(VerificationActivity screen, String otp) {
        screen.edtOPTNumber.setText(otp);
        screen.btnSubmit.performClick();
    }

    @Test
    public void typedCodeVerifiesTheNumberAndOpensHome() throws Exception {
        final VerificationActivity screen = signUp("9123456781", "Ravi Kumar", "pass123");
        waitForTheSms();
        String otp = sms("9123456781").substring(0, 4);
        // Picks a code sure to differ from the real one: 0000, or 1111 when the real code is 0000.
        // The rejected code must leave the screen open and start nothing.
        submit(screen, otp.equals("0000") ? "1111" : "0000");
        // Waits for the latest dialog to close, that is, for the check to return, before asserting
        // that no activity was started.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());

        submit(screen, otp);
        next(screen, HomeActivity.class);
        assertTrue(Preferences.getPreference_boolean(app, "registered_user_verified"));
    }

    @Test
    public void smsCodeFillsTheScreenAndVerifies() throws Exception {
        VerificationActivity screen = signUp("9123456782", "Ravi Kumar", "pass123");
        String text = sms("9123456782");
        // The PDU is broadcast the way the system delivers an incoming SMS, with format 3gpp to
        // match the GSM PDU; the screen must take the text's first four characters as the code.
        app.sendBroadcast(new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{deliverPdu(text)}).putExtra("format", "3gpp"));
        next(screen, HomeActivity.class);
        assertEquals(text.substring(0, 4), screen.edtOPTNumber.getText().toString());
        assertTrue(Preferences.getPreference_boolean(app, "registered_user_verified"));
    }

    @Test
    public void resendSendsANewCodeThatVerifies() throws Exception {
        VerificationActivity screen = signUp("9123456783", "Ravi Kumar", "pass123");
        waitForTheSms();
        screen.tvResendOtp.performClick();
        await(() -> "You will get otp soon".equals(ShadowToast.getTextOfLatestToast()));
        // Splitting gives one more piece than there are matches, so 3 pieces means two SMS lines
        // for this number: the one at sign-up and the one from resend.
        assertEquals(3, server.log().toString().split("SMS to 9123456783").length);
        waitForTheSms();
        submit(screen, sms("9123456783").substring(0, 4));
        next(screen, HomeActivity.class);
    }

    /** A GSM SMS-DELIVER PDU from a 10-digit number carrying the text in UCS-2. */
    private static byte[] deliverPdu(String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // UTF-16BE uses two bytes for each character, so a 6-character text makes a 12-byte body,
        // and that count becomes the last byte of the head.
        byte[] body = text.getBytes(Charset.forName("UTF-16BE"));
        byte[] head = {0x00, 0x04, 0x0A, (byte) 0x81, (byte) 0x89, 0x67, 0x45, 0x23, 0x01, 0x00, 0x08,
                0x42, 0x10, 0x10, 0x21, 0x00, 0x00, 0x00, (byte) body.length};
        pdu.write(head, 0, head.length);
        pdu.write(body, 0, body.length);
        return pdu.toByteArray();
    }
}
