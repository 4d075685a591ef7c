/*
 * Opens the profile editor from the drawer header of a signed-in home screen, fills six profile
 * fields, and saves them against the replacement server. It then checks the stored email, the
 * refreshed header name, and that pressing back closes the editor.
 */
package com.renvaro.activity;

import android.widget.EditText;

import com.renvaro.AppTestBase;
import com.renvaro.R;
import com.renvaro.fragment.ProfileFragment;
import com.renvaro.util.Preferences;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EditProfileActivityTest extends AppTestBase {

    @Test
    public void drawerHeaderOpensTheProfileAndSavesIt() throws Exception {
        HomeActivity home = signedIn(HomeActivity.class, "9000000001");
        home.findViewById(R.id.llUserProfileData).performClick();
        final EditProfileActivity edit = next(home, EditProfileActivity.class);
        // The profile fragment is added after the activity starts, so its fields can be filled
        // only once await finds it in maincontent.
        await(() -> edit.getSupportFragmentManager().findFragmentById(R.id.maincontent) instanceof ProfileFragment);
        int[] ids = {R.id.edt_name, R.id.edt_email, R.id.edt_age, R.id.edt_zipcode, R.id.edt_city, R.id.edt_state};
        String[] values = {"Asha Verma", "asha@example.com", "25", "560001", "Pune", "Maharashtra"};
        for (int i = 0; i < ids.length; i++)
            ((EditText) edit.findViewById(ids[i])).setText(values[i]);
        edit.findViewById(R.id.btn_save_profile).performClick();
        // The flag turns true once the save's answer is handled on the main looper, which await
        // keeps turning.
        await(() -> Preferences.getPreference_boolean(edit, "user_profile_updated"));
        assertEquals("asha@example.com", Preferences.getPreference(edit, "user_email"));
        // The header name is checked as well as the stored email, so the screen has to refresh its
        // view after the save and not only store the values.
        assertEquals("Asha Verma", edit.tvUserName.getText().toString());
        edit.onBackPressed();
        assertTrue(edit.isFinishing());
    }
}
