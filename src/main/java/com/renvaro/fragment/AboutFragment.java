/*
 * Shows the About screen: the app's version name plus two text links that open the privacy policy
 * and terms pages in WebBrowserActivity. onCreateView inflates and binds the views.
 * onActivityCreated reads the version and attaches the link listeners. onResume hides HomeActivity
 * toolbar items, sets its title and sends an analytics screen view, and onDestroyView unbinds. The
 * host activity must be a HomeActivity, because onResume casts to it.
 */
package com.renvaro.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvaro.RenvaRoApp;
import com.renvaro.R;
import com.renvaro.activity.HomeActivity;
import com.renvaro.activity.WebBrowserActivity;
import com.renvaro.constants.ApplicationConstants;
import com.renvaro.util.CustomTextView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AboutFragment extends BaseFragment {
	@Bind(R.id.tv_privacy_policy)
	CustomTextView tvPrivacyPolicy;

	@Bind(R.id.tv_terms_use)
	CustomTextView tvTermsOfUse;

	@Bind(R.id.tv_about_app_version_name)
	CustomTextView tvAppCurrentVersionName;

	/**
	 * No separator is inserted, so each URL is exactly BASE_URL followed by the path text.
	 */
	String privacyPolicy = ApplicationConstants.BASE_URL + "privacy_policy";
	String termsOfUse = ApplicationConstants.BASE_URL + "terms_of_use";


	/**
	 * Set in onActivityCreated. The link listeners use it, so init must not run before that
	 * assignment.
	 */
	Context mContext;

	private void init() {

		tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
			@Override
     public void onClick(View v) {

               Intent intent=new Intent(mContext,WebBrowserActivity.class);
               // The page URL travels in the extra keyed "targetStoreUrl".
               intent.putExtra("targetStoreUrl",privacyPolicy);
               mContext.startActivity(intent);
     	}
     });

	 	tvTermsOfUse.setOnClickListener(new View.OnClickListener() {
		       @Override
		       public void onClick(View v) {
			       Intent intent=new Intent(mContext,WebBrowserActivity.class);
			       intent.putExtra("targetStoreUrl",termsOfUse);
			       mContext.startActivity(intent);
		       }
	       });
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container,
	                          Bundle savedInstanceState ) {
		View view = inflater.inflate(R.layout.fragment_about, container, false);
		ButterKnife.bind(this, view);
		return view;

	}

	@Override
	public void onActivityCreated( Bundle savedInstanceState ) {
		super.onActivityCreated(savedInstanceState);
		mContext = getActivity();

		// A versionName of " 1.0 " is trimmed and shown as "V 1.0". If the lookup throws, or
		// versionName is null, the exception is printed, the layout's text stays, and init still
		// runs.
		String version = "";
		try {
			version = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
			tvAppCurrentVersionName.setText("V " + version.trim());
		}
		catch ( Exception e ) {
			e.printStackTrace();
		}
		// Runs after mContext is assigned, which the click listeners depend on.
		init();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops the bound view references once the view hierarchy is gone.
		ButterKnife.unbind(this);
	}

	@Override
	public void onNetworkConnected() {

	}

    @Override
	public void onResume() {
		super.onResume();

		((HomeActivity) getActivity()).ivWallet.setVisibility(View.GONE);
		((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
		((HomeActivity) getActivity()).ivNotification.setVisibility(View.GONE);
		((HomeActivity) getActivity()).tvToolbarRechargeMoney.setVisibility(View.GONE);
		((HomeActivity) getActivity()).tvRupeesSymbol.setVisibility(View.GONE);
		((HomeActivity) getActivity()).btnfab.setVisibility(View.GONE);
		((HomeActivity) getActivity()).tvProjecttitle.setText(R.string.drawer_about_us);
		((HomeActivity) getActivity()).ivNotificationStatus.setVisibility(View.GONE);

		// The application must be a RenvaRoApp to supply the shared analytics tracker.
		Tracker t = ( (RenvaRoApp) getActivity().getApplication()).getDefaultTracker();
		t.setScreenName("About App Screen");
		t.send(new HitBuilders.ScreenViewBuilder().build());

	}
}
