/*
 * Supplies a three-page pager of info fragments, creating InfoOneFragment, InfoTwoFragment or
 * InfoThreeFragment for pages 0, 1 and 2.
 */
package com.renvaro.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.support.v13.app.FragmentPagerAdapter;

import com.renvaro.fragment.InfoOneFragment;
import com.renvaro.fragment.InfoThreeFragment;
import com.renvaro.fragment.InfoTwoFragment;

public class ImageInfoPagerAdapter extends FragmentPagerAdapter {

    /**
     * Public, static and mutable: getCount returns this value for every instance, so raising it
     * past 3 would add pages that getItem fills with a blank Fragment.
     */
    public static int totalPage = 3;
    private final int INFO_ONE_FRAGMENT = 0;
    private final int INFO_TWO_FRAGMENT = 1;
    private final int INFO_THREE_FRAGMENT = 2;
    private Context mContext;


    public ImageInfoPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;

    }


    @Override
    public int getCount() {
        return totalPage;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 to 2 fall through the switch and return this blank Fragment.
        Fragment fragment = new Fragment();
        switch (position) {
            case INFO_ONE_FRAGMENT:
                fragment = new InfoOneFragment();
                break;
            case INFO_TWO_FRAGMENT:
                fragment = new InfoTwoFragment();
                break;
            case INFO_THREE_FRAGMENT:
                fragment = new InfoThreeFragment();
                break;
        }
        return fragment;
    }
}
