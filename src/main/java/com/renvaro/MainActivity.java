package com.renvaro;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Only inflates activity_main. The MainActivity in the activity package uses the same layout.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
