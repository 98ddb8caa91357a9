/*
 * Binder for HorizontalTabActivity that assigns the tab strip and pager fields from the views
 * pst_tab and vp_list, throwing if either is missing or of the wrong type. unbind clears both
 * fields, and it throws if called again.
 */
package com.zalrolio.common.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.common.widget.PagerSlidingTabStrip;

public class HorizontalTabActivity_ViewBinding implements Unbinder {
  private HorizontalTabActivity target;

  @UiThread
  public HorizontalTabActivity_ViewBinding(HorizontalTabActivity target, View source) {
    this.target = target;

    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.pst_tab, "field 'tabStrip'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalTabActivity target = this.target;
    // target is nulled just below, so this check catches a repeat unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabStrip = null;
    target.viewPager = null;
  }
}
