package com.renvaro.fragment;

import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvaro.R;
import com.renvaro.activity.HomeActivity;

class RechargeFragment$WebViewClientDemo extends WebViewClient
{
  final  com.renvaro.fragment.RechargeFragment fragment;

  RechargeFragment$WebViewClientDemo(com.renvaro.fragment.RechargeFragment f)
  {
    this.fragment=f;
  }

  @Override
  public void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);

    if ( fragment.progressBar!=null&&fragment.progressBar.isShown() )
    {
      fragment.progressBar.setVisibility(View.GONE);
      fragment.progressBar.setProgress(100);
    }
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    if ( url.startsWith(fragment.rechargeSuccessUrl) )
    {
      if ( fragment.getActivity() instanceof HomeActivity)
      {
        ((HomeActivity)fragment.getActivity()).loadFragment(new HomeFragment(),ContextCompat.getColor(fragment.mContext,R.color.loading));
        return true;
      }
    }
    else if ( url.startsWith(fragment.rechargeFailUrl) )
    {
      if ( fragment.getActivity() instanceof HomeActivity)
      {
        ((HomeActivity)fragment.getActivity()).loadFragment(new HomeFragment(),ContextCompat.getColor(fragment.mContext,R.color.loading));
        return true;
      }
    }
    else
    {
      view.loadUrl(url);
    }
    return true;
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    super.onPageStarted(view,url,favicon);
    if ( url.startsWith(fragment.rechargeSuccessUrl) )
    {
      if ( fragment.getActivity() instanceof HomeActivity)
      {
        ((HomeActivity)fragment.getActivity()).loadFragment(new HomeFragment(),ContextCompat.getColor(fragment.mContext,R.color.loading));
      }
    }
    else if ( url.startsWith(fragment.rechargeFailUrl) )
    {
      if ( fragment.getActivity() instanceof HomeActivity)
      {
        ((HomeActivity)fragment.getActivity()).loadFragment(new HomeFragment(),ContextCompat.getColor(fragment.mContext,R.color.loading));
      }
    }
    if (fragment.progressBar!=null)
    {
      fragment.progressBar.setVisibility(View.VISIBLE);
      fragment.progressBar.setProgress(0);
    }
  }
}
