/*
 * Connects the wallet screen's list, no-internet panel and no-money panel to their views by id,
 * and nulls all three on unbind. Both methods must name the same fields.
 */
package com.renvaro.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.renvaro.R;

public class WalletFragment$$ViewBinder<T extends WalletFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvWallet, "field 'lvWallet'");
    target.lvWallet = finder.castView(view, R.id.lvWallet, "field 'lvWallet'");
    view = finder.findRequiredView(source, R.id.ll_nointernet, "field 'llNointernet'");
    target.llNointernet = finder.castView(view, R.id.ll_nointernet, "field 'llNointernet'");
    view = finder.findRequiredView(source, R.id.llNoMoney, "field 'llNoMoney'");
    target.llNoMoney = finder.castView(view, R.id.llNoMoney, "field 'llNoMoney'");
  }

  /**
   * Called from the fragment's onDestroyView. These fields stay null until the next bind.
   */
  @Override public void unbind(T target) {
    target.lvWallet = null;
    target.llNointernet = null;
    target.llNoMoney = null;
  }
}
