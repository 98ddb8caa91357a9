/*
 * Looks up the view with id rv_group in the source view as a RecyclerView, assigns it to the
 * activity's mRvGroup, and clears that field on unbind.
 */
package com.zalrolio.module_contact.ui.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_contact.R;

public class HotGroupsActivity_ViewBinding implements Unbinder {
  private HotGroupsActivity target;

  @UiThread
  public HotGroupsActivity_ViewBinding(HotGroupsActivity target, View source) {
    this.target = target;

    target.mRvGroup = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'mRvGroup'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotGroupsActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvGroup = null;
  }
}
