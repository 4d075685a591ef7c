package com.renvaro.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvaro.R;
import com.renvaro.activity.HomeActivity;
import com.renvaro.constants.ApplicationConstants;
import com.renvaro.util.CustomTabLayout;

/**
 * Home content of HomeActivity: the offer, shopping, transaction and coupon lists as tabs, at the
 * positions ApplicationConstants numbers them ("0" to "3").
 */
public class HomeFragment extends Fragment {

    /**
     * Tab titles in page order; each is also the toolbar title of its list.
     */
    private static final int[] TITLES = {R.string.offers, R.string.title_shopping,
            R.string.my_transactions, R.string.title_coupon};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ViewPager pager = (ViewPager) view.findViewById(R.id.pager_home);
        CustomTabLayout tabs = (CustomTabLayout) view.findViewById(R.id.tabs_home);
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                String tab = String.valueOf(position);
                if (ApplicationConstants.OFFER_FRAGMENT.equals(tab)) {
                    return new OfferFragment();
                } else if (ApplicationConstants.SHOPPING_FRAGMENT.equals(tab)) {
                    return new ShoppingFragment();
                } else if (ApplicationConstants.TRANSCATION_FRAGMENT.equals(tab)) {
                    return new TranscationsFragment();
                }
                return new CouponFragment();
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each list sets the toolbar title when it resumes, and the pager also resumes the
                // tabs beside the shown one, so the shown tab names the toolbar again here.
                ((HomeActivity) getActivity()).tvProjecttitle.setText(TITLES[position]);
            }
        });
        tabs.setupWithViewPager(pager);
        // setupWithViewPager does not call it in this design library; it rebuilds the tabs in the
        // app's font.
        tabs.setTabsFromPagerAdapter(pager.getAdapter());
        return view;
    }
}
