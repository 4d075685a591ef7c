/*
 * Shows the intro screen: a ViewPager of info images with three indicator dots and a footer text,
 * plus links to registration and login. Once the view is created, the pager gets its adapter and
 * is set to page 0, and the first dot is lit. A page listener then keeps the dots and the footer
 * in step with swipes, and two click listeners start the next activity. The bound view fields
 * exist only between ButterKnife.bind in onCreateView and unbind in onDestroyView.
 */
package com.renvaro.activity;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvaro.R;
import com.renvaro.adapter.ImageInfoPagerAdapter;
import com.renvaro.util.CustomTextView;

public class MainActivityFragment extends Fragment {

    /**
     * Pager positions 0, 1 and 2, matching the position the page listener passes to btnAction.
     */
    private final int CASE_ONE = 0;
    private final int CASE_TWO = 1;
    private final int CASE_THREE = 2;
    @Bind(R.id.tv_intro_footer)
    public CustomTextView tvIntroFooter;
    @Bind(R.id.imageview_pager)
    ViewPager imageviewPager;
    @Bind(R.id.iv_info_1)
    ImageView ivInfo1;
    @Bind(R.id.iv_info_2)
    ImageView ivInfo2;
    @Bind(R.id.iv_info_3)
    ImageView ivInfo3;
    @Bind(R.id.ll_register)
    LinearLayout llRegister;
    private ViewPager mViewPager;
    private ImageInfoPagerAdapter imageInfoAdapter;

    public MainActivityFragment() {
    }


    /**
     * Highlights the indicator dot of the selected page and updates the footer text
     *
     * @param position the selected page
     */
    final void btnAction(int position) {
        // Every case sets all three dots, so the result does not depend on earlier state, while a
        // position outside 0 to 2 changes nothing. For example, position 2 lights the third dot
        // and sets the footer to a literal text rather than a string resource.
        switch (position) {
            case CASE_ONE:
                ivInfo2.setImageResource(R.drawable.dot_white);
                ivInfo3.setImageResource(R.drawable.dot_white);
                ivInfo1.setImageResource(R.drawable.dot_yellow);
                tvIntroFooter.setText(R.string.registred_log_in);
                break;
            case CASE_TWO:
                ivInfo2.setImageResource(R.drawable.dot_yellow);

                ivInfo1.setImageResource(R.drawable.dot_white);
                ivInfo3.setImageResource(R.drawable.dot_white);
                tvIntroFooter.setText(R.string.registred_log_in);

                break;
            case CASE_THREE:
                ivInfo3.setImageResource(R.drawable.dot_yellow);
                ivInfo1.setImageResource(R.drawable.dot_white);
                ivInfo2.setImageResource(R.drawable.dot_white);
                tvIntroFooter.setText("Let's Start");

                break;
            default:
                break;
        }
    }

    private void init() {
        // The page listener is attached only after the pager is already on page 0, so that first
        // page never reaches btnAction. The first dot is lit here instead, and the footer keeps
        // its layout text.
        ivInfo1.setImageResource(R.drawable.dot_yellow);
    }

    private void onCircleButtonClick() {
        llRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Full-screen mode is cleared before leaving, and finish removes this screen so
                // that Back does not return to the intro.
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                Intent intent = new Intent(getActivity(), RegisterActivity.class);
                startActivity(intent);
                getActivity().finish();

            }

        });
        // Action for Circle button
        tvIntroFooter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The footer text acts as the login link, using the same steps as the register
                // link but opening LogingActivity.
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                Intent intent = new Intent(getActivity(), LogingActivity.class);
                startActivity(intent);
                getActivity().finish();

            }
        });

    }

    private void setTab() {
        // If user swipe we change the page and we need to run btnAction()
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // For positions 0 to 2 btnAction sets all dots again, so this reset only matters
                // for any other position, which leaves every dot white.
                ivInfo1.setImageResource(R.drawable.dot_white);
                ivInfo2.setImageResource(R.drawable.dot_white);
                ivInfo3.setImageResource(R.drawable.dot_white);
                btnAction(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }


    private void setUpView() {
        // Find the ViewPager
        mViewPager = (ViewPager) getView().findViewById(R.id.imageview_pager);

        // Create an adapter with the fragments we show in images and Adapter
        imageInfoAdapter = new ImageInfoPagerAdapter(getActivity(), getFragmentManager());
        mViewPager.setAdapter(imageInfoAdapter);
        mViewPager.setCurrentItem(0);

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.activity_main, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: setUpView creates mViewPager, which setTab then uses, and the view fields
        // were bound before this callback.
        setUpView();
        init();
        setTab();
        onCircleButtonClick();

    }
}
