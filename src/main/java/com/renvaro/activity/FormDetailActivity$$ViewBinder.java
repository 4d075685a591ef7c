package com.renvaro.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvaro.R;

/**
 * Binds FormDetailActivity's annotated fields and click handlers. Every view is required, so a
 * layout missing any of these ids fails during bind.
 */
public class FormDetailActivity$$ViewBinder<T extends FormDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'clickBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Debounced listener: a second click that arrives before the first is handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.clickBack(v);
      }
    });
    // Casts each view to the field's declared type, so a different view class in the layout fails
    // here.
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.ivAppimage = finder.castView(finder.findRequiredView(source, R.id.iv_appimage, "field 'ivAppimage'"), R.id.iv_appimage, "field 'ivAppimage'");
    target.tvAppname = finder.castView(finder.findRequiredView(source, R.id.tv_appname, "field 'tvAppname'"), R.id.tv_appname, "field 'tvAppname'");
    view = finder.findRequiredView(source, R.id.btn_small_fill_form, "field 'btnSmallFillForm' and method 'smallButton'");
    target.btnSmallFillForm = finder.castView(view, R.id.btn_small_fill_form, "field 'btnSmallFillForm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.smallButton(v);
      }
    });
    target.llNointernet = finder.castView(finder.findRequiredView(source, R.id.ll_nointernet, "field 'llNointernet'"), R.id.ll_nointernet, "field 'llNointernet'");
    target.tvDescription = finder.castView(finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'"), R.id.tv_description, "field 'tvDescription'");
    target.tvInstruction = finder.castView(finder.findRequiredView(source, R.id.tv_instruction, "field 'tvInstruction'"), R.id.tv_instruction, "field 'tvInstruction'");
    view = finder.findRequiredView(source, R.id.btn_fill_form, "field 'btnFillForm' and method 'goToChrom'");
    target.btnFillForm = finder.castView(view, R.id.btn_fill_form, "field 'btnFillForm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.goToChrom(v);
      }
    });
    target.llDetailscreen = finder.castView(finder.findRequiredView(source, R.id.ll_detailscreen, "field 'llDetailscreen'"), R.id.ll_detailscreen, "field 'llDetailscreen'");
    target.tvTotalRupees = finder.castView(finder.findRequiredView(source, R.id.tv_total_rupees, "field 'tvTotalRupees'"), R.id.tv_total_rupees, "field 'tvTotalRupees'");
    target.tvStartNow = finder.castView(finder.findRequiredView(source, R.id.tv_start_now, "field 'tvStartNow'"), R.id.tv_start_now, "field 'tvStartNow'");
    target.tvRupeesSymbol = finder.castView(finder.findRequiredView(source, R.id.tv_rupees_symbol, "field 'tvRupeesSymbol'"), R.id.tv_rupees_symbol, "field 'tvRupeesSymbol'");
    target.tvInstall = finder.castView(finder.findRequiredView(source, R.id.tv_install, "field 'tvInstall'"), R.id.tv_install, "field 'tvInstall'");
    view = finder.findRequiredView(source, R.id.btn_install, "field 'btnInstall' and method 'gotoPlayStore'");
    target.btnInstall = finder.castView(view, R.id.btn_install, "field 'btnInstall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.gotoPlayStore(v);
      }
    });
  }

  /**
   * Nulls every bound field so the views are not held after unbinding, and the activity must not
   * use them afterwards. The click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.toolbar = null;
    target.ivAppimage = null;
    target.tvAppname = null;
    target.btnSmallFillForm = null;
    target.llNointernet = null;
    target.tvDescription = null;
    target.tvInstruction = null;
    target.btnFillForm = null;
    target.llDetailscreen = null;
    target.tvTotalRupees = null;
    target.tvStartNow = null;
    target.tvRupeesSymbol = null;
    target.tvInstall = null;
    target.btnInstall = null;
  }
}
