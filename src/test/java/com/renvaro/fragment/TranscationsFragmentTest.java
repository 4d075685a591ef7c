/*
 * Checks the transactions tab for a user with history and for one without. showTab opens tab 2 and
 * waits until the adapter exists, the sign that the server's answer arrived. texts then lists the
 * row texts in order, four per transaction: app name, currency sign, amount and action.
 */
package com.renvaro.fragment;

import android.content.Intent;
import android.view.View;

import com.renvaro.AppTestBase;
import com.renvaro.R;
import com.renvaro.activity.HomeActivity;
import com.renvaro.activity.OfferDetailsActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TranscationsFragmentTest extends AppTestBase {

    /** Shows the home screen's transactions tab and waits for the server's answer. */
    static TranscationsFragment showTab(HomeActivity home) throws Exception {
        TranscationsFragment tab = tab(home, 2, TranscationsFragment.class);
        await(() -> tab.transcattionsListAdapter != null);
        return tab;
    }

    @Test
    public void transactionsTabListsTheUsersTransactions() throws Exception {
        HomeActivity home = signedIn(HomeActivity.class, "9000000001");
        TranscationsFragment transactions = showTab(home);
        assertEquals(Arrays.asList("SafeLock", "₹", "10", "KEEP", "Notely Notes", "₹", "5", "SHARE",
                "Notely Notes", "₹", "10", "INSTALL", "SafeLock", "₹", "6", "INSTALL"), texts(transactions.rvOfferList));
        assertEquals(View.GONE, transactions.tvNoTranscation.getVisibility());
        // Child 1 is the second row; its click opens details for that offer, checked by id, app
        // name and type.
        transactions.rvOfferList.getChildAt(1).findViewById(R.id.llOffersBox).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(OfferDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("o1 Notely Notes Share", detail.getStringExtra("offerId") + " " + detail.getStringExtra("offerAppName")
                + " " + detail.getStringExtra("offerType"));
    }

    @Test
    public void noTransactionsShowsItsOwnView() throws Exception {
        // User 9000000002 has no transactions on the test server, so the empty view replaces the
        // list.
        TranscationsFragment transactions = showTab(signedIn(HomeActivity.class, "9000000002"));
        assertEquals(View.VISIBLE, transactions.tvNoTranscation.getVisibility());
        assertEquals(View.GONE, transactions.rvOfferList.getVisibility());
    }
}
