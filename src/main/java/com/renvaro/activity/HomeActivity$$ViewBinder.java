/*
 * Connects the home screen's layout views to HomeActivity's fields and hooks the floating share
 * button to its click handler, for ButterKnife.bind to call. bind looks up each id in the given
 * source, casts the view to the field's type and stores it on the target. unbind sets the same 30
 * fields back to null. Every field written in bind is cleared in unbind, so the two lists must
 * change together.
 */
package com.renvaro.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.renvaro.R;

/**
 * The type parameter lets the same binder serve HomeActivity or any subclass, since every field it
 * writes is declared on HomeActivity and visible within the package.
 */
public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ViewBinder<T> {
  /**
   * Source is where the views are searched, and finder supplies the lookup. findRequiredView fails
   * with an error naming the quoted field when an id is absent, so each of these views must exist
   * in the inflated layout. castView likewise reports the field when the view's class does not
   * match the field's declared type, such as a plain TextView where a CustomTextView field expects
   * one.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // Reused for each lookup; it holds only the view found most recently.
    View view;
    view = finder.findRequiredView(source, R.id.ivDrawer, "field 'ivDrawer'");
    target.ivDrawer = finder.castView(view, R.id.ivDrawer, "field 'ivDrawer'");
    view = finder.findRequiredView(source, R.id.tvProjecttitle, "field 'tvProjecttitle'");
    target.tvProjecttitle = finder.castView(view, R.id.tvProjecttitle, "field 'tvProjecttitle'");
    view = finder.findRequiredView(source, R.id.ivSearch, "field 'ivSearch'");
    target.ivSearch = finder.castView(view, R.id.ivSearch, "field 'ivSearch'");
    view = finder.findRequiredView(source, R.id.ivNotification, "field 'ivNotification'");
    target.ivNotification = finder.castView(view, R.id.ivNotification, "field 'ivNotification'");
    view = finder.findRequiredView(source, R.id.ivWallet, "field 'ivWallet'");
    target.ivWallet = finder.castView(view, R.id.ivWallet, "field 'ivWallet'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rvGridHome, "field 'rvGridHome'");
    target.rvGridHome = finder.castView(view, R.id.rvGridHome, "field 'rvGridHome'");
    // The description names both the field and the click method because this one view serves both,
    // so an error about a missing view says so.
    view = finder.findRequiredView(source, R.id.btnfab, "field 'btnfab' and method 'clickShareOwnApp'");
    target.btnfab = finder.castView(view, R.id.btnfab, "field 'btnfab'");
    // The listener goes on the view found just above, before view is reused for the next id.
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap calls clickShareOwnApp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickShareOwnApp(p0);
      }
    });
    // The remaining lookups set fields only; no other view gets a listener here, so the activity
    // attaches its own listeners after binding.
    view = finder.findRequiredView(source, R.id.ivProfilePic, "field 'ivProfilePic'");
    target.ivProfilePic = finder.castView(view, R.id.ivProfilePic, "field 'ivProfilePic'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvMobileNumber, "field 'tvMobileNumber'");
    target.tvMobileNumber = finder.castView(view, R.id.tvMobileNumber, "field 'tvMobileNumber'");
    view = finder.findRequiredView(source, R.id.tvRechargeMoney, "field 'tvRechargeMoney'");
    target.tvRechargeMoney = finder.castView(view, R.id.tvRechargeMoney, "field 'tvRechargeMoney'");
    view = finder.findRequiredView(source, R.id.llOffer, "field 'llOffer'");
    target.llOffer = finder.castView(view, R.id.llOffer, "field 'llOffer'");
    view = finder.findRequiredView(source, R.id.llRecharge, "field 'llRecharge'");
    target.llRecharge = finder.castView(view, R.id.llRecharge, "field 'llRecharge'");
    view = finder.findRequiredView(source, R.id.llProfile, "field 'llProfile'");
    target.llProfile = finder.castView(view, R.id.llProfile, "field 'llProfile'");
    view = finder.findRequiredView(source, R.id.llInviteEarn, "field 'llInviteEarn'");
    target.llInviteEarn = finder.castView(view, R.id.llInviteEarn, "field 'llInviteEarn'");
    view = finder.findRequiredView(source, R.id.llShopping, "field 'llShopping'");
    target.llShopping = finder.castView(view, R.id.llShopping, "field 'llShopping'");
    view = finder.findRequiredView(source, R.id.llRate, "field 'llRate'");
    target.llRate = finder.castView(view, R.id.llRate, "field 'llRate'");
    view = finder.findRequiredView(source, R.id.tvRupeesSymbol, "field 'tvRupeesSymbol'");
    target.tvRupeesSymbol = finder.castView(view, R.id.tvRupeesSymbol, "field 'tvRupeesSymbol'");
    view = finder.findRequiredView(source, R.id.llWallet, "field 'llWallet'");
    target.llWallet = finder.castView(view, R.id.llWallet, "field 'llWallet'");
    view = finder.findRequiredView(source, R.id.maincontent, "field 'maincontent'");
    target.maincontent = finder.castView(view, R.id.maincontent, "field 'maincontent'");
    view = finder.findRequiredView(source, R.id.llFaq, "field 'llFaq'");
    target.llFaq = finder.castView(view, R.id.llFaq, "field 'llFaq'");
    view = finder.findRequiredView(source, R.id.llAbout, "field 'llAbout'");
    target.llAbout = finder.castView(view, R.id.llAbout, "field 'llAbout'");
    view = finder.findRequiredView(source, R.id.llLogout, "field 'llLogout'");
    target.llLogout = finder.castView(view, R.id.llLogout, "field 'llLogout'");
    view = finder.findRequiredView(source, R.id.navDrawerContainer, "field 'navDrawerContainer'");
    target.navDrawerContainer = finder.castView(view, R.id.navDrawerContainer, "field 'navDrawerContainer'");
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawerLayout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.tvToolbarRechargeMoney, "field 'tvToolbarRechargeMoney'");
    target.tvToolbarRechargeMoney = finder.castView(view, R.id.tvToolbarRechargeMoney, "field 'tvToolbarRechargeMoney'");
    view = finder.findRequiredView(source, R.id.llWalletRupees, "field 'llWalletRupees'");
    target.llWalletRupees = finder.castView(view, R.id.llWalletRupees, "field 'llWalletRupees'");
    view = finder.findRequiredView(source, R.id.ivNotificationStatus, "field 'ivNotificationStatus'");
    target.ivNotificationStatus = finder.castView(view, R.id.ivNotificationStatus, "field 'ivNotificationStatus'");
    view = finder.findRequiredView(source, R.id.llUserProfileData, "field 'llUserProfileData'");
    target.llUserProfileData = finder.castView(view, R.id.llUserProfileData, "field 'llUserProfileData'");
  }

  /**
   * Clears each field set in bind so the target no longer holds the views. It does not touch the
   * views themselves, so the click listener set on btnfab stays attached to its view.
   */
  @Override public void unbind(T target) {
    target.ivDrawer = null;
    target.tvProjecttitle = null;
    target.ivSearch = null;
    target.ivNotification = null;
    target.ivWallet = null;
    target.toolbar = null;
    target.rvGridHome = null;
    target.btnfab = null;
    target.ivProfilePic = null;
    target.tvUserName = null;
    target.tvMobileNumber = null;
    target.tvRechargeMoney = null;
    target.llOffer = null;
    target.llRecharge = null;
    target.llProfile = null;
    target.llInviteEarn = null;
    target.llShopping = null;
    target.llRate = null;
    target.tvRupeesSymbol = null;
    target.llWallet = null;
    target.maincontent = null;
    target.llFaq = null;
    target.llAbout = null;
    target.llLogout = null;
    target.navDrawerContainer = null;
    target.drawerLayout = null;
    target.tvToolbarRechargeMoney = null;
    target.llWalletRupees = null;
    target.ivNotificationStatus = null;
    target.llUserProfileData = null;
  }
}
