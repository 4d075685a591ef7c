/*
 * Copies the wallet screen's seven views from a view source into the matching fields of a
 * WalletActivity: three image views, a title text, a recharge text, a toolbar and a list view.
 * unbind sets the same seven fields back to null.
 */
package com.renvaro.activity;

import butterknife.ButterKnife;

public class WalletActivity$$ViewBinder<T extends WalletActivity>
        implements ButterKnife.ViewBinder<T>
{
    public WalletActivity$$ViewBinder() {
    }

    /**
     * Each view is required, so a layout missing any of these ids makes bind fail and names the
     * field in the error. castView converts each view it finds to the type of its target field.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivDrawerWallet = finder.castView(finder.findRequiredView(source, 2131689666, "field 'ivDrawerWallet'"), 2131689666, "field 'ivDrawerWallet'");
        target.tvToolbartitleWallet = finder.castView(finder.findRequiredView(source, 2131689667, "field 'tvToolbartitleWallet'"), 2131689667, "field 'tvToolbartitleWallet'");
        target.ivNotificationWallet = finder.castView(finder.findRequiredView(source, 2131689668, "field 'ivNotificationWallet'"), 2131689668, "field 'ivNotificationWallet'");
        target.ivWalletWallet = finder.castView(finder.findRequiredView(source, 2131689669, "field 'ivWalletWallet'"), 2131689669, "field 'ivWalletWallet'");
        target.tvToolbarRechargeMoneyWallet = finder.castView(finder.findRequiredView(source, 2131689670, "field 'tvToolbarRechargeMoneyWallet'"), 2131689670, "field 'tvToolbarRechargeMoneyWallet'");
        target.toolbarWallet = finder.castView(finder.findRequiredView(source, 2131689665, "field 'toolbarWallet'"), 2131689665, "field 'toolbarWallet'");
        target.llWallet = finder.castView(finder.findRequiredView(source, 2131689671, "field 'llWallet'"), 2131689671, "field 'llWallet'");
    }

    /**
     * Clearing every field releases the activity's references to views it no longer uses.
     */
    public void unbind(T target) {
        target.ivDrawerWallet = null;
        target.tvToolbartitleWallet = null;
        target.ivNotificationWallet = null;
        target.ivWalletWallet = null;
        target.tvToolbarRechargeMoneyWallet = null;
        target.toolbarWallet = null;
        target.llWallet = null;
    }
}
