/*
 * Drives the profile screen inside a signed-in home activity against the test server. Stored
 * preferences prefill the form, and a save posts to the profile endpoint and writes the new values
 * back to preferences. Each validation rule stops the save with its own toast. FORM, fields and
 * fill are shared with the wallet test, which uses them to complete the profile on the redeem
 * path. saves counts profile POSTs in the server log, so assertions about how many saves went out
 * rest on that log, not on the screen.
 */
package com.renvaro.fragment;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvaro.AppTestBase;
import com.renvaro.R;
import com.renvaro.activity.HomeActivity;
import com.renvaro.rest.RestClient;
import com.renvaro.util.AESUtils;
import com.renvaro.util.CustomEditText;
import com.renvaro.util.Preferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProfileFragmentTest extends AppTestBase {

    /** A valid form: name, e-mail, age, zip, city, state. */
    static final String[] FORM = {"Asha Verma", "asha@example.com", "25", "560001", "Pune", "Maharashtra"};

    /**
     * Order matters: index i here matches index i of FORM and of the values given to fill, and the
     * check cases below pick a field by this index, 0 for name through 5 for state.
     */
    static CustomEditText[] fields(ProfileFragment profile) {
        return new CustomEditText[]{profile.edtName, profile.edtEmail, profile.edtAge, profile.edtZipcode, profile.edtCity, profile.edtState};
    }

    /**
     * Sets only as many fields as values are given, in fields order, so a call with three values
     * changes name, e-mail and age and leaves zip, city and state as they were.
     */
    static void fill(ProfileFragment profile, String... values) {
        for (int i = 0; i < values.length; i++)
            fields(profile)[i].setText(values[i]);
    }

    /**
     * Clicks the drawer's profile row and waits until the main content container holds a
     * ProfileFragment; the cast below holds only because that wait passed.
     */
    static ProfileFragment openProfile(final HomeActivity home) throws Exception {
        home.findViewById(R.id.llProfile).performClick();
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.maincontent) instanceof ProfileFragment);
        return (ProfileFragment) home.getSupportFragmentManager().findFragmentById(R.id.maincontent);
    }

    /** How many profiles the server was sent. */
    long saves() {
        // Counts every logged line that starts with the profile POST, so each request that reaches
        // the server counts once, whatever its answer.
        return server.log().stream().filter(line -> line.startsWith("POST /api/mobile/user_profile")).count();
    }

    @Test
    public void profileIsPrefilledAndSaved() throws Exception {
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // Keys and values pair by index; the first six stored values equal FORM, which is what the
        // field loop below checks.
        String[] keys = {"user_name", "user_email", "user_age", "user_zipcode", "user_city", "user_state", "user_gender", "user_education", "user_occupation"};
        String[] stored = {"Asha Verma", "asha@example.com", "25", "560001", "Pune", "Maharashtra", "Female", "Graduate", "Salaried"};
        for (int i = 0; i < keys.length; i++)
            Preferences.setPreference(app, keys[i], stored[i]);
        final HomeActivity home = signedIn(HomeActivity.class, "9000000001");
        ProfileFragment profile = openProfile(home);
        for (int i = 0; i < FORM.length; i++)
            assertEquals(FORM[i], fields(profile)[i].getText().toString());
        assertTrue(profile.rbGenderFemale.isChecked());
        assertEquals("Graduate Salaried", profile.spEducationProfile.getSelectedItem() + " " + profile.spOccupationProfile.getSelectedItem());

        profile.edtName.setText("Asha Rao");
        profile.rbGenderMale.performClick();
        // Position 4 of the occupation spinner is Retired, as the stored occupation check below
        // shows.
        profile.spOccupationProfile.setSelection(4);
        profile.btnSaveProfile.performClick();
        // The save is asynchronous; the updated flag in preferences is the sign that the server's
        // answer was handled.
        await(() -> Preferences.getPreference_boolean(home, "user_profile_updated"));
        assertEquals("Your profile is saved", ShadowToast.getTextOfLatestToast());
        assertEquals("Asha Rao", home.tvUserName.getText().toString());
        assertEquals("Asha Rao Male Retired", Preferences.getPreference(home, "user_name") + " "
                + Preferences.getPreference(home, "user_gender") + " " + Preferences.getPreference(home, "user_occupation"));
        // the server keeps it: a login answers with the saved profile
        JsonObject answer = RestClient.getMyWebservice().putLogin(AESUtils.encrypt("RenvaRo",
                "{\"mobile_number\":\"9000000001\",\"password\":\"secret1\"}")).execute().body();
        // Logs in again with the same number and password, decrypts the login field with the same
        // key used to encrypt the request, and reads user_info to show the server kept the edit.
        JsonObject user = new JsonParser().parse(AESUtils.decrypt("RenvaRo", answer.get("login").getAsString()))
                .getAsJsonObject().getAsJsonObject("user_info");
        // Name, gender and occupation carry the edits, while education and zip keep their earlier
        // values.
        assertEquals("Asha Rao Male Graduate Retired 560001", user.get("name").getAsString() + " " + user.get("gender").getAsString()
                + " " + user.get("education").getAsString() + " " + user.get("occupation").getAsString() + " " + user.get("zip").getAsString());
    }

    @Test
    public void eachCheckShowsItsMessageAndSendsNothing() throws Exception {
        HomeActivity home = signedIn(HomeActivity.class, "9000000001");
        ProfileFragment profile = openProfile(home);
        // Each case is a field index, the value put there while the rest stay valid, and the
        // expected message. For example, {2, "9", age_invalid} sets age to 9, one below the lowest
        // age that passes at the end of the test.
        Object[][] cases = {{0, "", R.string.name_not_null}, {0, "Asha 2", R.string.name_validation},
                {0, "Ash", R.string.name_limit}, {0, "Asha Verma Asha Verma Asha Ver", R.string.name_limit},
                {1, "", R.string.email_not_null}, {1, "asha@example", R.string.email_invalid},
                {1, "asha..v@example.com", R.string.email_invalid}, {2, "", R.string.age_not_null},
                {2, "9", R.string.age_invalid}, {2, "100", R.string.age_invalid}, {3, "56001", R.string.zipcode_invalid},
                {4, "", R.string.city_not_null}, {5, "", R.string.state_not_null}};
        for (Object[] check : cases) {
            // Cloning gives each case a fresh valid form, so only one field is wrong at a time.
            String[] form = FORM.clone();
            form[(Integer) check[0]] = (String) check[1];
            fill(profile, form);
            // After the reset, the latest toast can only come from this click.
            ShadowToast.reset();
            profile.btnSaveProfile.performClick();
            // The case itself is the failure message, so a failing assertion names the check that
            // broke.
            assertEquals(Arrays.toString(check), home.getString((Integer) check[2]), ShadowToast.getTextOfLatestToast());
        }
        // None of the invalid forms reached the server.
        assertEquals(0, saves());
        // the edges that pass: 4 and 29 characters, ages 10 and 99
        fill(profile, "Asha", "a.v@example.in", "10", "560001", "Pune", "Maharashtra");
        profile.btnSaveProfile.performClick();
        await(() -> saves() == 1);
        // Only three values are given, so zip, city and state keep the values of the previous
        // fill.
        fill(profile, "Asha Verma Asha Verma Asha Ve", "asha@example.com", "99");
        profile.btnSaveProfile.performClick();
        await(() -> saves() == 2);
    }

    @Test
    public void aSaveAnsweredAfterTheUserLeftIsStillStored() throws Exception {
        HomeActivity home = signedIn(HomeActivity.class, "9000000001");
        ProfileFragment profile = openProfile(home);
        fill(profile, FORM);
        profile.btnSaveProfile.performClick();
        // Waits up to about ten seconds, in 10 ms steps, for the POST to reach the server, without
        // running the main looper, so the answer stays queued.
        for (int i = 0; saves() == 0 && i < 1000; i++)
            Thread.sleep(10);
        // the user goes back before the main looper lets the answer in
        home.onBackPressed();
        // Runs the back navigation at once, so the fragment is gone before the answer is
        // delivered.
        home.getSupportFragmentManager().executePendingTransactions();
        await(() -> Preferences.getPreference_boolean(home, "user_profile_updated"));
        // The form's values are still stored even though the fragment that sent them had left.
        assertEquals("Asha Verma 560001", Preferences.getPreference(home, "user_name") + " " + Preferences.getPreference(home, "user_zipcode"));
    }
}
