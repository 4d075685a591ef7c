/*
 * Checks that the push registration service stores a token, and that the server gets it with the
 * user id after both a login and a sign-up. The server log records a line for each token sent, and
 * the assertions look for those lines.
 */
package com.renvaro.gcm;

import android.widget.TextView;

import com.renvaro.AppTestBase;
import com.renvaro.R;
import com.renvaro.activity.HomeActivity;
import com.renvaro.activity.LogingActivity;
import com.renvaro.util.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

public class RegistrationIntentServiceTest extends AppTestBase {

    @Test
    public void tokenIsStoredAndSentAtLoginAndSignUp() throws Exception {
        grantSmsAndLocation();
        LogingActivity login = Robolectric.buildActivity(LogingActivity.class).setup().get();
        // the login screen asks for a token while none is stored
        runService(RegistrationIntentService.class);
        String token = Preferences.getPreference(login, "gcm_registration_token");
        // Any non-empty token will do; only its reuse in the checks below matters.
        assertTrue(token.length() > 0);

        ((TextView) login.findViewById(R.id.edtNumber)).setText("9000000001");
        ((TextView) login.findViewById(R.id.edtPassword)).setText("secret1");
        login.findViewById(R.id.btnLogin).performClick();
        next(login, HomeActivity.class);
        assertTrue(server.log().contains("Push token " + token + " for u9000000001"));

        signUp("9123456789", "Ravi Kumar", "secret9");
        // The new user's id is read from preferences, where the sign-up left it.
        assertTrue(server.log().contains("Push token " + token + " for " + Preferences.getPreference(login, "user_id")));
    }
}
