/*
 * Tests the shopping campaign detail screen: opening it from the home screen's shopping tab, the
 * text it draws, and its shop-now button. That button either shows a coupon dialog whose OK opens
 * the store in the in-app browser, or, for a campaign without coupons, opens the store at once.
 * newServer swaps in server data whose eighth shopping entry has empty instructions, which the
 * last test relies on.
 */
package com.renvaro.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renvaro.AppTestBase;
import com.renvaro.R;
import com.renvaro.dialog.ShoppingCouponDialog;
import com.renvaro.fragment.ShoppingFragment;
import com.renvaro.server.ReplacementServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShoppingDetailsActivityTest extends AppTestBase {

    @Override
    protected ReplacementServer newServer() throws Exception {
        JsonObject data = ReplacementServer.readData();
        // Index 7 is the eighth shopping entry; blanking its instructions lets the s8 test check
        // the screen's fallback text.
        data.getAsJsonArray("shopping").get(7).getAsJsonObject().addProperty("instructions", "");
        return new ReplacementServer(data);
    }

    @Test
    public void tappingACampaignShowsItsDetail() throws Exception {
        HomeActivity home = signedIn(HomeActivity.class, "9000000001");
        // Switches home to the second tab, the shopping list, and takes that fragment's list.
        RecyclerView list = (RecyclerView) tab(home, 1, ShoppingFragment.class).getView().findViewById(R.id.rvOfferList);
        await(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        ShoppingDetailsActivity detail = next(home, ShoppingDetailsActivity.class);
        // More than one cashback row means the shop-detail rows have arrived. Line breaks are
        // stripped from the drawn texts so the whole screen compares as one string, and the title
        // keeps the space before the cut at "-".
        await(() -> detail.lvCashbackOffers.getAdapter().getCount() > 1);
        // toolbar title (the name up to "-"), cashback, description, instructions, shop-detail rows
        assertEquals("[Bazaar Mart , Cashback: , 50.0, Shop at Bazaar Mart and earn cashback., Buy through this page;"
                + " cashback shows as Pending until the order is delivered., GET COUPONS, Men's wear, Up to 50 cashback,"
                + " Women's wear, Up to 40 cashback]", texts(detail.getWindow().getDecorView()).toString().replace("\n", ""));
    }

    /** Opens the campaign's detail and presses its header button. */
    private ShoppingDetailsActivity shopNow(String id) throws Exception {
        signIn("9000000001");
        ShoppingDetailsActivity detail = Robolectric.buildActivity(ShoppingDetailsActivity.class,
                new Intent().putExtra("shoppingId", id)).setup().get();
        // Non-empty cashback text marks that the campaign has loaded, so the button acts on a
        // loaded campaign.
        await(() -> detail.tvCashbackShoppingDetails.getText().length() > 0);
        detail.btnPlayStore.performClick();
        return detail;
    }

    @Test
    public void shopNowListsTheCouponsThenOpensTheStore() throws Exception {
        ShoppingDetailsActivity detail = shopNow("s1");
        // The coupons arrive after a loading dialog, so this waits until the newest dialog is the
        // coupon dialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof ShoppingCouponDialog);
        ShoppingCouponDialog dialog = (ShoppingCouponDialog) ShadowDialog.getLatestDialog();
        RecyclerView coupons = (RecyclerView) dialog.findViewById(R.id.rvCouponlist);
        // Campaign s1 has three coupons, one of them "Flat 20% off" with code BAZ20.
        assertEquals(3, coupons.getAdapter().getItemCount());
        assertTrue(texts(coupons).containsAll(Arrays.asList("Flat 20% off", "BAZ20")));
        dialog.findViewById(R.id.tvOkButton).performClick();
        WebBrowserActivity store = next(detail, WebBrowserActivity.class);
        // OK loads the campaign's store URL in the in-app browser, marked as coming from shopping,
        // and the dialog closes.
        assertEquals("https://bazaarmart.example.com/?aff=renvaro", shadowOf(store.webview).getLastLoadedUrl());
        assertEquals("shop", store.getIntent().getStringExtra("isFrom"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void leavingWhileCouponsLoadClosesTheDialog() throws Exception {
        signIn("9000000001");
        ActivityController<ShoppingDetailsActivity> screen = Robolectric.buildActivity(ShoppingDetailsActivity.class,
                new Intent().putExtra("shoppingId", "s1")).setup();
        ShoppingDetailsActivity detail = screen.get();
        await(() -> detail.tvCashbackShoppingDetails.getText().length() > 0);
        detail.btnPlayStore.performClick();
        // Right after the click, the newest dialog is the one waiting for the coupon answer.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        screen.pause().stop().destroy();
        // Destroying the screen must close that waiting dialog.
        assertFalse(wait.isShowing());
    }

    @Test
    public void shopNowWithoutCouponsOpensTheStore() throws Exception {
        ShoppingDetailsActivity detail = shopNow("s8");
        // s8's instructions are empty here
        assertEquals("Not available", detail.tvDescCashbackOfferHeader.getText().toString());
        // Without coupons the button opens the store directly, with no dialog in between.
        WebBrowserActivity store = next(detail, WebBrowserActivity.class);
        assertEquals("https://stylestudio.example.com/?aff=renvaro", shadowOf(store.webview).getLastLoadedUrl());
        assertEquals("shop", store.getIntent().getStringExtra("isFrom"));
    }
}
