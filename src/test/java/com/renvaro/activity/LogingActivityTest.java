/*
 * Exercises LogingActivity against a replacement server whose first seeded account gets a full
 * profile from newServer. The tests cover a successful login and every preference it stores, the
 * input checks made before any request, a wrong password, and the redirect of an unverified
 * account to verification. They also cover the forgot-password flow through its chain of dialogs
 * and the upload of the installed packages recorded by GetInstalledPackagesService. Because server
 * replies arrive after a click returns, enter idles the looper before it uses the newest dialog,
 * and toast waits for a given toast text.
 */
package com.renvaro.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvaro.AppTestBase;
import com.renvaro.R;
import com.renvaro.dialog.ForgotPassVerificatioDialog;
import com.renvaro.dialog.ResetPasswordDialog;
import com.renvaro.model.localdb.InstalledApplication;
import com.renvaro.server.ReplacementServer;
import com.renvaro.service.GetInstalledPackagesService;
import com.renvaro.util.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LogingActivityTest extends AppTestBase {

    private final Context app = RuntimeEnvironment.getApplication();

    /** The seeded verified account, with a filled-in profile. */
    @Override
    protected ReplacementServer newServer() throws Exception {
        // The field array alternates name and value, so the loop steps by two; the profile goes on
        // the first seeded account, the one the login test reaches as 9000000001.
        JsonObject data = ReplacementServer.readData(), profile = new JsonObject();
        String[] fields = {"email", "asha@example.com", "age", "29", "gender", "Female", "education", "Graduate",
                "occupation", "Teacher", "zip", "560001", "city", "Pune", "state", "Maharashtra"};
        for (int i = 0; i < fields.length; i += 2)
            profile.addProperty(fields[i], fields[i + 1]);
        data.getAsJsonArray("accounts").get(0).getAsJsonObject().add("profile", profile);
        return new ReplacementServer(data);
    }

    private static LogingActivity loginScreen() {
        return Robolectric.buildActivity(LogingActivity.class).setup().get();
    }

    private static void logIn(LogingActivity login, String mobile, String password) {
        login.edtNumber.setText(mobile);
        login.edtPassword.setText(password);
        login.btnLogin.performClick();
    }

    /** Types into the latest dialog, once it is drawn, and presses its OK. */
    private static void enter(int field, String text, int ok) {
        // Idling first lets a dialog opened by the previous click show and become the latest
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(field)).setText(text);
        dialog.findViewById(ok).performClick();
    }

    private static void toast(final String text) throws Exception {
        await(() -> ShadowToast.showedToast(text));
    }

    @Test
    public void verifiedAccountLogsInToHomeWithTheUserStored() throws Exception {
        LogingActivity login = loginScreen();
        logIn(login, "9000000001", "secret1");
        // Without the SMS permission, the first click only asks for READ_SMS; the later count of
        // one login request shows that this click sent none.
        assertEquals(Manifest.permission.READ_SMS, shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);
        // Empties the queue of started activities, so that next() later finds the home activity
        // and not an intent queued by the permission request.
        while (shadowOf(login).getNextStartedActivity() != null)
            ; // the permission request
        grantSmsAndLocation();
        login.btnLogin.performClick();
        // The progress dialog shows while the login request is in flight and is gone once home has
        // started.
        assertTrue(login.progressDialogLogin.isShowing());
        next(login, HomeActivity.class);
        assertFalse(login.progressDialogLogin.isShowing());
        assertTrue(ShadowToast.showedToast("Welcome back, Asha Verma"));
        assertEquals(1, requests("login"));
        // Name and value pairs of every preference a verified login is expected to store, read two
        // at a time below.
        String[] expected = {"user_id", "u9000000001", "user_name", "Asha Verma", "mobile_num", "9000000001",
                "referrar_flag", "own_app_register", "user_email", "asha@example.com", "user_age", "29",
                "user_gender", "Female", "user_education", "Graduate", "user_occupation", "Teacher",
                "user_zipcode", "560001", "user_city", "Pune", "user_state", "Maharashtra"};
        for (int i = 0; i < expected.length; i += 2)
            assertEquals(expected[i + 1], Preferences.getPreference(app, expected[i]));
        // The referral address points at the local test server, on whatever port it took, and ends
        // in a five-character code.
        assertTrue(Preferences.getPreference(app, "user_referral_url").matches("http://localhost:\\d+/r/\\w{5}"));
        // The locked 10 and unlocked 21 add up to the total of 31, and the unlocked 21 is the
        // balance the home screen shows.
        assertEquals(10, Preferences.getPreference_int(app, "lock_wallet"));
        assertEquals(21, Preferences.getPreference_int(app, "unlock_wallet"));
        assertEquals(31, Preferences.getPreference_int(app, "total_wallet"));
        assertTrue(Preferences.getPreference_boolean(app, "registered_user_verified"));
        assertTrue(Preferences.getPreference_boolean(app, "user_profile_updated"));
    }

    @Test
    public void checksAWrongPasswordAndAnUnverifiedAccount() throws Exception {
        signUp("9123456784", "Ravi Kumar", "pass123");
        LogingActivity login = loginScreen();
        // Mobile and password pairs, taken two at a time, each rejected before any request: an
        // empty number, a nine-digit number, an empty password and a five-character password, with
        // the message at the same index.
        String[] cases = {"", "secret1", "900000000", "secret1", "9000000001", "", "9000000001", "secre"};
        int[] messages = {R.string.err_number, R.string.err_number, R.string.err_password, R.string.err_password_six};
        for (int i = 0; i < messages.length; i++) {
            logIn(login, cases[2 * i], cases[2 * i + 1]);
            assertEquals(login.getString(messages[i]), ShadowToast.getTextOfLatestToast());
        }
        logIn(login, "9000000001", "wrong12");
        // A wrong password sends the one login request counted below, shows the server's message
        // (with its leading space) and starts nothing.
        toast(" Wrong mobile number or password");
        assertEquals(1, requests("login"));
        assertNull(shadowOf(login).getNextStartedActivity());

        logIn(login, "9123456784", "pass123");
        next(login, VerificationActivity.class);
        // Logging into an unverified account clears both flags and opens verification instead of
        // home.
        assertFalse(Preferences.getPreference_boolean(app, "user_profile_updated"));
        assertFalse(Preferences.getPreference_boolean(app, "registered_user_verified"));
        next(splash(), VerificationActivity.class); // the next start asks for the code again
    }

    @Test
    public void forgotPasswordSetsANewOneThroughTheCode() throws Exception {
        grantSmsAndLocation();
        LogingActivity login = loginScreen();
        login.tvForget.performClick();
        enter(R.id.et_mobileno, "9000000001", R.id.tv_ok_button);
        assertTrue(login.progressDialogLogin.isShowing());
        await(() -> ShadowDialog.getLatestDialog() instanceof ForgotPassVerificatioDialog);
        // Only the first four characters of the latest SMS sent to that number are typed in as the
        // code.
        enter(R.id.et_verification_code, sms("9000000001").substring(0, 4), R.id.tv_ok_button);
        await(() -> ShadowDialog.getLatestDialog() instanceof ResetPasswordDialog);
        enter(R.id.etNewPassword, "newpass1", R.id.tvOkButton);
        toast("Update password sucessfully");

        // After the reset the old password is refused and the new one logs in.
        logIn(login, "9000000001", "secret1");
        toast(" Wrong mobile number or password");
        logIn(login, "9000000001", "newpass1");
        next(login, HomeActivity.class);
    }

    @Test
    public void forgotShowsTheServersMessageAndTakesOnlyItsOwnCode() throws Exception {
        VerificationActivity verification = signUp("9123456785", "Ravi Kumar", "pass123");
        String registerCode = sms("9123456785").substring(0, 4);
        LogingActivity login = loginScreen();
        login.tvForget.performClick();
        // For an unregistered number the server's message is shown as a toast.
        enter(R.id.et_mobileno, "9999999990", R.id.tv_ok_button);
        toast(" This mobile number is not registered");

        login.tvForget.performClick();
        enter(R.id.et_mobileno, "9123456785", R.id.tv_ok_button);
        await(() -> ShadowDialog.getLatestDialog() instanceof ForgotPassVerificatioDialog);
        final Dialog codeDialog = ShadowDialog.getLatestDialog();
        // The registration code sent earlier to this number is refused here: the code dialog
        // closes, but no reset dialog follows.
        enter(R.id.et_verification_code, registerCode, R.id.tv_ok_button);
        await(() -> !codeDialog.isShowing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ResetPasswordDialog);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // The latest SMS now holds the forgot-password code, and the verification screen refuses
        // it too; the count of two verify_otp requests covers that attempt and this one.
        verification.edtOPTNumber.setText(sms("9123456785").substring(0, 4));
        verification.btnSubmit.performClick();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, requests("verify_otp"));
        assertNull(shadowOf(verification).getNextStartedActivity());
    }

    @Test
    public void installedPackagesReachTheServerAndAreMarkedSynced() throws Exception {
        // The package is stored before sign-up, so the sign-up upload includes it.
        install("com.example.notes", "Notes");
        signUp("9123456786", "Ravi Kumar", "pass123");
        // The prefix "u" matches the new user's id, whatever number it was given.
        assertTrue(packagesOnTheServer("u").contains("com.example.notes@Notes"));
        for (InstalledApplication row : InstalledApplication.listAll(InstalledApplication.class))
            assertTrue(row.isSynced());

        install("com.example.chess", "Chess");
        // A package stored after the sign-up upload stays unsynced until the next login.
        assertFalse(InstalledApplication.find(InstalledApplication.class, "APP_PACKAGE = ?", "com.example.chess").get(0).isSynced());
        logIn(loginScreen(), "9000000001", "secret1");
        // The login uploads every unsynced row, and the wait ends once no row has IS_SYNCED = 0.
        await(() -> InstalledApplication.count(InstalledApplication.class, "IS_SYNCED = 0", null) == 0);
        assertTrue(packagesOnTheServer("u9000000001").contains("com.example.notes@Notes, com.example.chess@Chess"));
    }

    /** Installs an app and lets GetInstalledPackagesService store it, as the app does at its start. */
    private void install(String pkg, String label) {
        // nonLocalizedLabel supplies the label the package manager reports without a resource
        // lookup.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        // handleIntent runs the service's work straight away on the test thread.
        Robolectric.buildIntentService(GetInstalledPackagesService.class).create().handleIntent();
    }

    /** The packages the server last logged for a user whose id starts so. */
    private String packagesOnTheServer(String userId) {
        // A later matching line replaces an earlier one, so the last upload wins; the result is
        // empty when no line matches.
        String found = "";
        for (String line : server.log())
            if (line.startsWith("Packages of " + userId))
                found = line;
        return found;
    }
}
