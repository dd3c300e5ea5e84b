/*
 * Supplies a list of fragments to a ViewPager as its pages: page i is element i of the list, and
 * the page count is the list's size. The list is kept as passed, not copied.
 */
package com.brivilio.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * One page a fragment.
 */
public class LFragmentPagerAdapter extends FragmentPagerAdapter {
	private ArrayList<Fragment> mFragments;

	public LFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);
		mFragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return mFragments.get(position);
	}

	@Override
	public int getCount() {
		return mFragments.size();
	}
}
