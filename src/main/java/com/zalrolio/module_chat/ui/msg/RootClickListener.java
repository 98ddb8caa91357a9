/*
 * Debounced click listener that calls QuoteMsgActivity.onRootClicked on each accepted click; the
 * binding it stores is not read here.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RootClickListener extends DebouncingOnClickListener {
  final QuoteMsgActivity_ViewBinding binding;
  final QuoteMsgActivity activity;

  RootClickListener(QuoteMsgActivity_ViewBinding binding, QuoteMsgActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onRootClicked();
  }
}
