/*
 * Connects the offer details screen to its layout. bind looks up each required view in source by
 * its numeric id and casts it into the matching public field of the target. Five of those views
 * also get a click listener that forwards to a handler on the target. unbind clears every field
 * that bind set, so bind must run before the fields are read.
 */
package com.renvaro.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type bound T allows any subclass of the activity to be bound. The fields and handlers it
 * touches must stay non-private, because this class assigns and calls them directly.
 */
public class OfferDetailsActivity$$ViewBinder<T extends com.renvaro.activity.OfferDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the inflated layout. The quoted description
    // names the field and handler that ButterKnife reports in that error.
    view = finder.findRequiredView(source, 2131689589, "field 'ivBack' and method 'clickBack'");
    target.ivBack = finder.castView(view, 2131689589, "field 'ivBack'");
    // DebouncingOnClickListener ignores a second tap that arrives before the first one has been
    // handled. This keeps fast double taps from running a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickBack(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689588, "field 'toolbar'");
    // castView casts to the declared type of the field. A layout view of a different class fails
    // here, not later when the field is used.
    target.toolbar = finder.castView(view, 2131689588, "field 'toolbar'");
    view = finder.findRequiredView(source, 2131689591, "field 'ivAppimage'");
    target.ivAppimage = finder.castView(view, 2131689591, "field 'ivAppimage'");
    view = finder.findRequiredView(source, 2131689592, "field 'tvAppname'");
    target.tvAppname = finder.castView(view, 2131689592, "field 'tvAppname'");
    view = finder.findRequiredView(source, 2131689601, "field 'btnInstallEarn' and method 'InstallButton'");
    target.btnInstallEarn = finder.castView(view, 2131689601, "field 'btnInstallEarn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.InstallButton(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689635, "field 'tvOffer'");
    target.tvOffer = finder.castView(view, 2131689635, "field 'tvOffer'");
    view = finder.findRequiredView(source, 2131689597, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, 2131689597, "field 'tvDescription'");
    view = finder.findRequiredView(source, 2131689596, "field 'llNointernet'");
    target.llNointernet = finder.castView(view, 2131689596, "field 'llNointernet'");
    view = finder.findRequiredView(source, 2131689590, "field 'llDetailscreen'");
    target.llDetailscreen = finder.castView(view, 2131689590, "field 'llDetailscreen'");
    view = finder.findRequiredView(source, 2131689637, "field 'btnInstallApp' and method 'clickInstallButton'");
    target.btnInstallApp = finder.castView(view, 2131689637, "field 'btnInstallApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickInstallButton(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689598, "field 'tvInstruction'");
    target.tvInstruction = finder.castView(view, 2131689598, "field 'tvInstruction'");
    view = finder.findRequiredView(source, 2131689636, "field 'llInstructionlist'");
    target.llInstructionlist = finder.castView(view, 2131689636, "field 'llInstructionlist'");
    view = finder.findRequiredView(source, 2131689638, "field 'tvOfferDetailsBtn'");
    target.tvOfferDetailsBtn = finder.castView(view, 2131689638, "field 'tvOfferDetailsBtn'");
    // The share handler on the target takes no View, so p0 is dropped below.
    view = finder.findRequiredView(source, 2131689639, "field 'btnShareApp' and method 'onClick'");
    target.btnShareApp = finder.castView(view, 2131689639, "field 'btnShareApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, 2131689640, "field 'btnUseApp' and method 'clickUseApp'");
    target.btnUseApp = finder.castView(view, 2131689640, "field 'btnUseApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickUseApp(p0);
      }
    });
  }

  /**
   * Only the field references are cleared. The click listeners stay attached to the views, and a
   * handler that reads one of these fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.toolbar = null;
    target.ivAppimage = null;
    target.tvAppname = null;
    target.btnInstallEarn = null;
    target.tvOffer = null;
    target.tvDescription = null;
    target.llNointernet = null;
    target.llDetailscreen = null;
    target.btnInstallApp = null;
    target.tvInstruction = null;
    target.llInstructionlist = null;
    target.tvOfferDetailsBtn = null;
    target.btnShareApp = null;
    target.btnUseApp = null;
  }
}
