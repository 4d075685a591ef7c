/*
 * Fills the nine view fields of a WalletAdapter.ViewHolder from a source and clears them again;
 * ButterKnife.bind(this, view) in that holder's constructor reaches this binder. bind does a
 * required lookup for each field and casts the result to the field's type. unbind nulls the same
 * nine fields, so a holder must be bound again before its fields are read.
 */
package com.renvaro.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class WalletAdapter$ViewHolder$$ViewBinder<T extends WalletAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * A missing view ends binding with an error that names the field from the quoted text, and
   * fields assigned before it stay set. tvOfferRupeesSymbol and llPriceOfferlist use the same
   * numbers that TranscationsAdapter$$ViewBinder uses for its fields of the same names.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689823, "field 'ivAppimg'");
    target.ivAppimg = finder.castView(view, 2131689823, "field 'ivAppimg'");
    view = finder.findRequiredView(source, 2131689824, "field 'tvRowAppnameWallet'");
    target.tvRowAppnameWallet = finder.castView(view, 2131689824, "field 'tvRowAppnameWallet'");
    view = finder.findRequiredView(source, 2131689825, "field 'tvRowApptypeWallet'");
    target.tvRowApptypeWallet = finder.castView(view, 2131689825, "field 'tvRowApptypeWallet'");
    view = finder.findRequiredView(source, 2131689826, "field 'tvRowStatusWallet'");
    target.tvRowStatusWallet = finder.castView(view, 2131689826, "field 'tvRowStatusWallet'");
    view = finder.findRequiredView(source, 2131689813, "field 'tvOfferRupeesSymbol'");
    target.tvOfferRupeesSymbol = finder.castView(view, 2131689813, "field 'tvOfferRupeesSymbol'");
    view = finder.findRequiredView(source, 2131689828, "field 'tvWalletRupees'");
    target.tvWalletRupees = finder.castView(view, 2131689828, "field 'tvWalletRupees'");
    view = finder.findRequiredView(source, 2131689812, "field 'llPriceOfferlist'");
    target.llPriceOfferlist = finder.castView(view, 2131689812, "field 'llPriceOfferlist'");
    view = finder.findRequiredView(source, 2131689822, "field 'cvRowWallet'");
    target.cvRowWallet = finder.castView(view, 2131689822, "field 'cvRowWallet'");
    view = finder.findRequiredView(source, 2131689827, "field 'date'");
    target.date = finder.castView(view, 2131689827, "field 'date'");
  }

  @Override public void unbind(T target) {
    target.ivAppimg = null;
    target.tvRowAppnameWallet = null;
    target.tvRowApptypeWallet = null;
    target.tvRowStatusWallet = null;
    target.tvOfferRupeesSymbol = null;
    target.tvWalletRupees = null;
    target.llPriceOfferlist = null;
    target.cvRowWallet = null;
    target.date = null;
  }
}
