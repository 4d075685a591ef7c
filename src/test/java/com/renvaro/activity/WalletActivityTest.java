/*
 * Checks that the wallet screen builds up to resumed with its wallet layout bound and its toolbar
 * titled Wallet.
 */
package com.renvaro.activity;

import com.renvaro.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class WalletActivityTest extends AppTestBase {

    @Test
    public void walletActivityOpensWithItsLayout() {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        assertNotNull(wallet.llWallet);
        assertEquals("Wallet", wallet.tvToolbartitleWallet.getText().toString());
    }
}
