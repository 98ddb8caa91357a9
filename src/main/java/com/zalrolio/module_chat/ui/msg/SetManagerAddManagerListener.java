/*
 * Stores the binding and the activity; the debouncing base class filters taps and calls doClick,
 * which hands the tapped view unchanged to the activity's add handler.
 */
package com.zalrolio.module_chat.ui.msg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced add-admin click. The clicked view is passed through to onAddClicked().
 */
class SetManagerAddManagerListener extends DebouncingOnClickListener {
  final SetManagerActivity_ViewBinding binding;
  final SetManagerActivity activity;

  SetManagerAddManagerListener(SetManagerActivity_ViewBinding binding, SetManagerActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onAddClicked(view);
  }
}
