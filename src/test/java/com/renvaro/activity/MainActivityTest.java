/*
 * Builds MainActivity and takes the intro fragment it places in the content container, then checks
 * the three-page pager. As the page changes, the test checks which indicator dot is yellow and the
 * footer text. The footer opens login and the register row opens registration, and each one
 * finishes the intro.
 */
package com.renvaro.activity;

import android.os.Looper;
import android.widget.ImageView;

import com.renvaro.AppTestBase;
import com.renvaro.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    private static MainActivityFragment intro() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The intro uses the framework fragment manager, not the support one, and sits in
        // android.R.id.content.
        return (MainActivityFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Which dot is lit, one letter a dot: y yellow, w white. */
    private static String dots(MainActivityFragment intro) {
        String dots = "";
        for (ImageView dot : Arrays.asList(intro.ivInfo1, intro.ivInfo2, intro.ivInfo3))
            dots += shadowOf(dot.getDrawable()).getCreatedFromResId() == R.drawable.dot_yellow ? "y" : "w";
        return dots;
    }

    @Test
    public void threePagesWhoseDotsAndFooterFollowThePage() throws Exception {
        MainActivityFragment intro = intro();
        assertEquals(3, intro.imageviewPager.getAdapter().getCount());
        assertTrue(texts(intro.imageviewPager).contains("Install and try apps to earn money"));
        assertEquals("yww", dots(intro));

        intro.imageviewPager.setCurrentItem(2);
        // Idling lets the pager lay out the last page before its texts are read; the move to page
        // 1 needs no idle because only the dots and the footer are checked there.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(intro.imageviewPager).contains("Recharge from your wallet and invite your friends"));
        assertEquals("wwy", dots(intro));
        // The last page's footer reads "Let's Start", while page 1 shows the login prompt.
        assertEquals("Let's Start", intro.tvIntroFooter.getText().toString());

        intro.imageviewPager.setCurrentItem(1);
        assertEquals("wyw", dots(intro));
        assertEquals("Already registered? Log in", intro.tvIntroFooter.getText().toString());
    }

    @Test
    public void footerOpensLoginAndRegisterRowOpensRegistration() throws Exception {
        MainActivityFragment intro = intro();
        intro.tvIntroFooter.performClick();
        next(intro.getActivity(), LogingActivity.class);
        assertTrue(intro.getActivity().isFinishing());

        // A new intro is built because the previous activity finished.
        intro = intro();
        intro.llRegister.performClick();
        next(intro.getActivity(), RegisterActivity.class);
        assertTrue(intro.getActivity().isFinishing());
    }
}
