package com.renvaro.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvaro.R;
import com.renvaro.util.CustomTextView;
import com.renvaro.util.RoundedCornerImageView;

/**
 * Plain holder stored as a ListView row's tag. The fields are not private, so ButterKnife can
 * assign them.
 */
public class WalletAdapter$ViewHolder {
  @Bind(R.id.cvRowWallet)
  CardView cvRowWallet;

  @Bind(R.id.tvOfferRupeesSymbol)
  CustomTextView tvOfferRupeesSymbol;

  @Bind(R.id.llPriceOfferlist)
  LinearLayout llPriceOfferlist;

  @Bind(R.id.ivAppimg)
  RoundedCornerImageView ivAppimg;

  @Bind(R.id.tvRowAppnameWallet)
  TextView tvRowAppnameWallet;

  @Bind(R.id.tvRowApptypeWallet)
  TextView tvRowApptypeWallet;

  @Bind(R.id.tvRowStatusWallet)
  TextView tvRowStatusWallet;

  @Bind(R.id.tvWalletRupees)
  CustomTextView tvWalletRupees;

  @Bind(R.id.date)
  CustomTextView date;

  public WalletAdapter$ViewHolder(View view) {
    // Fills every @Bind field from the row view. Constructing a holder requires row_wallet to
    // contain all these ids.
    ButterKnife.bind(this, view);
  }
}
