package com.renvaro.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.renvaro.R;
import com.renvaro.fragment.ProfileFragment;

/**
 * The profile form opened from the drawer header. ProfileFragment sets HomeActivity's toolbar and
 * drawer views, so this screen is a HomeActivity that shows it in place of the home tabs; back
 * closes the screen.
 */
public class EditProfileActivity extends HomeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadFragment(new ProfileFragment(), ContextCompat.getColor(this, R.color.yellow_dark));
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
