package com.renvaro.fragment;

import android.os.Looper;

import com.renvaro.AppTestBase;
import com.renvaro.R;
import com.renvaro.activity.HomeActivity;
import com.renvaro.activity.WebBrowserActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AboutFragmentTest extends AppTestBase {

    @Test
    public void showsTheVersionAndOpensBothLinks() throws Exception {
        HomeActivity home = signedIn(HomeActivity.class, "9000000001");
        home.findViewById(R.id.llAbout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AboutFragment about = (AboutFragment) home.getSupportFragmentManager().findFragmentById(R.id.maincontent);
        assertEquals("About Us", home.tvProjecttitle.getText().toString());
        assertEquals("V 1.0", about.tvAppCurrentVersionName.getText().toString());

        about.tvPrivacyPolicy.performClick();
        assertEquals(about.privacyPolicy, next(home, WebBrowserActivity.class).getIntent().getStringExtra("targetStoreUrl"));
        about.tvTermsOfUse.performClick();
        assertEquals(about.termsOfUse, next(home, WebBrowserActivity.class).getIntent().getStringExtra("targetStoreUrl"));
    }
}
