/*
 * Tests the wallet screen and its redeem button. openWallet clicks the drawer row, waits for the
 * wallet fragment in the main content container and then for its adapter. Redeem branches on the
 * stored user_profile_updated flag. Without the flag, a dialog leads to the profile screen, whose
 * save then opens recharge. With the flag, recharge opens at once. The profile path reuses FORM
 * and fill from the profile test.
 */
package com.renvaro.fragment;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.renvaro.AppTestBase;
import com.renvaro.R;
import com.renvaro.activity.HomeActivity;
import com.renvaro.dialog.RedeemUpdateProfileDialog;
import com.renvaro.util.Preferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletFragmentTest extends AppTestBase {

    static WalletFragment openWallet(final HomeActivity home) throws Exception {
        home.findViewById(R.id.llWallet).performClick();
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.maincontent) instanceof WalletFragment);
        final WalletFragment wallet = (WalletFragment) home.getSupportFragmentManager().findFragmentById(R.id.maincontent);
        // The adapter is set only once the wallet answer has been handled, so waiting for it waits
        // for the data.
        await(() -> wallet.walletAdapter != null);
        return wallet;
    }

    static int statusColour(WalletFragment wallet, int row) {
        // Rows are list children, so they must be laid out before this is called.
        return ((TextView) wallet.lvWallet.getChildAt(row).findViewById(R.id.tvRowStatusWallet)).getCurrentTextColor();
    }

    @Test
    public void walletShowsBalancesAndHistory() throws Exception {
        HomeActivity home = signedIn(HomeActivity.class, "9000000001");
        WalletFragment wallet = openWallet(home);
        assertEquals(5, wallet.walletAdapter.getCount());
        // Covers both balances, the redeem label and two history rows, each row giving app, type,
        // status, currency and amount.
        assertEquals(Arrays.asList("Locked ₹ ", "10", "Unlocked ₹ ", "21", "REDEEM", "SafeLock", "Keep", "Pending", "₹", "10",
                "Notely Notes", "Share", "Confirmed", "₹", "5"), texts(wallet.getView()));
        // List children 1 and 2 are the pending and confirmed rows: red for Pending, the green
        // point colour for Confirmed.
        assertEquals(ContextCompat.getColor(home, R.color.red), statusColour(wallet, 1));
        assertEquals(ContextCompat.getColor(home, R.color.green_point), statusColour(wallet, 2));
        // Opening the wallet also sets both balance labels in the activity to the unlocked amount.
        assertEquals("21 21", home.tvToolbarRechargeMoney.getText() + " " + home.tvRechargeMoney.getText());
        assertEquals(View.GONE, wallet.llNoMoney.getVisibility());
    }

    @Test
    public void nothingEarnedShowsTheNoMoneyLayout() throws Exception {
        // User 9000000002 has earned nothing, so the no-money layout replaces the card.
        WalletFragment wallet = openWallet(signedIn(HomeActivity.class, "9000000002"));
        assertEquals(View.VISIBLE, wallet.llNoMoney.getVisibility());
        assertEquals(View.GONE, wallet.walletCardView.getVisibility());
    }

    @Test
    public void redeemAsksForTheProfileThenGoesToRecharge() throws Exception {
        final HomeActivity home = signedIn(HomeActivity.class, "9000000001");
        WalletFragment wallet = openWallet(home);
        wallet.tvReedem.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RedeemUpdateProfileDialog);
        // The dialog's OK button leads on to the profile screen.
        dialog.findViewById(R.id.tv_ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ProfileFragment profile = (ProfileFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The profile is opened in fl_content with isFrom set to Redeem, and after its save this
        // test expects recharge.
        assertEquals("Redeem", profile.getArguments().getString("isFrom"));
        assertTrue(profile.getView().isShown());
        ProfileFragmentTest.fill(profile, ProfileFragmentTest.FORM);
        profile.btnSaveProfile.performClick();
        await(() -> home.getSupportFragmentManager().findFragmentById(R.id.maincontent) instanceof RechargeFragment);
        assertTrue(Preferences.getPreference_boolean(home, "user_profile_updated"));
    }

    @Test
    public void redeemWithACompletedProfileOpensRecharge() throws Exception {
        HomeActivity home = signedIn(HomeActivity.class, "9000000001");
        // With the flag already set, redeem skips both the dialog and the profile.
        Preferences.setPreference(home, "user_profile_updated", true);
        openWallet(home).tvReedem.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView().isShown());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof RechargeFragment);
    }

    @Test
    public void leavingBeforeTheAnswerDropsTheAnswer() throws Exception {
        HomeActivity home = signedIn(HomeActivity.class, "9000000001");
        home.findViewById(R.id.llWallet).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        // Waits for the wallet request without running the main looper, so the answer stays
        // queued.
        for (int i = 0; requests("wallet") == 0 && i < 1000; i++)
            Thread.sleep(10);
        // the user goes back before the main looper lets the answer in
        home.onBackPressed();
        home.getSupportFragmentManager().executePendingTransactions();
        // Delivers the queued answer after the fragment has left; the test passes if that delivery
        // throws nothing.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
