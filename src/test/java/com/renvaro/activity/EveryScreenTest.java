/*
 * Smoke tests for the screens. Each activity is built with the extras it reads and must end up
 * with a populated content view. Each dialog is shown on a host activity and must show some text.
 * Each bound drawer row of the home screen must put its fragment into maincontent with an attached
 * view; the profile header, notification icon and logout row open an activity or a dialog instead.
 */
package com.renvaro.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.renvaro.AppTestBase;
import com.renvaro.R;
import com.renvaro.dialog.ForgotPassDialog;
import com.renvaro.dialog.ForgotPassVerificatioDialog;
import com.renvaro.dialog.RedeemUpdateProfileDialog;
import com.renvaro.dialog.RequestAppUsageDialog;
import com.renvaro.dialog.ResetPasswordDialog;
import com.renvaro.dialog.ShoppingCouponDialog;
import com.renvaro.dialog.SingleButtonDialog;
import com.renvaro.dialog.TwoButtonsDialog;
import com.renvaro.dialog.UpdateAppDialog;
import com.renvaro.dialog.UserBlockedDialog;
import com.renvaro.dialog.listeners.AppInstalledDialog;
import com.renvaro.dialog.listeners.TwoButtonDialogListener;
import com.renvaro.fragment.AboutFragment;
import com.renvaro.fragment.FaqFragment;
import com.renvaro.fragment.HomeFragment;
import com.renvaro.fragment.InviteToEarnFragment;
import com.renvaro.fragment.OfferFragment;
import com.renvaro.fragment.ProfileFragment;
import com.renvaro.fragment.RechargeFragment;
import com.renvaro.fragment.SearchFragment;
import com.renvaro.fragment.ShoppingFragment;
import com.renvaro.fragment.WalletFragment;
import com.renvaro.model.coupons.CouponListing;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every screen and dialog the code has opens with its layout. */
public class EveryScreenTest extends AppTestBase {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Extras come as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException at the
     * last key.
     */
    private <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(app, type);
        for (int i = 0; i < extras.length; i += 2)
            intent.putExtra(extras[i], extras[i + 1]);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs the work the activity posted during setup before its layout is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // A content view with children means the activity has set its layout; the class name
        // identifies which activity failed.
        assertTrue(type.getName(), ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0);
        return activity;
    }

    @Test
    public void everyActivityOpens() {
        // Stores the signed-in user so the screens below open as they would for that user; the
        // returned home activity is not used.
        signedIn(HomeActivity.class, "9000000001");
        open(com.renvaro.MainActivity.class);
        open(LogingActivity.class);
        open(RegisterActivity.class);
        open(VerificationActivity.class);
        open(EditProfileActivity.class);
        open(OfferDetailsActivity.class, "offerId", "o1", "offerPackageName", "com.example.notely", "offerType", "Install");
        open(FormDetailActivity.class, "offerId", "o9");
        // Positions 0 to 3 are each opened in a separate SearchActivity.
        for (String position : new String[]{"0", "1", "2", "3"})
            open(SearchActivity.class, "fragmentPosition", position);
        open(ShoppingDetailsActivity.class, "shoppingId", "s1");
        open(ShoppingWebViewActivity.class, "targetStoreUrl", "https://bazaarmart.example.com/", "isFrom", "shop");
        open(WebBrowserActivity.class, "targetStoreUrl", "https://bazaarmart.example.com/", "isFrom", "shop");
        open(WalletActivity.class);
        open(NotificationActivity.class);
        open(NotificationView.class);
        // it shows no layout: it warns and closes (ManageSpaceActivityTest)
        Robolectric.buildActivity(ManageSpaceActivity.class).setup();
    }

    @Test
    public void everyDialogShowsItsLayout() {
        // Any opened activity can serve as the window that the dialogs attach to.
        Activity host = open(NotificationView.class);
        CouponListing coupon = new Gson().fromJson("{\"coupon_title\":\"10% off\",\"coupon_code\":\"SAVE10\"}", CouponListing.class);
        // The listeners are null because only showing is checked and no button is pressed.
        Dialog[] dialogs = {new ForgotPassDialog(host, null), new ForgotPassVerificatioDialog(host, null),
                new RedeemUpdateProfileDialog(host, null), new RequestAppUsageDialog(host, null),
                new ResetPasswordDialog(host, "9000000001", null),
                new ShoppingCouponDialog(host, Collections.singletonList(coupon), "Bazaar Mart", "", "https://bazaarmart.example.com/", null),
                new SingleButtonDialog(host, "Title", "Message", "Ok", null),
                new TwoButtonsDialog(host, "Title", "Message", "Yes", "No", (TwoButtonDialogListener) null),
                new UpdateAppDialog(host, false, null), new UserBlockedDialog(host, null),
                new AppInstalledDialog(host, "Notely Notes", null)};
        for (Dialog dialog : dialogs) {
            dialog.show();
            shadowOf(Looper.getMainLooper()).idle();
            // A dialog with no shown text fails and is named by its class; each one is dismissed
            // before the next, so only one is on screen at a time.
            assertTrue(dialog.getClass().getName(), dialog.isShowing() && !texts(dialog.getWindow().getDecorView()).isEmpty());
            dialog.dismiss();
        }
    }

    @Test
    public void homeOpensEachDrawerScreen() throws Exception {
        HomeActivity home = signedIn(HomeActivity.class, "9000000001");
        shadowOf(Looper.getMainLooper()).idle();
        // Home starts on HomeFragment, before any drawer row is clicked.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.maincontent) instanceof HomeFragment);
        // the bound rows: the lists' own rows reuse some of these ids
        View[] rows = {home.llOffer, home.llShopping, home.llRecharge, home.llProfile, home.llWallet, home.llWalletRupees,
                home.llInviteEarn, home.llFaq, home.llAbout, home.ivSearch, home.btnfab};
        // Paired with rows by index: both wallet rows lead to WalletFragment, and the floating
        // button leads to InviteToEarnFragment, as the invite row does.
        Class<?>[] screens = {OfferFragment.class, ShoppingFragment.class, RechargeFragment.class, ProfileFragment.class,
                WalletFragment.class, WalletFragment.class, InviteToEarnFragment.class, FaqFragment.class,
                AboutFragment.class, SearchFragment.class, InviteToEarnFragment.class};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.maincontent);
            assertEquals(screens[i], shown.getClass());
            // A view with a parent shows that the fragment's layout was attached to the container,
            // not merely created.
            assertNotNull(screens[i].getName(), shown.getView().getParent());
        }
        // The profile header and the notification icon start activities instead of swapping
        // fragments.
        home.llUserProfileData.performClick();
        next(home, EditProfileActivity.class);
        home.ivNotification.performClick();
        next(home, NotificationActivity.class);
        // Logout asks first with a TwoButtonsDialog, and the home screen does not finish while
        // that question is open.
        home.llLogout.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TwoButtonsDialog);
        assertFalse(home.isFinishing());
    }
}
