/*
 * Tests of the coupon tab, which tab(home, 3, ...) reaches on a signed-in user's home screen. The
 * server gives a page of 10 coupons, a page of 2 and an empty third page. The tests count adapter
 * items and coupon requests in the server log to follow paging, refresh, a return to the screen
 * and Wi-Fi coming back. Coupon rows copy their code to the clipboard and open their store in the
 * browser screen with the user id added.
 */
package com.renvaro.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvaro.AppTestBase;
import com.renvaro.R;
import com.renvaro.activity.HomeActivity;
import com.renvaro.activity.WebBrowserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CouponFragmentTest extends AppTestBase {

    @Test
    public void tabShowsCouponsPageByPageCopiesCodesAndOpensCoupons() throws Exception {
        HomeActivity home = signedIn(HomeActivity.class, "9000000001");
        RecyclerView list = tab(home, 3, CouponFragment.class).rvCouponlist;
        await(() -> list.getAdapter().getItemCount() == 10);
        // A row's text lists store, title, condition, code and the redeem label; this is the first
        // coupon on page 1.
        assertEquals("[Bazaar Mart - Fashion, Flat 20% off, On orders above 999, BAZ20, REDEEM]",
                texts(list.getChildAt(0)).toString());
        // Reaching the end asks for page 2, giving 10 + 2 = 12 items. A further end asks for page
        // 3, which adds nothing, so the count stays 12.
        scrollToEnd(list);
        await(() -> list.getAdapter().getItemCount() == 12);
        scrollToEnd(list);
        // page 3 is asked for, and is empty
        await(() -> requests("coupons") == 3);
        assertEquals(12, list.getAdapter().getItemCount());

        // The last two rows hold page 2's coupons. The second of them has no code and shows the
        // already-activated text in its place.
        View medicines = list.getChildAt(list.getChildCount() - 2), toys = list.getChildAt(list.getChildCount() - 1);
        assertEquals("[Pharma Plus - Health, 15% off medicines, On orders above 500, HEALTH15, REDEEM]", texts(medicines).toString());
        assertEquals("[Toy Town - Kids, Toy fest, Up to 40% off toys, Deal Already Activated, REDEEM]", texts(toys).toString());
        medicines.findViewById(R.id.tv_couponCode).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("HEALTH15", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to Clipboard", ShadowToast.getTextOfLatestToast());

        toys.findViewById(R.id.tv_redeem).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), opened.getComponent().getClassName());
        // The store address gains a uid parameter holding the stored user id, and isFrom tells the
        // browser it was opened from shopping.
        assertEquals("https://toytown.example.com/?aff=renvaro&uid=u9000000001", opened.getStringExtra("targetStoreUrl"));
        assertEquals("shop", opened.getStringExtra("isFrom"));
    }

    @Test
    public void returningToTheTabLoadsTheListAfresh() throws Exception {
        signIn("9000000001");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        RecyclerView list = tab(home.get(), 3, CouponFragment.class).rvCouponlist;
        await(() -> list.getAdapter().getItemCount() == 10);
        // Stopping and restarting reloads page 1, so the log holds 2 coupon requests and the list
        // is back to 10 items, not 12; paging must still work afterwards.
        home.pause().stop().restart().start().resume();
        await(() -> requests("coupons") == 2 && list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        await(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void refreshDropsThePendingPageAndEmptiesTheListAtOnce() throws Exception {
        HomeActivity home = signedIn(HomeActivity.class, "9000000001");
        CouponFragment coupons = tab(home, 3, CouponFragment.class);
        RecyclerView list = coupons.rvCouponlist;
        await(() -> list.getAdapter().getItemCount() == 10);
        // page 2 is asked for, and not yet answered when the user refreshes and scrolls back up
        synchronized (server) {
            scrollToEnd(list);
            OfferFragmentTest.refresh(coupons.swipeRefresh);
            list.scrollBy(0, -5000);
        }
        await(() -> list.getAdapter().getItemCount() >= 10);
        // After the refresh only page 1 may be shown; a late page 2 added on top would make 12.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void wifiComingBackFillsTheListThatOpenedOffline() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The tab opens with no active network. wifi(true) then restores the network and
        // broadcasts the change, after which page 1 must load.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HomeActivity home = signedIn(HomeActivity.class, "9000000001");
        RecyclerView list = tab(home, 3, CouponFragment.class).rvCouponlist;
        OfferFragmentTest.wifi(true);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        await(() -> list.getAdapter().getItemCount() == 12);
        // Wi-Fi drops and comes back: page 1 again, and the pages after it
        OfferFragmentTest.wifi(false);
        OfferFragmentTest.wifi(true);
        // The drop and return bring a third coupon request, for page 1, and bring the list back to
        // 10 until scrolling fetches page 2 again.
        await(() -> requests("coupons") == 3 && list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        await(() -> list.getAdapter().getItemCount() == 12);
    }
}
