/*
 * Pager adapter that passes the tab title list to its parent class and delegates creating each
 * page fragment to the owning HorizontalTabActivity's createFragment().
 */
package com.zalrolio.common.base;

import android.support.v4.app.FragmentManager;


import java.util.List;

class HorizontalTabPagerAdapter extends app.ui.pager.HorizontalTabPagerAdapter {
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
