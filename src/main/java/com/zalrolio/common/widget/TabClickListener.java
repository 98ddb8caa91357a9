/*
 * Click handler bound to one tab position of PagerSlidingTabStrip. It lets the strip's optional
 * tab click listener see the click first, then switches the pager to that page.
 */
package com.zalrolio.common.widget;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final PagerSlidingTabStrip tabStrip;
    final int position;

    TabClickListener(PagerSlidingTabStrip pagerSlidingTabStrip, int position) {
        this.tabStrip = pagerSlidingTabStrip;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.tabStrip.tabClickListener != null) {
            this.tabStrip.tabClickListener.onTabClick(this.position);
        }
        this.tabStrip.pager.setCurrentItem(this.position);
    }
}
