package com.renvaro.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvaro.R;

/**
 * First intro page of ImageInfoPagerAdapter.
 */
public class InfoOneFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return infoPage(inflater, container, R.drawable.intro_image_one, R.string.intro_text_one);
    }

    /**
     * One intro page (fragment_info): its image above one line of text.
     */
    static View infoPage(LayoutInflater inflater, ViewGroup container, int image, int text) {
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        ((ImageView) view.findViewById(R.id.iv_info_image)).setImageResource(image);
        ((TextView) view.findViewById(R.id.tv_info_text)).setText(text);
        return view;
    }
}
