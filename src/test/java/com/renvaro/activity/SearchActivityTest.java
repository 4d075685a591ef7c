/*
 * Drives the search screen for its four kinds of result, chosen by the "fragmentPosition" extra
 * "0" to "3": offers, shopping, transactions and coupons. Helpers sign in and build the screen,
 * type a query and wait for the progress bar to hide, then read the first text of each row, or tap
 * a view inside a row and return the intent it started. Tests check which rows each query returns,
 * where tapping leads, clearing and back, copying a coupon code, behaviour offline, and that a
 * reused offer row keeps no amount from an earlier binding.
 */
package com.renvaro.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.renvaro.AppTestBase;
import com.renvaro.R;
import com.renvaro.adapter.SearchListAdapter;
import com.renvaro.model.offerlist.CampaignListing;
import com.renvaro.rest.RestClient;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchActivityTest extends AppTestBase {

    private static SearchActivity search(Intent intent) {
        signIn("9000000001");
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static SearchActivity search(String position) {
        return search(new Intent().putExtra("fragmentPosition", position));
    }

    /** Types the text, waits for its answer and returns the first text of each row shown. */
    private static List<String> type(SearchActivity search, String text) throws Exception {
        // Setting the text is enough to start a search; the screen reacts to the edit, not to a
        // button.
        search.edtSearchtitle.setText(text);
        // A hidden progress bar marks the request as finished and its rows drawn.
        await(() -> search.progressBar1.getVisibility() == View.GONE);
        List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < search.rvSearch.getChildCount(); i++)
            names.add(texts(search.rvSearch.getChildAt(i)).get(0));
        // Checking the count against the adapter makes sure every result was laid out, so the
        // returned names are the whole result and not a visible part.
        assertEquals(search.rvSearch.getAdapter().getItemCount(), names.size());
        return names;
    }

    /** Taps the row and returns what it opened. */
    private static Intent tap(SearchActivity search, int row, int view) {
        search.rvSearch.getChildAt(row).findViewById(view).performClick();
        return shadowOf(search).getNextStartedActivity();
    }

    @Test
    public void homeLeadsToEachSearchAndOffersAreSearched() throws Exception {
        HomeActivity home = signedIn(HomeActivity.class, "9000000001");
        home.ivSearch.performClick();
        // Idling lets the search menu fragment be placed in the main content before its rows are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View rows = home.getSupportFragmentManager().findFragmentById(R.id.maincontent).getView();
        int[] ids = {R.id.tv_search_offers, R.id.tv_search_shopping, R.id.tv_search_transactions, R.id.tv_search_coupons};
        Intent[] opened = new Intent[4];
        // Each menu row opens the search screen with its index as text, "0" for offers up to "3"
        // for coupons.
        for (int i = 0; i < 4; i++) {
            rows.findViewById(ids[i]).performClick();
            opened[i] = shadowOf(home).getNextStartedActivity();
            assertEquals(SearchActivity.class.getName(), opened[i].getComponent().getClassName());
            assertEquals("" + i, opened[i].getStringExtra("fragmentPosition"));
        }

        SearchActivity search = search(opened[0]);
        assertEquals("[Notely Notes]", type(search, "notes").toString());
        // An install offer's row opens the offer detail screen with its id.
        Intent detail = tap(search, 0, R.id.ll_offerBox);
        assertEquals(OfferDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("o1", detail.getStringExtra("offerId"));
        // a new edit replaces the results; a form offer opens its form
        assertEquals("[Travel Survey]", type(search, "travel").toString());
        Intent form = tap(search, 0, R.id.ll_offerBox);
        assertEquals(FormDetailActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("o10", form.getStringExtra("offerId"));

        search.ivCancle.performClick();
        assertEquals("", search.edtSearchtitle.getText().toString());
        // Clearing empties both the text and the result list.
        assertEquals(0, search.rvSearch.getAdapter().getItemCount());
    }

    @Test
    public void installedOfferWhoseShareIsDoneKeepsNoAmountFromARecycledRow() throws Exception {
        SearchActivity search = search("0");
        // Notely Notes is installed and shared, TrailRun is not installed yet
        List<CampaignListing> offers = RestClient.getMyWebservice().getOfferList(null, "1", "10", null, null,
                "u9000000001", null, null, null).execute().body().getCampaignListing();
        for (CampaignListing offer : offers)
            offer.setRandomColor(R.color.color1);
        SearchListAdapter adapter = new SearchListAdapter(search, offers);
        SearchListAdapter.ViewHolder row = adapter.onCreateViewHolder(search.rvSearch, 0);
        // One holder is bound first to TrailRun and then to Notely Notes, as a recycled row would
        // be; Notely, installed and shared, must show an amount of 0 and not TrailRun's.
        adapter.onBindViewHolder(row, 1);
        adapter.onBindViewHolder(row, 0);
        assertEquals("Notely Notes 0", row.tvAppName.getText() + " " + row.tvOffer.getText());
    }

    @Test
    public void shoppingIsSearched() throws Exception {
        SearchActivity search = search("1");
        assertEquals("[Bazaar Mart - Fashion]", type(search, "mart").toString());
        // "go" matches two shopping names, in the order shown; the first, TravelGo, opens detail
        // s5.
        assertEquals("[TravelGo - Flights, Grocery Go - Daily]", type(search, "go").toString());
        Intent detail = tap(search, 0, R.id.llShoppingBox);
        assertEquals(ShoppingDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("s5", detail.getStringExtra("shoppingId"));
        // A query with no match leaves the list empty.
        assertEquals("[]", type(search, "zzz").toString());
    }

    @Test
    public void typingMoreTakesTheLastResultsOffTheList() throws Exception {
        SearchActivity search = search("1");
        assertEquals("[TravelGo - Flights, Grocery Go - Daily]", type(search, "go").toString());
        // offline, the next text asks nothing, and the last results leave the list
        ConnectivityManager connectivity = (ConnectivityManager) search.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the next edit sends nothing, yet the earlier rows must still be
        // cleared.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        search.edtSearchtitle.setText("goa");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, search.rvSearch.getChildCount());
    }

    @Test
    public void transactionsAreSearchedAndBackLeaves() throws Exception {
        SearchActivity search = search("2");
        // Both transactions belong to the same offer, so its name shows twice; the first row opens
        // offer o5.
        assertEquals("[SafeLock, SafeLock]", type(search, "safe").toString());
        Intent detail = tap(search, 0, R.id.llOffersBox);
        assertEquals(OfferDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("o5", detail.getStringExtra("offerId"));
        search.ivBack.performClick();
        // Back finishes the search screen.
        assertTrue(search.isFinishing());
    }

    @Test
    public void couponsAreSearched() throws Exception {
        SearchActivity search = search("3");
        // title, description or store
        assertEquals("[Bazaar Mart - Fashion, TravelGo - Flights]", type(search, "flat").toString());
        assertEquals("[Bazaar Mart - Fashion]", type(search, "t-shirts").toString());
        // Tapping the code copies it; the clipboard must hold "TEE3" from the T-shirt coupon.
        tap(search, 0, R.id.tv_couponCode);
        ClipboardManager clipboard = (ClipboardManager) search.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TEE3", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("[Toy Town - Kids]", type(search, "toy").toString());
        Intent coupon = tap(search, 0, R.id.tv_redeem);
        assertEquals(WebBrowserActivity.class.getName(), coupon.getComponent().getClassName());
        // Redeem opens the store page in the in-app browser, its URL tagged with the aff parameter
        // and the signed-in user's id.
        assertEquals("https://toytown.example.com/?aff=renvaro&uid=u9000000001", coupon.getStringExtra("targetStoreUrl"));
    }

    @Test
    public void offlineShowsTheNoConnectionPanel() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is removed before the screen is built, so the no-connection panel shows from
        // the start.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SearchActivity search = search("2");
        assertEquals(View.VISIBLE, search.llNointernet.getVisibility());
        // no request starts
        search.edtSearchtitle.setText("safe");
        // The progress bar staying hidden shows the edit started no request.
        assertEquals(View.GONE, search.progressBar1.getVisibility());
    }
}
