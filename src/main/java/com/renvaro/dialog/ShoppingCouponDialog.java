/*
 * Dialog that lists a store's coupons and offers a button leading to the store's web page. The
 * constructor keeps the coupon list, the target URL and other values. onCreate inflates the
 * layout, binds the views, gives the RecyclerView a single-column grid layout, attaches an adapter
 * over the list and then wires the button. The button opens WebBrowserActivity with the store URL
 * and closes the dialog.
 */
package com.renvaro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvaro.R;
import com.renvaro.activity.WebBrowserActivity;
import com.renvaro.adapter.CouponDailogAdapter;
import com.renvaro.dialog.listeners.ShoppingCouponDialogListener;
import com.renvaro.model.coupons.CouponListing;
import com.renvaro.util.CustomTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a dialog listing the coupons of a store.
 *
 */
public class ShoppingCouponDialog extends Dialog {

    @Bind(R.id.tvOkButton) CustomTextView tvOkButton;
    @Bind(R.id.rvCouponlist) RecyclerView rvCouponlist;
    private LinearLayoutManager mLinearLayoutManager;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * The constructor replaces this empty list with the caller's list object itself, not a copy.
     */
    private List<CouponListing> couponList = new ArrayList<>();
    Context  mContext;
    private ShoppingCouponDialogListener shoppingCouponDialogListener;
    private CouponDailogAdapter couponAdapter;
    String target_url;
    private String appName;
    private String appImg;

    public ShoppingCouponDialog(final Context context, List couponList, String appName, String appImg, String target_url,
                                final ShoppingCouponDialogListener shoppingCouponDialogListener) {
        super(context);
        this.mContext = context;
        this.couponList = couponList;
        this.appName = appName;
        this.appImg = appImg;
        this.target_url = target_url;
        this.shoppingCouponDialogListener = shoppingCouponDialogListener;
        setCancelable(false);
        setCanceledOnTouchOutside(true);
    }


    private void init() {

        tvOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras mark the shop flow and pass the store URL under targetStoreUrl, and
                // the dialog is dismissed only after the activity start has been requested.
                Intent intent = new Intent(mContext, WebBrowserActivity.class);
                intent.putExtra("isFrom","shop");
                intent.putExtra("targetStoreUrl",target_url);
                mContext.startActivity(intent);
                dismiss();
            }
        });
    }

    /**
     * The adapter is built over the list reference the dialog holds, so it sees the same list
     * object the caller passed in.
     */
    private void loadDefaultListData() {
        couponAdapter = new CouponDailogAdapter(mContext, couponList);
        rvCouponlist.setAdapter(couponAdapter);
    }

    /* (non-Javadoc)
     * @see android.app.Dialog#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_coupon_list);
        ButterKnife.bind(this);
        mLinearLayoutManager = (LinearLayoutManager) rvCouponlist.getLayoutManager();
        rvCouponlist.setHasFixedSize(true);
        rvCouponlist.setLayoutManager(mLayoutManager);
        // The last setLayoutManager call wins, and a GridLayoutManager with span count 1 lays the
        // coupons out as one vertical column.
        rvCouponlist.setLayoutManager(new GridLayoutManager(mContext, 1));
        // Adapter setup and click wiring come after bind, since both dereference the bound views.
        loadDefaultListData();
        init();
    }



}
