package com.renvaro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvaro.R;

/**
 * Per-row view cache kept in the row's tag. The constructor fills all four fields through
 * ButterKnife.bind and its matching binder.
 */
class ShoppingDetailsAdapter$ViewHolder  {

    @Bind(R.id.ivOfferImgShoppingDetails)
    ImageView ivOfferImg;
    @Bind(R.id.tvCashbackShoppingDetails)
    TextView tvItemsCashbackShoppingDetails;
    @Bind(R.id.tvTitleShoppingDetails)
    TextView tvItemsTitleShoppingDetails;
    @Bind(R.id.rlShoppingDetailsAdapter)
    RelativeLayout row;

    ShoppingDetailsAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
