/*
 * Opens About from a signed-in user's home screen and checks its title, its version text and both
 * of its links. Each link opens the browser screen. page reads the address that screen's WebView
 * was asked to load and fetches it with a plain URL stream, so the link target must be reachable
 * from the test itself.
 */
package com.renvaro.fragment;

import android.os.Looper;
import android.webkit.WebView;

import com.renvaro.AppTestBase;
import com.renvaro.R;
import com.renvaro.activity.HomeActivity;
import com.renvaro.activity.WebBrowserActivity;

import org.junit.Test;

import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutFragmentTest extends AppTestBase {

    @Test
    public void showsTheVersionAndOpensBothLinks() throws Exception {
        HomeActivity home = signedIn(HomeActivity.class, "9000000001");
        home.findViewById(R.id.llAbout).performClick();
        // Idling the main looper lets the fragment transaction queued by the click run before the
        // fragment is looked up in maincontent.
        shadowOf(Looper.getMainLooper()).idle();
        AboutFragment about = (AboutFragment) home.getSupportFragmentManager().findFragmentById(R.id.maincontent);
        assertEquals("About Us", home.tvProjecttitle.getText().toString());
        assertEquals("V 1.0", about.tvAppCurrentVersionName.getText().toString());

        about.tvPrivacyPolicy.performClick();
        assertTrue(page(home).contains("<h3>Privacy policy</h3><p>RenvaRo keeps your mobile number"));
        about.tvTermsOfUse.performClick();
        assertTrue(page(home).contains("<h3>Terms of use</h3><p>Rewards are credited once"));
    }

    /** The page that the browser screen opened from home loads, fetched from its address as the WebView would. */
    private static String page(HomeActivity home) throws Exception {
        WebView web = (WebView) next(home, WebBrowserActivity.class).findViewById(R.id.webview);
        try (Scanner page = new Scanner(new URL(shadowOf(web).getLastLoadedUrl()).openStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next returns the whole
            // stream as one string; try-with-resources closes the stream.
            return page.useDelimiter("\\A").next();
        }
    }
}
