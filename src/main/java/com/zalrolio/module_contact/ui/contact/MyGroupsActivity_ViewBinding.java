/*
 * Binds MyGroupsActivity's group RecyclerView, its empty-state FrameLayout and that layout's
 * TextView from the source view. It routes clicks on the search area to the activity through
 * SearchClickListener2. unbind nulls those fields and detaches the click listener.
 */
package com.zalrolio.module_contact.ui.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_contact.R;

public class MyGroupsActivity_ViewBinding implements Unbinder {
  private MyGroupsActivity target;

  /**
   * Kept so unbind can remove the listener from the search view.
   */
  private View searchClickView;

  @UiThread
  public MyGroupsActivity_ViewBinding(final MyGroupsActivity target, View source) {
    this.target = target;

    View view;
    target.mRvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'mRvGroup'", RecyclerView.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", FrameLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    // A required lookup: if fl_search is absent, binding fails with a message that names
    // onSearchClicked.
    view = Utils.findRequiredView(source, R.id.fl_search, "method 'onSearchClicked'");
    searchClickView = view;
    view.setOnClickListener(new SearchClickListener2(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGroupsActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvGroup = null;
    target.mLayoutEmpty = null;
    target.mTvEmpty = null;

    // Detaching the listener stops a later click from reaching the released activity.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
