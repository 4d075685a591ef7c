package com.renvaro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvaro.RenvaRoApp;
import com.renvaro.R;
import com.renvaro.activity.HomeActivity;
import com.renvaro.constants.ApplicationConstants;
import com.renvaro.util.Preferences;
import com.google.android.gms.analytics.HitBuilders;

/**
 * Shows the user's referral link (stored at login or signup) and shares it with the app's share
 * text.
 */
public class InviteToEarnFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_to_earn, container, false);
        final String referralUrl = Preferences.getPreference(getActivity(), "user_referral_url");
        ((TextView) view.findViewById(R.id.tv_referral_url)).setText(referralUrl);
        view.findViewById(R.id.btn_share_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RenvaRoApp) getActivity().getApplication()).getDefaultTracker()
                        .send(new HitBuilders.EventBuilder()
                        .setCategory(ApplicationConstants.ANALYTICS_OWN_APP_SHARE_CATEGORY)
                        .setAction(ApplicationConstants.ANALYTICS_OWN_APP_SHARE_ACTION)
                        .setLabel(ApplicationConstants.ANALYTICS_OWN_APP_SHARE_LABEL
                                + Preferences.getPreference(getActivity(), "mobile_num"))
                        .setValue(1).build());
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, ApplicationConstants.OWN_APP_SHARE_TEXT + " " + referralUrl);
                startActivity(Intent.createChooser(share, getString(R.string.share_via)));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        HomeActivity home = (HomeActivity) getActivity();
        home.ivWallet.setVisibility(View.GONE);
        home.ivSearch.setVisibility(View.GONE);
        home.ivNotification.setVisibility(View.GONE);
        home.tvToolbarRechargeMoney.setVisibility(View.GONE);
        home.tvRupeesSymbol.setVisibility(View.GONE);
        home.btnfab.setVisibility(View.GONE);
        home.tvProjecttitle.setText(R.string.title_invite_to_earn);
        home.ivNotificationStatus.setVisibility(View.GONE);
    }
}
