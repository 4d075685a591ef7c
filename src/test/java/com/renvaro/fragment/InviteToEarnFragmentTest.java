/*
 * Checks the Invite & Earn screen opened from home. It shows the referral link stored under
 * user_referral_url, and its share button starts a chooser around an ACTION_SEND text made of
 * OWN_APP_SHARE_TEXT, a space and the link. The analytics check reads the last log entry under the
 * Tracker tag, so the share must log an event holding the share action and the share label
 * followed by the user's mobile number.
 */
package com.renvaro.fragment;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.renvaro.AppTestBase;
import com.renvaro.R;
import com.renvaro.activity.HomeActivity;
import com.renvaro.constants.ApplicationConstants;
import com.renvaro.util.Preferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InviteToEarnFragmentTest extends AppTestBase {

    @Test
    public void sharesTheReferralLinkAndTellsAnalytics() throws Exception {
        String link = "http://localhost:3000/r/asha1";
        Preferences.setPreference(RuntimeEnvironment.getApplication(), "user_referral_url", link);
        HomeActivity home = signedIn(HomeActivity.class, "9000000001");
        home.findViewById(R.id.llInviteEarn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Invite & Earn", home.tvProjecttitle.getText().toString());
        assertEquals(link, ((TextView) home.findViewById(R.id.tv_referral_url)).getText().toString());

        home.findViewById(R.id.btn_share_invite).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent in its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(ApplicationConstants.OWN_APP_SHARE_TEXT + " " + link, share.getStringExtra(Intent.EXTRA_TEXT));
        List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("Tracker");
        // Only the newest Tracker entry is checked, so it must be the share event and not an
        // earlier hit; the message is passed to assertTrue so a failure shows it.
        String hit = hits.get(hits.size() - 1).msg;
        assertTrue(hit, hit.contains(ApplicationConstants.ANALYTICS_OWN_APP_SHARE_ACTION)
                && hit.contains(ApplicationConstants.ANALYTICS_OWN_APP_SHARE_LABEL + "9000000001"));
    }
}
