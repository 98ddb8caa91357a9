/*
 * Binds the request list, the empty layout and the empty-text view of ReqGroupListActivity from
 * the source view, and clears them again in unbind. Each lookup throws if the id is missing or the
 * view has another type, the quoted field name going into that message. Setting target to null
 * marks the binding cleared, so a second unbind throws IllegalStateException rather than nulling
 * fields twice.
 */
package com.zalrolio.module_chat.ui.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_chat.R;

public class ReqGroupListActivity_ViewBinding implements Unbinder {
  private ReqGroupListActivity target;

  @UiThread
  public ReqGroupListActivity_ViewBinding(ReqGroupListActivity target, View source) {
    this.target = target;

    target.mRvReqGroup = Utils.findRequiredViewAsType(source, R.id.rv_req_group, "field 'mRvReqGroup'", RecyclerView.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", FrameLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReqGroupListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvReqGroup = null;
    target.mLayoutEmpty = null;
    target.mTvEmpty = null;
  }
}
