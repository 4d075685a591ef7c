/*
 * Rebuilds the tabs of a TabLayout from a PagerAdapter and sets every tab title in a Semibold
 * typeface loaded directly from assets. setTabsFromPagerAdapter removes the existing tabs, adds
 * one per page, and then reaches into the tab strip's child views to style each title.
 */
package com.renvaro.util;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;

public class CustomTabLayout extends TabLayout {
	private int tab_count = 0;
	

	public CustomTabLayout(Context context) {
		super(context);
	}

	public CustomTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomTabLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	

	/**
	 * Returns a third of the default display width in pixels, logging the result at error level;
	 * for example, 1080 px gives 360.
	 */
	private int gettabWidth()

	{
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		android.graphics.Point size = new android.graphics.Point();
		display.getSize(size);
		int width = size.x;
		Log.e("size",String.valueOf(width/3));
		return (width/3);

	}

	@Override
	public void setTabsFromPagerAdapter (PagerAdapter adapter)
	{

		// The typeface is created once per call and shared by all the tabs added in the loop
		// below.
		Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),
				"Proxima Nova Semibold.otf");

		this.tab_count = adapter.getCount();
		removeAllTabs();
		// The TabLayout's first child is taken as the strip that holds one view per tab, indexed
		// in the order the tabs are added.
		ViewGroup slidingTabStrip = (ViewGroup) getChildAt(0);

		for (int i = 0, count = this.tab_count; i < count; i++)
		{
			Tab tab = newTab();
			this.addTab(tab.setText(adapter.getPageTitle(i)));
			// the tab's title text view is the second child of the tab view
			android.support.v7.widget.AppCompatTextView view = (android.support.v7.widget.AppCompatTextView)
			((ViewGroup) slidingTabStrip.getChildAt(i)).getChildAt(1);
			view.setTypeface(typeface);
		}
	}



}
