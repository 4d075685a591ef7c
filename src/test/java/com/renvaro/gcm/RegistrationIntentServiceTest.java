package com.renvaro.gcm;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.renvaro.AppTestBase;
import com.renvaro.R;
import com.renvaro.activity.LogingActivity;
import com.renvaro.activity.RegisterActivity;
import com.renvaro.util.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegistrationIntentServiceTest extends AppTestBase {

    private void send(Activity screen, int button, String... fields) throws Exception {
        int[] ids = {R.id.edtNumber, R.id.edtPassword, R.id.edtUserName};
        for (int i = 0; i < fields.length; i++)
            ((EditText) screen.findViewById(ids[i])).setText(fields[i]);
        final int before = server.log().size();
        screen.findViewById(button).performClick();
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.log().size() > before + 1;
            }
        });
    }

    @Test
    public void tokenIsStoredAndSentAtLoginAndSignUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.ACCESS_FINE_LOCATION);
        LogingActivity login = Robolectric.buildActivity(LogingActivity.class).setup().get();
        Intent registration = shadowOf(app).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), registration.getComponent().getClassName());
        Robolectric.buildIntentService(RegistrationIntentService.class, registration).create().handleIntent();
        String token = Preferences.getPreference(app, "gcm_registration_token");
        assertTrue(token.length() > 0);

        send(login, R.id.btnLogin, "9000000001", "secret1");
        RegisterActivity signUp = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        send(signUp, R.id.btn_sign_up, "9123456789", "secret9", "Ravi Kumar");
        assertTrue(server.log().contains("Push token " + token + " for u9000000001"));
        assertTrue(server.log().contains("Push token " + token + " for " + Preferences.getPreference(app, "user_id")));
    }
}
