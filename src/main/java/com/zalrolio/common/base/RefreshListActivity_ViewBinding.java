/*
 * Binder for RefreshListActivity that assigns the pull-to-refresh layout and the RecyclerView from
 * ptrl_list and recycle_view, throwing if either is missing or of the wrong type. unbind clears
 * both fields and throws on a repeat call.
 */
package com.zalrolio.common.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.common.widget.pulltorefresh.PullToRefreshLayout;

public class RefreshListActivity_ViewBinding implements Unbinder {
  private RefreshListActivity target;

  @UiThread
  public RefreshListActivity_ViewBinding(RefreshListActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.ptrl_list, "field 'refreshLayout'", PullToRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefreshListActivity target = this.target;
    // Because target is nulled on the first unbind, this check rejects a second one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
