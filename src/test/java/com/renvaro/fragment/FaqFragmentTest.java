/*
 * Tests of the help-desk form reached through the home screen's llFaq item. The form is prefilled
 * with the stored user name and the signed-in mobile number. Submit checks for a blank question
 * first, then for a chosen subject, and only when both pass does it send an ACTION_SEND e-mail
 * intent to one mail app's package, with address, subject and body filled in. When no activity can
 * take that intent, the mail_not_sent text is shown as a toast.
 */
package com.renvaro.fragment;

import android.content.Intent;
import android.os.Looper;

import com.renvaro.AppTestBase;
import com.renvaro.R;
import com.renvaro.activity.HomeActivity;
import com.renvaro.util.Preferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class FaqFragmentTest extends AppTestBase {

    @Test
    public void prefilledFormChecksAndSendsAnEmail() throws Exception {
        Preferences.setPreference(RuntimeEnvironment.getApplication(), "user_name", "Asha Verma");
        HomeActivity home = signedIn(HomeActivity.class, "9000000001");
        home.findViewById(R.id.llFaq).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FaqFragment faq = (FaqFragment) home.getSupportFragmentManager().findFragmentById(R.id.maincontent);
        assertEquals("Help Desk", home.tvProjecttitle.getText().toString());
        assertEquals("Asha Verma", faq.etFaqName.getText().toString());
        assertEquals("9000000001", faq.etFaqNumber.getText().toString());

        // Whitespace alone counts as no question, so this submit fails before the subject check is
        // reached.
        faq.etFaqDesc.setText("  ");
        faq.btnFaqSubmit.performClick();
        assertEquals("Please enter your question.", ShadowToast.getTextOfLatestToast());
        faq.etFaqDesc.setText("Where is my cashback?");
        faq.btnFaqSubmit.performClick();
        assertEquals("Please choose a subject.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // Spinner position 0 counts as no subject; position 1 here is Wallet, which becomes the
        // mail's subject.
        faq.spinner.setSelection(1);
        faq.btnFaqSubmit.performClick();
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("com.google.android.gm", mail.getPackage());
        assertArrayEquals(new String[]{"help@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Wallet", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Name : Asha Verma\nContact Number : 9000000001\n\nIssue : Where is my cashback?",
                mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutGmailTheUserIsToldTheQuestionWasNotSent() throws Exception {
        HomeActivity home = signedIn(HomeActivity.class, "9000000001");
        home.findViewById(R.id.llFaq).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FaqFragment faq = (FaqFragment) home.getSupportFragmentManager().findFragmentById(R.id.maincontent);
        faq.etFaqDesc.setText("Where is my cashback?");
        faq.spinner.setSelection(1);
        // no app on the phone takes the e-mail
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, starting the mail intent fails because nothing resolves it, and
        // the fragment must answer with the mail_not_sent toast.
        faq.btnFaqSubmit.performClick();
        assertEquals(home.getString(R.string.mail_not_sent), ShadowToast.getTextOfLatestToast());
    }
}
