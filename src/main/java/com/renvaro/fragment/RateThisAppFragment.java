/*
 * Shows a static rate-this-app layout. On each resume it hides the HomeActivity toolbar items this
 * screen does not use and sets the toolbar title.
 */
package com.renvaro.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvaro.R;
import com.renvaro.activity.HomeActivity;

public class RateThisAppFragment extends Fragment {

    Context mContext;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // No views are bound and no listeners are set; the layout is shown as inflated.
        return inflater.inflate(R.layout.fragment_rate_this_app, container, false);
    }

    @Override
    public void onResume() {
        // Reapplied on every resume because the toolbar belongs to HomeActivity, and other screens
        // such as ProfileFragment set its items and title differently.
        super.onResume();
        ((HomeActivity) getActivity()).ivWallet.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).ivNotification.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).tvToolbarRechargeMoney.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).tvRupeesSymbol.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).btnfab.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).tvProjecttitle.setText("Rate This App");
    }
}
