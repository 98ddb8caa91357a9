package com.zalrolio.common.base;

import android.support.v4.app.FragmentManager;

import app.adapter.TabFragmentPagerAdapter;

import java.util.List;

/**
 * Builds every tab page from the activity's single createFragment(). The title list sets the
 * pages.
 */
class HorizontalTabPagerAdapter extends TabFragmentPagerAdapter {
	final HorizontalTabActivity activity;

	HorizontalTabPagerAdapter(HorizontalTabActivity activity, FragmentManager fm, List apiTabTitleList) {
		super(fm, apiTabTitleList);
		this.activity = activity;
	}

	@Override
	public BaseFragment createFragment() {
		return this.activity.createFragment();
	}
}
