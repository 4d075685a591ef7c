package com.renvaro.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvaro.util.CustomTextView;

public class WalletActivity$$ViewBinder<T extends WalletActivity>
        implements ButterKnife.ViewBinder<T>
{
    public WalletActivity$$ViewBinder() {
    }

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivDrawerWallet = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131689666, "field 'ivDrawerWallet'"), 2131689666, "field 'ivDrawerWallet'"));
        target.tvToolbartitleWallet = ((CustomTextView)finder.castView((View)finder.findRequiredView(source, 2131689667, "field 'tvToolbartitleWallet'"), 2131689667, "field 'tvToolbartitleWallet'"));
        target.ivNotificationWallet = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131689668, "field 'ivNotificationWallet'"), 2131689668, "field 'ivNotificationWallet'"));
        target.ivWalletWallet = ((ImageView)finder.castView((View)finder.findRequiredView(source, 2131689669, "field 'ivWalletWallet'"), 2131689669, "field 'ivWalletWallet'"));
        target.tvToolbarRechargeMoneyWallet = ((TextView)finder.castView((View)finder.findRequiredView(source, 2131689670, "field 'tvToolbarRechargeMoneyWallet'"), 2131689670, "field 'tvToolbarRechargeMoneyWallet'"));
        target.toolbarWallet = ((Toolbar)finder.castView((View)finder.findRequiredView(source, 2131689665, "field 'toolbarWallet'"), 2131689665, "field 'toolbarWallet'"));
        target.llWallet = ((ListView)finder.castView((View)finder.findRequiredView(source, 2131689671, "field 'llWallet'"), 2131689671, "field 'llWallet'"));
    }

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
