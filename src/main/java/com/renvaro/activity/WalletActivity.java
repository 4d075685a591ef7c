/*
 * Sets up the wallet screen. onCreate inflates the wallet layout, then fills the annotated
 * toolbar, icon, text and list fields by id through WalletActivity$$ViewBinder.
 */
package com.renvaro.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvaro.R;
import com.renvaro.adapter.WalletAdapter;
import com.renvaro.util.CustomTextView;

public class WalletActivity extends AppCompatActivity {

    private static final String TAG = WalletActivity.class.getSimpleName();
    @Bind(R.id.iv_drawer_wallet)
    ImageView ivDrawerWallet;
    @Bind(R.id.tv_toolbar_title_wallet)
    CustomTextView tvToolbartitleWallet;
    @Bind(R.id.iv_notification_wallet)
    ImageView ivNotificationWallet;
    @Bind(R.id.iv_wallet_wallet)
    ImageView ivWalletWallet;
    @Bind(R.id.tv_toolbar_recharge_money_wallet)
    TextView tvToolbarRechargeMoneyWallet;
    @Bind(R.id.toolbar_wallet)
    Toolbar toolbarWallet;
    @Bind(R.id.ll_wallet)
    ListView llWallet;

    private WalletAdapter walletAdapter;
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // Binding has to follow setContentView, because the views are looked up in the layout it
        // inflates. No adapter is attached to the list here.
        ButterKnife.bind(this);
    }
}
