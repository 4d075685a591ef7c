package com.renvaro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvaro.R;
import com.renvaro.activity.HomeActivity;
import com.renvaro.activity.SearchActivity;
import com.renvaro.constants.ApplicationConstants;

/**
 * Lets the user pick the list to search; each row opens SearchActivity on that list.
 */
public class SearchFragment extends Fragment {

    private static final int[] ROWS = {R.id.tv_search_offers, R.id.tv_search_shopping,
            R.id.tv_search_transactions, R.id.tv_search_coupons};
    /**
     * The "fragmentPosition" extra of each row, in the order of ROWS.
     */
    private static final String[] POSITIONS = {ApplicationConstants.OFFER_FRAGMENT,
            ApplicationConstants.SHOPPING_FRAGMENT, ApplicationConstants.TRANSCATION_FRAGMENT,
            ApplicationConstants.COUPONS_FRAGMENT};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        for (int i = 0; i < ROWS.length; i++) {
            final String position = POSITIONS[i];
            view.findViewById(ROWS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SearchActivity.class);
                    intent.putExtra("fragmentPosition", position);
                    startActivity(intent);
                }
            });
        }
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
        home.tvProjecttitle.setText(R.string.title_search);
        home.ivNotificationStatus.setVisibility(View.GONE);
    }
}
