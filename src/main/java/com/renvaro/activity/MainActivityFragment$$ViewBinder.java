/*
 * Binds the six views of MainActivityFragment's layout into its fields and clears them again. bind
 * looks up each view by id inside source through the Finder and casts it to the field's type.
 * findRequiredView throws when an id is missing, and the quoted text names the field in that
 * error. unbind sets the same six fields back to null.
 */
package com.renvaro.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvaro.R;
import com.renvaro.util.CustomTextView;

public class MainActivityFragment$$ViewBinder<T extends MainActivityFragment> implements ViewBinder<T> {
  /**
   * Each lookup and cast pair must use the same id and field text. The type castView returns comes
   * from the field the result is assigned to.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_intro_footer, "field 'tvIntroFooter'");
    target.tvIntroFooter = finder.castView(view, R.id.tv_intro_footer, "field 'tvIntroFooter'");
    view = finder.findRequiredView(source, R.id.imageview_pager, "field 'imageviewPager'");
    target.imageviewPager = finder.castView(view, R.id.imageview_pager, "field 'imageviewPager'");
    view = finder.findRequiredView(source, R.id.iv_info_1, "field 'ivInfo1'");
    target.ivInfo1 = finder.castView(view, R.id.iv_info_1, "field 'ivInfo1'");
    view = finder.findRequiredView(source, R.id.iv_info_2, "field 'ivInfo2'");
    target.ivInfo2 = finder.castView(view, R.id.iv_info_2, "field 'ivInfo2'");
    view = finder.findRequiredView(source, R.id.iv_info_3, "field 'ivInfo3'");
    target.ivInfo3 = finder.castView(view, R.id.iv_info_3, "field 'ivInfo3'");
    view = finder.findRequiredView(source, R.id.ll_register, "field 'llRegister'");
    target.llRegister = finder.castView(view, R.id.ll_register, "field 'llRegister'");
  }

  @Override public void unbind(T target) {
    target.tvIntroFooter = null;
    target.imageviewPager = null;
    target.ivInfo1 = null;
    target.ivInfo2 = null;
    target.ivInfo3 = null;
    target.llRegister = null;
  }
}
