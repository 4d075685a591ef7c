/*
 * Exercises the offer detail screen end to end: opening it from an offer card or an intent,
 * caching the offer as a local OfferDetail row, crediting an install when a package-added event
 * follows a click, retrying a lost report through the daily check service, sharing through the
 * server's short link, and opening from such a link. Helpers open the screen with the extras a
 * card sends, read and rewrite the cached row, and hand package events straight to the receiver.
 * Assertions check drawn text, the next started intent, the server's request log and the wallet
 * read back through the app's own REST client.
 */
package com.renvaro.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvaro.AppTestBase;
import com.renvaro.constants.ApplicationConstants;
import com.renvaro.adapter.OfferGridListAdapter;
import com.renvaro.dialog.listeners.AppInstalledDialog;
import com.renvaro.fragment.OfferFragment;
import com.renvaro.fragment.OfferFragmentTest;
import com.renvaro.model.localdb.OfferDetail;
import com.renvaro.receiver.AppInstallUninstallReceiver;
import com.renvaro.rest.RestClient;
import com.renvaro.service.DailyKeepCheckService;
import com.renvaro.util.AESUtils;
import com.renvaro.util.Preferences;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OfferDetailsActivityTest extends AppTestBase {

    private static final String USER = "u9000000001";
    private final Context app = RuntimeEnvironment.getApplication();

    /** The detail screen as an offer card opens it, after the server's answer is drawn. */
    private OfferDetailsActivity open(String offerId, String type) throws Exception {
        // The user id goes in before the build, since the screen asks for this user's offer while
        // starting.
        Preferences.setPreference(app, "user_id", USER);
        Intent intent = new Intent(app, OfferDetailsActivity.class).putExtra("offerId", offerId)
                .putExtra("offerPackageName", "").putExtra("offerType", type);
        OfferDetailsActivity detail = Robolectric.buildActivity(OfferDetailsActivity.class, intent).setup().get();
        // Non-empty offer text marks that the server's answer, or the cached row, has been drawn.
        await(() -> detail.tvOffer.getText().length() > 0);
        return detail;
    }

    private static OfferDetail row(String offerId) {
        // Takes the first cached row for the offer id; get(0) throws if opening the screen never
        // cached the offer.
        return OfferDetail.find(OfferDetail.class, "OFFER_ID = ?", offerId).get(0);
    }

    /** The broadcast the system sends to the app's package receiver. */
    private void packageEvent(String action, String pkg) {
        // The receiver is called directly instead of broadcasting, and the main looper is idled so
        // anything it posted there, such as the installed dialog, runs before the caller asserts.
        new AppInstallUninstallReceiver().onReceive(app, new Intent(action, Uri.parse("package:" + pkg)));
        ShadowLooper.idleMainLooper();
    }

    private boolean logged(String line) {
        // Log entries have the form "GET /api/mobile/campaign_action -> 200", so a test can wait
        // for a specific report to succeed.
        return server.log().contains(line);
    }

    private void clickedHoursAgo(String offerId, double hours) {
        OfferDetail row = row(offerId);
        // The click time is stored as local "yyyy-MM-dd HH:mm:ss" text; for example 20.9 hours
        // becomes 75,240,000 ms before now.
        row.setOfferInstalledClickedDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - (long) (hours * 3600000))));
        row.save();
    }

    @Test
    public void tappedOfferShowsItsStepsAndIsCached() throws Exception {
        OfferFragment offers = OfferFragmentTest.openOffers("9000000001");
        // The first page of ten offers must be in the list before any card is tapped.
        await(() -> offers.offerList.size() == 10);
        RecyclerView grid = offers.rvOfferList;
        ((OfferGridListAdapter.ViewHolder) grid.findViewHolderForAdapterPosition(0)).llOfferBox.performClick();
        OfferDetailsActivity detail = next(offers.getActivity(), OfferDetailsActivity.class);
        await(() -> detail.tvOffer.getText().length() > 0);
        // The total of 23 shown for the offer is the sum of its three step amounts, 10 + 5 + 8.
        assertTrue(texts(detail.llDetailscreen).containsAll(Arrays.asList("Notely Notes", "Quick notes and checklists.", "23",
                "Install Notely and open it once", "10", "Share Notely with a friend", "5", "Keep Notely for 7 days", "8")));
        assertEquals("Install, open once and stay signed in.", detail.tvInstruction.getText().toString().trim());
        OfferDetail cached = row("o1");
        assertEquals("com.example.notely", cached.getPackageName());
        // Opening the offer must also give the cached row a transaction id.
        assertFalse(cached.getTransactionID().isEmpty());

        // fill and advertorial offers open the form screen
        grid.scrollToPosition(8);
        // findViewHolderForAdapterPosition returns null for positions not laid out, so the grid is
        // scrolled and the looper idled before the ninth card is tapped.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ((OfferGridListAdapter.ViewHolder) grid.findViewHolderForAdapterPosition(8)).llOfferBox.performClick();
        next(offers.getActivity(), FormDetailActivity.class);

        // with the server gone, the offer is drawn from its cached row
        server.stop();
        // Reusing the first screen's intent with the server stopped shows the same offer can only
        // have come from the cached row.
        OfferDetailsActivity again = Robolectric.buildActivity(OfferDetailsActivity.class, detail.getIntent()).setup().get();
        await(() -> again.tvOffer.getText().length() > 0);
        assertTrue(texts(again.llDetailscreen).containsAll(Arrays.asList("Notely Notes", "23", "Keep Notely for 7 days")));
    }

    @Test
    public void installIsCreditedOnce() throws Exception {
        OfferDetailsActivity detail = open("o2", "Install");
        // Installing goes through the in-app browser, with the store URL built from the offer's
        // package name as an extra.
        detail.btnInstallApp.performClick();
        Intent store = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.trailrun", store.getStringExtra("targetStoreUrl"));

        installApp("com.example.trailrun", "TrailRun");
        // The package-added event after a click must show the installed dialog naming the app and
        // then report the install to the server.
        packageEvent(Intent.ACTION_PACKAGE_ADDED, "com.example.trailrun");
        Dialog installed = ShadowDialog.getLatestDialog();
        assertTrue(installed instanceof AppInstalledDialog);
        assertTrue(texts(installed.getWindow().getDecorView()).contains("TrailRun"));
        await(() -> logged("GET /api/mobile/campaign_action -> 200"));
        // 21 before, TrailRun's install pays 12
        assertEquals(33, RestClient.getMyWebservice().getWalletList(USER).execute().body().getWallet().getUnlocked());

        // the click is used up: a later install of the package is not reported again
        assertEquals("", row("o2").getOfferInstalledClickedDate());
    }

    @Test
    public void installReportLostToTheNetworkIsSentByTheDailyCheck() throws Exception {
        // The click is recorded first so the install event below matches it.
        open("o2", "Install").btnInstallApp.performClick();
        String serverUrl = ApplicationConstants.BASE_URL;
        ApplicationConstants.BASE_URL = "http://localhost:1/api/mobile/"; // the report cannot get through
        packageEvent(Intent.ACTION_PACKAGE_ADDED, "com.example.trailrun");
        // The base URL is restored before the daily check runs, so its retry reaches the test
        // server while the first report could not.
        ApplicationConstants.BASE_URL = serverUrl;
        // handleIntent runs the service's work on the test thread instead of a worker thread.
        Robolectric.buildIntentService(DailyKeepCheckService.class, new Intent()).create().handleIntent();
        await(() -> logged("GET /api/mobile/campaign_action -> 200"));
        assertEquals(33, RestClient.getMyWebservice().getWalletList(USER).execute().body().getWallet().getUnlocked());
        // After the retry succeeds the row is marked as processed, so the report is not sent
        // again.
        assertTrue(row("o2").isProcessInstallStatus());
    }

    @Test
    public void cachedOfferInstallsWithTheServerGone() throws Exception {
        OfferDetailsActivity detail = open("o2", "Install");
        // The first open cached o2; the second screen must work from that row alone.
        server.stop();
        OfferDetailsActivity again = Robolectric.buildActivity(OfferDetailsActivity.class, detail.getIntent()).setup().get();
        await(() -> again.tvOffer.getText().length() > 0);
        again.btnInstallApp.performClick();
        assertEquals(WebBrowserActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void downloadOfferInstallsFromTheBrowser() throws Exception {
        // A "download" offer opens its download page through ACTION_VIEW, and still records the
        // click time that the install check needs.
        OfferDetailsActivity detail = open("o13", "download");
        detail.btnInstallApp.performClick();
        Intent browser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://pdftoolkit.example.com/download", browser.getDataString());
        assertFalse(row("o13").getOfferInstalledClickedDate().isEmpty());
    }

    @Test
    public void installCountsOnlyWithin21HoursOfTheClick() throws Exception {
        open("o2", "Install").btnInstallApp.performClick();
        // At exactly 21 hours the install is not credited; at 20.9 hours the same package event
        // is, so the window is shorter than 21 hours and the rejected event did not use up the
        // click.
        clickedHoursAgo("o2", 21);
        packageEvent(Intent.ACTION_PACKAGE_ADDED, "com.example.trailrun");
        assertFalse(row("o2").isAppInstalledThroughApp());
        clickedHoursAgo("o2", 20.9);
        packageEvent(Intent.ACTION_PACKAGE_ADDED, "com.example.trailrun");
        assertTrue(row("o2").isAppInstalledThroughApp());
        await(() -> logged("GET /api/mobile/campaign_action -> 200"));
    }

    /** Shares the offer, checks the text, and returns the long link the shared short link stands for. */
    private static String share(OfferDetailsActivity detail, String offerName) throws Exception {
        detail.btnShareApp.performClick();
        Intent[] chooser = new Intent[1];
        // Other intents may be started first, so this waits until the next started intent is a
        // chooser.
        await(() -> (chooser[0] = shadowOf(detail).getNextStartedActivity()) != null
                && Intent.ACTION_CHOOSER.equals(chooser[0].getAction()));
        String text = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text must read "Share <name> and Earn more : \n" followed by a local short
        // link whose path is /r/ and five word characters.
        assertTrue(text, text.matches("Share " + offerName + " and Earn more : \n http://localhost:\\d+/r/\\w{5}"));
        HttpURLConnection link = (HttpURLConnection) new URL(text.substring(text.indexOf("http"))).openConnection();
        // Redirects are turned off so the short link's own answer is read; its Location header is
        // the long link it stands for.
        link.setInstanceFollowRedirects(false);
        return link.getHeaderField("Location");
    }

    @Test
    public void shareSendsTheServersShortLink() throws Exception {
        // The long link is the share base URL with parent_id set to the sharer and campaign_id set
        // to the offer.
        assertEquals(OfferDetailsActivity.OFFER_DETAILS_SHARE_BASE_URL + "parent_id=" + USER + "&campaign_id=o3",
                share(open("o3", "Share"), "QuizHub"));
    }

    @Test
    public void shortLinkOpensItsOfferOrTheSplash() throws Exception {
        // The short link is made straight through the API the app uses, sending an encrypted
        // request and decrypting the answer with the same key, so this test does not rely on the
        // share button.
        JSONObject request = new JSONObject().put("long_url", OfferDetailsActivity.OFFER_DETAILS_SHARE_BASE_URL
                + "parent_id=u9000000009&campaign_id=o4");
        JsonObject answer = RestClient.getMyWebservice().getShareUrl(AESUtils.encrypt("RenvaRo", request.toString())).execute().body();
        String shortLink = new JsonParser().parse(AESUtils.decrypt("RenvaRo", answer.get("get_url").getAsString()))
                .getAsJsonObject().get("tiny_url").getAsString();
        // as a browser hands the link on
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(shortLink)).putExtra(Browser.EXTRA_APPLICATION_ID, "browser");

        // No user id is stored yet here, so the link leads to the splash screen and this screen
        // finishes.
        OfferDetailsActivity signedOut = Robolectric.buildActivity(OfferDetailsActivity.class, view).setup().get();
        next(signedOut, SplashActivity.class);
        assertTrue(signedOut.isFinishing());

        Preferences.setPreference(app, "user_id", USER);
        // Signed in, the same link resolves to offer o4 and draws it.
        OfferDetailsActivity detail = Robolectric.buildActivity(OfferDetailsActivity.class, view).setup().get();
        await(() -> detail.tvOffer.getText().length() > 0);
        assertEquals("BudgetBee", detail.tvAppname.getText().toString());
        // shared on from here, the link names the same offer
        assertEquals(OfferDetailsActivity.OFFER_DETAILS_SHARE_BASE_URL + "parent_id=" + USER + "&campaign_id=o4",
                share(detail, "BudgetBee"));

        // an app that hands the link on with no extras at all
        OfferDetailsActivity plain = Robolectric.buildActivity(OfferDetailsActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(shortLink))).setup().get();
        await(() -> plain.tvOffer.getText().length() > 0);
        // Without the browser extra the link still resolves to the same offer.
        assertEquals("BudgetBee", plain.tvAppname.getText().toString());
    }

    @Test
    public void mainButtonDoesNothingWithoutTheDetail() throws Exception {
        // With the server stopped before the screen is built, no detail answer can arrive.
        server.stop();
        Preferences.setPreference(app, "user_id", USER);
        OfferDetailsActivity detail = Robolectric.buildActivity(OfferDetailsActivity.class,
                new Intent(app, OfferDetailsActivity.class).putExtra("offerId", "o2")).setup().get();
        // Waits until the loading dialog has closed after the failed request, so the click below
        // meets a screen with nothing loaded.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        detail.btnInstallEarn.performClick();
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }
}
