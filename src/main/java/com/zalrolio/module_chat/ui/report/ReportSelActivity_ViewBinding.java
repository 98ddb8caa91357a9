/*
 * Attaches ReportSelActivity's RecyclerView field to the view with id rv_sel_report, and clears it
 * again on unbind.
 */
package com.zalrolio.module_chat.ui.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_chat.R;

public class ReportSelActivity_ViewBinding implements Unbinder {
  private ReportSelActivity target;

  @UiThread
  public ReportSelActivity_ViewBinding(ReportSelActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, so a layout without
    // rv_sel_report fails at bind time rather than later.
    target.mRvSelReport = Utils.findRequiredViewAsType(source, R.id.rv_sel_report, "field 'mRvSelReport'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportSelActivity target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSelReport = null;
  }
}
