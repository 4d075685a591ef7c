/*
 * Copies seven views out of a source into the matching fields of a TranscationsAdapter, and clears
 * them again. bind looks up each view through the Finder and casts it to the field's declared
 * type. unbind sets the same seven fields back to null, so bind must run before the fields are
 * used, and again after any unbind.
 */
package com.renvaro.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TranscationsAdapter$$ViewBinder<T extends TranscationsAdapter> implements ViewBinder<T> {
  /**
   * Each field takes two calls with the same number: a required lookup, then a cast to the field's
   * type. The lookup fails with text naming the field when the source has no such view, and fields
   * assigned before that point stay set.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689591, "field 'ivAppimage'");
    target.ivAppimage = finder.castView(view, 2131689591, "field 'ivAppimage'");
    view = finder.findRequiredView(source, 2131689813, "field 'tvOfferRupeesSymbol'");
    target.tvOfferRupeesSymbol = finder.castView(view, 2131689813, "field 'tvOfferRupeesSymbol'");
    view = finder.findRequiredView(source, 2131689635, "field 'tvOffer'");
    target.tvOffer = finder.castView(view, 2131689635, "field 'tvOffer'");
    view = finder.findRequiredView(source, 2131689812, "field 'llPriceOfferlist'");
    target.llPriceOfferlist = finder.castView(view, 2131689812, "field 'llPriceOfferlist'");
    view = finder.findRequiredView(source, 2131689606, "field 'llOffer'");
    target.llOffer = finder.castView(view, 2131689606, "field 'llOffer'");
    view = finder.findRequiredView(source, 2131689592, "field 'tvAppname'");
    target.tvAppname = finder.castView(view, 2131689592, "field 'tvAppname'");
    view = finder.findRequiredView(source, 2131689811, "field 'llOffersBox'");
    target.llOffersBox = finder.castView(view, 2131689811, "field 'llOffersBox'");
  }

  @Override public void unbind(T target) {
    target.ivAppimage = null;
    target.tvOfferRupeesSymbol = null;
    target.tvOffer = null;
    target.llPriceOfferlist = null;
    target.llOffer = null;
    target.tvAppname = null;
    target.llOffersBox = null;
  }
}
