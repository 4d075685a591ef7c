/*
 * Sets the notification layout as its content and does nothing else.
 */
package com.renvaro.activity;

import android.app.Activity;
import android.os.Bundle;

import com.renvaro.R;

public class NotificationView extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification);


    }
}
