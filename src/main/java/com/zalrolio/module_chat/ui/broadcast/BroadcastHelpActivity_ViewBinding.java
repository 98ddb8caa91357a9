/*
 * Butter Knife binding for BroadcastHelpActivity. The constructor finds the RecyclerView and the
 * add button in source, assigns the list to the activity and wires the button to an
 * AddClickListener. unbind clears both references and the click listener.
 */
package com.zalrolio.module_chat.ui.broadcast;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrolio.module_chat.R;

public class BroadcastHelpActivity_ViewBinding implements Unbinder {
  private BroadcastHelpActivity target;

  private View addButtonView;

  @UiThread
  public BroadcastHelpActivity_ViewBinding(final BroadcastHelpActivity target, View source) {
    this.target = target;

    View view;
    target.mRvBroadcast = Utils.findRequiredViewAsType(source, R.id.rv_broadcast, "field 'mRvBroadcast'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_action, "method 'onAddClicked'");
    addButtonView = view;
    view.setOnClickListener(new AddClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BroadcastHelpActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvBroadcast = null;

    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
