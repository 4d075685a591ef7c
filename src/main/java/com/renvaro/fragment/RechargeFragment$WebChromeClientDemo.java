package com.renvaro.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class RechargeFragment$WebChromeClientDemo extends WebChromeClient {
  final  com.renvaro.fragment.RechargeFragment fragment;

  RechargeFragment$WebChromeClientDemo(com.renvaro.fragment.RechargeFragment f) {
    this.fragment=f;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    if ( newProgress>0 ) {
      try {
        fragment.progressBar.setProgress(newProgress);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
