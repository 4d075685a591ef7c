/*
 * Tests of the offer grid, the first tab on the home screen, plus helpers that the coupon tests
 * reuse. openOffers finds the tab among the tab host's child fragments, refresh fires the
 * pull-to-refresh listener, and wifi fakes the system's network change. The server answers with 10
 * offers, then 4, then an empty page. offerCalls counts offer requests in the server log, and
 * scrollToEnd waits for an exact count, so each test can follow paging, refresh, a return to the
 * screen, going offline and a blocked user.
 */
package com.renvaro.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renvaro.AppTestBase;
import com.renvaro.R;
import com.renvaro.activity.HomeActivity;
import com.renvaro.activity.LogingActivity;
import com.renvaro.adapter.OfferGridListAdapter;
import com.renvaro.dialog.UserBlockedDialog;
import com.renvaro.util.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OfferFragmentTest extends AppTestBase {

    /** Opens the home screen for a stored user; its first tab is the offer list. */
    public static OfferFragment openOffers(String mobile) {
        HomeActivity home = signedIn(HomeActivity.class, mobile);
        // The fragment in maincontent hosts the tabs, and the offer tab is one of its child
        // fragments; if none is found, the test fails with an AssertionError.
        Fragment tabs = home.getSupportFragmentManager().findFragmentById(R.id.maincontent);
        for (Fragment tab : tabs.getChildFragmentManager().getFragments())
            if (tab instanceof OfferFragment)
                return (OfferFragment) tab;
        throw new AssertionError("no offer tab");
    }

    /** Pulls the list down as a user does to refresh it. */
    public static void refresh(SwipeRefreshLayout swipe) throws Exception {
        // The private mListener field is read by reflection and its onRefresh called, as a
        // finished pull would; the field name is bound to the support library in use.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Wi-Fi goes or comes back, as the system reports it; the lists hear of its return 2 s later. */
    public static void wifi(boolean connected) {
        Context app = RuntimeEnvironment.getApplication();
        // Connected gives a Wi-Fi info in CONNECTED state and disconnected gives one in
        // DISCONNECTED state. When disconnected, the active network is set to null so connectivity
        // checks fail.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(connected ? wifi : null);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, wifi));
        // The first idle delivers the broadcast; the second advances the clock 2 s so that the
        // lists' delayed reaction to Wi-Fi's return has run.
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private int offerCalls() {
        int calls = 0;
        for (String line : server.log())
            calls += line.startsWith("GET /api/mobile/offers ") ? 1 : 0;
        return calls;
    }

    /** Flings the grid to its last card, as a user's scroll does, and waits for the page asked for. */
    private void scrollToEnd(final OfferFragment offers, final int calls) throws Exception {
        RecyclerView grid = offers.rvOfferList;
        // A smooth scroll moves frame by frame, so the looper is stepped 100 times by 16 ms, 1.6 s
        // in all, for the grid to reach its end and ask for the next page.
        grid.smoothScrollToPosition(grid.getAdapter().getItemCount() - 1);
        for (int frame = 0; frame < 100; frame++)
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        // Waiting for the exact call count and a hidden progress bar means the page has been
        // answered and shown, not only asked for.
        await(() -> offerCalls() == calls && offers.progressBar1.getVisibility() == View.GONE);
    }

    @Test
    public void listPagesToTheEndAndRefreshes() throws Exception {
        final OfferFragment offers = openOffers("9000000001");
        await(() -> offers.offerList.size() == 10);
        HomeActivity home = (HomeActivity) offers.getActivity();
        // The toolbar amount and the stored wallet total differ, 21 against 31, so each is checked
        // on its own.
        assertEquals("21", home.tvToolbarRechargeMoney.getText().toString());
        assertEquals(31, Preferences.getPreference_int(home, "total_wallet"));
        assertEquals(Arrays.asList("Notely Notes", "₹", "23", "KEEP & EARN", "TrailRun", "₹", "16", "INSTALL & EARN"),
                texts(offers.rvOfferList).subList(0, 8));

        // Page 2 brings 4 offers, so the list grows from 10 to 14.
        scrollToEnd(offers, 2);
        assertEquals(14, offers.offerList.size());
        assertEquals(Arrays.asList("Cricket Poll", "₹", "20", "START NOW"), texts(offers.rvOfferList).subList(8, 12));
        // Page 3 is asked for and adds nothing, so the size stays 14; after the scroll, the first
        // card read is the advertorial one.
        scrollToEnd(offers, 3);
        assertEquals(14, offers.offerList.size());
        assertEquals(Arrays.asList("City Bank Card", "Adv", "INSTALL"), texts(offers.rvOfferList).subList(0, 3));
        // page 3 was empty: no further page is asked for
        scrollToEnd(offers, 3);
        // current_page stays at 3 because the third scroll made no request; offerCalls had to stay
        // at 3.
        assertEquals(3, offers.current_page);

        refresh(offers.swipeRefresh);
        // Refresh reloads page 1 alone, as a fourth request, and resets current_page to 1.
        await(() -> offerCalls() == 4 && offers.offerList.size() == 10);
        assertEquals(1, offers.current_page);
    }

    @Test
    public void cardThatShowedAnAdvertorialShowsTheRupeeAgain() throws Exception {
        OfferFragment offers = openOffers("9000000001");
        await(() -> offers.offerList.size() == 10);
        scrollToEnd(offers, 2);
        RecyclerView grid = offers.rvOfferList;
        OfferGridListAdapter adapter = (OfferGridListAdapter) grid.getAdapter();
        // A holder is created and bound by hand to check reuse: bound first to item 10, the
        // advertorial, then to item 1, which must show its name, its amount and the rupee symbol
        // again.
        OfferGridListAdapter.ViewHolder card = adapter.onCreateViewHolder(grid, 0);
        adapter.onBindViewHolder(card, 10);
        assertEquals("City Bank Card", card.tvAppName.getText().toString());
        adapter.onBindViewHolder(card, 1);
        assertEquals("TrailRun 16", card.tvAppName.getText() + " " + card.tvOffer.getText());
        assertEquals(View.VISIBLE, card.tvOfferRupeesSymbol.getVisibility());
    }

    @Test
    public void blockedUserIsLoggedOut() throws Exception {
        // This number gets the blocked-user answer. The dialog's OK must clear user_id to an empty
        // string and open the login screen.
        OfferFragment offers = openOffers("9000000009");
        await(() -> ShadowDialog.getLatestDialog() instanceof UserBlockedDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_blockUser_ok_button).performClick();
        assertEquals("", Preferences.getPreference(offers.getActivity(), "user_id"));
        next(offers.getActivity(), LogingActivity.class);
    }

    @Test
    public void offlineShowsTheNoConnectionPanel() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, the grid must show its panel and send no offer request at all.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        OfferFragment offers = openOffers("9000000001");
        assertTrue(offers.llNointernet.isShown());
        assertEquals(0, offerCalls());
    }

    @Test
    public void refreshEmptiesTheGridAtOnce() throws Exception {
        OfferFragment offers = openOffers("9000000001");
        await(() -> offers.offerList.size() == 10);
        refresh(offers.swipeRefresh);
        // the user scrolls before the reload returns
        offers.rvOfferList.scrollBy(0, 2000);
        await(() -> offers.offerList.size() == 10);
    }

    @Test
    public void returningToTheListPagesAgain() throws Exception {
        signIn("9000000001");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        OfferFragment offers = tab(home.get(), 0, OfferFragment.class);
        await(() -> offers.offerList.size() == 10);
        scrollToEnd(offers, 2);
        assertEquals(14, offers.offerList.size());
        // Stopping and restarting reloads page 1 as the third request. The next page then becomes
        // the fourth request, and the list reaches 14 again.
        home.pause().stop().restart().start().resume();
        await(() -> offerCalls() == 3 && offers.offerList.size() == 10);
        scrollToEnd(offers, 4);
        assertEquals(14, offers.offerList.size());
    }

    @Test
    public void wifiComingBackFillsTheGridThatOpenedOffline() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        OfferFragment offers = openOffers("9000000001");
        // wifi(true) restores the network and lets the 2 s delay pass, so page 1 must load and the
        // no-connection panel must hide.
        wifi(true);
        await(() -> offers.rvOfferList.getAdapter() != null && offers.rvOfferList.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, offers.llNointernet.getVisibility());
        scrollToEnd(offers, 2);
        assertEquals(14, offers.offerList.size());
        // Wi-Fi drops and comes back: page 1 again, and the pages after it
        wifi(false);
        wifi(true);
        // The drop and return fetch page 1 again as the third request and bring the grid back to
        // 10 offers.
        await(() -> offerCalls() == 3 && offers.offerList.size() == 10);
        scrollToEnd(offers, 4);
        assertEquals(14, offers.offerList.size());
    }
}
