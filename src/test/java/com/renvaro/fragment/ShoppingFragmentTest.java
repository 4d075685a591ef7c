/*
 * Exercises the shopping tab. Campaigns come from the test server ten to a page, a scroll to the
 * end asks for the next page, and a short or empty page ends the paging. requests counts server
 * calls by name, and tests wait on that count together with the adapter's item count, because both
 * the request and the list update are asynchronous. openShopping signs in, opens tab 1 and waits
 * for the first page, which is the starting state of the last three tests.
 */
package com.renvaro.fragment;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvaro.AppTestBase;
import com.renvaro.R;
import com.renvaro.activity.HomeActivity;
import com.renvaro.dialog.UserBlockedDialog;
import com.renvaro.util.Preferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ShoppingFragmentTest extends AppTestBase {

    @Test
    public void tabShowsCampaignsPageByPageAndTheWallet() throws Exception {
        HomeActivity home = signedIn(HomeActivity.class, "9000000001");
        ShoppingFragment shopping = tab(home, 1, ShoppingFragment.class);
        RecyclerView list = shopping.rvOfferList;
        // A full first page holds ten campaigns.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // s1 pays a number (rupees), s2 a percentage
        assertEquals("[Bazaar Mart - Fashion, 50, \u20B9, SHOP & EARN, ShopKart - Electronics, 5.0, %, SHOP & EARN]",
                texts(list).subList(0, 8).toString());
        // The first campaign's image must be fetched from the test server.
        await(() -> server.log().contains("GET /img/s1.png -> 200"));
        // The toolbar shows the unlocked balance, 21, the same figure the wallet test reads.
        assertEquals("21", home.tvToolbarRechargeMoney.getText().toString());

        scrollToEnd(list);
        // Page two holds one campaign, so the list grows from 10 to 11.
        await(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("Cine Tix - Movies", shopping.shoppingDataSet.get(10).getName());
        scrollToEnd(list);
        // page 3 is asked for, and is empty
        await(() -> requests("shopping") == 3);
        // The empty third page adds nothing.
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void blockedUserGetsTheBlockedDialog() throws Exception {
        HomeActivity home = signedIn(HomeActivity.class, "9000000009");
        // Waits for the first offer and shopping loads, so that shown captures whatever dialog
        // they left before the drawer click.
        await(() -> requests("offers") == 1 && requests("shopping") == 1);
        Dialog shown = ShadowDialog.getLatestDialog();
        // the drawer row opens the shopping list alone
        home.findViewById(R.id.llShopping).performClick();
        // A new latest dialog proves that the click itself showed one.
        await(() -> ShadowDialog.getLatestDialog() != shown);
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserBlockedDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The shopping tab with its first page shown. */
    static ShoppingFragment openShopping() throws Exception {
        ShoppingFragment shopping = tab(signedIn(HomeActivity.class, "9000000001"), 1, ShoppingFragment.class);
        await(() -> shopping.rvOfferList.getAdapter() != null && shopping.rvOfferList.getAdapter().getItemCount() == 10);
        return shopping;
    }

    @Test
    public void refreshEmptiesTheListAtOnce() throws Exception {
        ShoppingFragment shopping = openShopping();
        // Uses the offer test's refresh helper on this fragment's swipe layout.
        OfferFragmentTest.refresh(shopping.swipeRefresh);
        // the user scrolls before the reload returns
        shopping.rvOfferList.scrollBy(0, 5000);
        // Two shopping requests, the first load and the refresh, with the list back at a single
        // page of ten.
        await(() -> requests("shopping") == 2 && shopping.rvOfferList.getAdapter().getItemCount() == 10);
    }

    @Test
    public void aPageAnsweredWithAnErrorIsAskedForAgain() throws Exception {
        ShoppingFragment shopping = openShopping();
        // the server knows no such user, and answers 404
        Preferences.setPreference(shopping.getActivity(), "user_id", "u0");
        // With the unknown user id set just above, the next page request gets an error answer.
        scrollToEnd(shopping.rvOfferList);
        // the spinner goes with the answer
        await(() -> requests("shopping") == 2 && shopping.progressBar1.getVisibility() == View.GONE);
        // Restores the real user so that the retried page succeeds.
        Preferences.setPreference(shopping.getActivity(), "user_id", "u9000000001");
        // the user scrolls up and down again
        shopping.rvOfferList.scrollToPosition(0);
        // Lets a second of main-looper time pass so scrolling back up settles before the next
        // scroll to the end.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        scrollToEnd(shopping.rvOfferList);
        // Reaching 11 shows that page two was asked for again after the error.
        await(() -> shopping.rvOfferList.getAdapter().getItemCount() == 11);
    }

    @Test
    public void afterWifiReturnsTheListPagesAgain() throws Exception {
        ShoppingFragment shopping = openShopping();
        scrollToEnd(shopping.rvOfferList);
        await(() -> shopping.rvOfferList.getAdapter().getItemCount() == 11);
        // Turning wifi off and back on makes the list reload from page one, so the count drops
        // back to ten after a third request.
        OfferFragmentTest.wifi(false);
        OfferFragmentTest.wifi(true);
        await(() -> requests("shopping") == 3 && shopping.rvOfferList.getAdapter().getItemCount() == 10);
        scrollToEnd(shopping.rvOfferList);
        // Paging starts over, and the next scroll fetches page two again.
        await(() -> shopping.rvOfferList.getAdapter().getItemCount() == 11);
    }
}
