/*
 * Checks sign-up on the registration screen. A valid form creates the account, sends a four-digit
 * verification SMS, and stores the user's id, name and number while leaving the verified flag
 * false. With a GPS fix the latitude is stored, and the analytics log records the registration but
 * not the phone number. Each invalid field shows its own toast with no request sent, and a number
 * already held by the server is refused by the server's answer.
 */
package com.renvaro.activity;

import android.content.Context;

import com.renvaro.AppTestBase;
import com.renvaro.R;
import com.renvaro.util.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends AppTestBase {

    @Test
    public void signUpCreatesTheAccountAndOpensVerification() throws Exception {
        signUp("9123456780", "Ravi Kumar", "pass123");
        Context app = RuntimeEnvironment.getApplication();
        // The text sent to that number must start with a four-digit code.
        assertTrue(sms("9123456780").matches("[0-9]{4} is your verification code.*"));
        // The id comes back from the server, which gives ids starting with "u".
        assertTrue(Preferences.getPreference(app, "user_id").startsWith("u"));
        assertEquals("Ravi Kumar", Preferences.getPreference(app, "user_name"));
        assertEquals("9123456780", Preferences.getPreference(app, "mobile_num"));
        // The account stays unverified until the SMS code is entered.
        assertFalse(Preferences.getPreference_boolean(app, "registered_user_verified"));
    }

    @Test
    public void signUpStoresTheLocationAndKeepsTheNumberFromAnalytics() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        gpsFix();
        signUp("9123456787", "Ravi Kumar", "pass123");
        assertEquals("12.9716", Preferences.getPreference(app, "latitude"));
        // All messages logged under the "Tracker" tag are joined, so one contains check covers
        // every analytics hit.
        String hits = ShadowLog.getLogsForTag("Tracker").stream().map(log -> log.msg).collect(Collectors.joining("\n"));
        assertTrue(hits, hits.contains("User registered"));
        assertFalse(hits, hits.contains("9123456787"));
    }

    @Test
    public void eachCheckShowsItsMessageAndATakenNumberTheServers() throws Exception {
        grantSmsAndLocation();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each row is number, name, password and the toast expected; lengths probe each limit,
        // such as a 9-digit number, a 2-letter name, a 32-character name, and passwords of 5 and
        // 17 characters. The last row is valid and its refusal arrives later, so it expects no
        // toast at once.
        Object[][] cases = {
                {"", "Ravi", "pass123", R.string.validation_number},
                {"0123456789", "Ravi", "pass123", R.string.validation_number_zero},
                {"912345678", "Ravi", "pass123", R.string.validation_number},
                {"9123456780", "", "pass123", R.string.validation_name},
                {"9123456780", "1Ravi", "pass123", R.string.validation_name_string},
                {"9123456780", "Ra", "pass123", R.string.validation_name_minimum},
                {"9123456780", "Ravi Kumar Ravi Kumar Ravi Kumar", "pass123", R.string.validation_name_maximum},
                {"9123456780", " Ravi", "pass123", R.string.validation_begin_with_space},
                {"9123456780", "Ravi", "", R.string.validation_password},
                {"9123456780", "Ravi", "pass1", R.string.validation_password_min},
                {"9123456780", "Ravi", "pass123456789abcd", R.string.validation_password_max},
                {"9000000001", "Ravi", "pass123", null}};
        // The same screen is reused for every row, so all three fields are set each time.
        for (Object[] row : cases) {
            register.edtNumber.setText((String) row[0]);
            register.edtUserName.setText((String) row[1]);
            register.edtPassword.setText((String) row[2]);
            register.btnSignUp.performClick();
            if (row[3] != null)
                assertEquals(register.getString((Integer) row[3]), ShadowToast.getTextOfLatestToast());
        }
        // The server's refusal, whose text starts with a space, shows as a toast once its answer
        // arrives.
        await(() -> " This mobile number is already registered".equals(ShadowToast.getTextOfLatestToast()));
        // Splitting the log on "/register " gives one more part than there are requests: two parts
        // mean exactly one request, so none of the invalid rows reached the server.
        assertEquals(1, server.log().toString().split("/register ").length - 1);
        // A refused sign-up must not move on to verification.
        assertNull(shadowOf(register).getNextStartedActivity());
    }
}
