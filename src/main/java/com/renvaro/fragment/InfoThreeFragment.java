package com.renvaro.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvaro.R;

/**
 * Third intro page of ImageInfoPagerAdapter.
 */
public class InfoThreeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return InfoOneFragment.infoPage(inflater, container, R.drawable.intro_image_three, R.string.intro_text_three);
    }
}
