/*
 * Closes itself as soon as it is created and shows a short toast asking the user not to clear the
 * app's data.
 */
package com.renvaro.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

public class ManageSpaceActivity extends AppCompatActivity {


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
        Toast.makeText(ManageSpaceActivity.this, "Do not clear your data.", Toast.LENGTH_SHORT).show();
    }
}
