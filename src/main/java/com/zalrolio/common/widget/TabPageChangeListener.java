/*
 * Relays ViewPager events to the PagerSlidingTabStrip it was built with: scroll progress goes to
 * the strip's onPageScrolled, a selection recolours the tabs, and scroll-state changes are
 * ignored.
 */
package com.zalrolio.common.widget;

import android.support.v4.view.ViewPager;

/**
 * Moves the strip's indicator with the pager and highlights the selected tab.
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final PagerSlidingTabStrip tabStrip;

    TabPageChangeListener(PagerSlidingTabStrip tabStrip) {
        this.tabStrip = tabStrip;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        tabStrip.onPageScrolled(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        tabStrip.updateTabColors();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
