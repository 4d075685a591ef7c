package com.renvaro.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvaro.R;

/**
 * Second intro page of ImageInfoPagerAdapter.
 */
public class InfoTwoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return InfoOneFragment.infoPage(inflater, container, R.drawable.intro_image_two, R.string.intro_text_two);
    }
}
