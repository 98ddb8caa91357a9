/*
 * Debounced click handler that passes a click on its view to QuoteMsgActivity.onRootClicked,
 * keeping the binding and activity it was built with.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RootClickListener2 extends DebouncingOnClickListener {
  final QuoteMsgActivity_ViewBinding binding;

  final QuoteMsgActivity activity;

  RootClickListener2(QuoteMsgActivity_ViewBinding binding, QuoteMsgActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onRootClicked();
  }
}
