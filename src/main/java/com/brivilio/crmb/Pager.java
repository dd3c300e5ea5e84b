/*
 * Connects a ViewPager to a list of fragments through LFragmentPagerAdapter and keeps a row of dot
 * indicators in step with the visible page. build() is called after construction: it creates one
 * dot per fragment, adds the dots to the container when one is given, installs the adapter, shows
 * page 0, and moves the highlight whenever a page is selected.
 */
package com.brivilio.crmb;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivilio.utils.LFragmentPagerAdapter;

import java.util.ArrayList;

public class Pager {

	private FragmentActivity mActivity;
	private ArrayList<Fragment> mFragments;
	private ViewPager mViewPager;
	private ViewGroup mIndicatorContainer;
	
	public Pager(FragmentActivity activity, ArrayList<Fragment> fragments, ViewPager viewPager, ViewGroup indicatorContainer) {
		mActivity = activity;
		mFragments = fragments;
		mViewPager = viewPager;
		mIndicatorContainer = indicatorContainer;
	}
	
	public void build()
	{
		// The indicator is created even when the container is null; its dots are then updated but
		// never shown.
		final Indicator indicator = new Indicator(mActivity, mFragments.size());
		
		if(mIndicatorContainer != null) {
		
			ImageView[] indicatorImages = indicator.getImageViews();
			
			for(int i=0; i < indicatorImages.length; i++) 
				mIndicatorContainer.addView(indicatorImages[i]);
		
		}
		
		mViewPager.setAdapter(new LFragmentPagerAdapter(mActivity.getSupportFragmentManager(), mFragments));
		mViewPager.setCurrentItem(0);
		
		// Only onPageSelected does anything; the scroll callbacks are left empty.
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				indicator.setCurrentImage(position);
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}
	
	/**
	 * Holds one ImageView per page and marks the selected one through its background drawable.
	 */
	class Indicator {
		private ImageView[] mImageViews;
		
		public Indicator(Context context, int pageCount) {
					
			mImageViews = new ImageView[pageCount];
			
			for (int i = 0; i < mImageViews.length; i++) {
				ImageView imageView = new ImageView(context);

				//width, height in pixels
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(20, 20);
				// Each dot is 20 by 20 px with 10 px margins on both sides, so neighbours are 20
				// px apart and five dots take 5 * 40 = 200 px.
				lp.leftMargin = 10; //left margin
				lp.rightMargin = 10; //right margin
				imageView.setLayoutParams(lp);
				
				mImageViews[i] = imageView;
			}
		
			// Highlights the first dot so it matches setCurrentItem(0) in build().
			setCurrentImage(0);
		}
		
		public ImageView[] getImageViews() {
			return mImageViews;
		}

		/**
		 * Every dot gets a background: the focused drawable for the selected index and the
		 * unfocused one for the rest; an out-of-range index leaves all dots unfocused.
		 */
		public void setCurrentImage(int selected) {
			for (int i = 0; i < mImageViews.length; i++) {
				ImageView imageView = mImageViews[i];		
				imageView.setBackgroundResource((i == selected) ? R.drawable.indicator_focused:R.drawable.indicator_unfocused);
			}
		}
	}
}
