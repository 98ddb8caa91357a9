/*
 * Forces the soft keyboard open for VCodeLoginAgainActivity's verification-code view with
 * SHOW_FORCED; as a Runnable it can be posted to run once that view can take input.
 */
package com.zalrolio.module.user.ui.account;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class VCodeLoginAgainShowInputRunnable implements Runnable {
  final VCodeLoginAgainActivity activity;

  VCodeLoginAgainShowInputRunnable(VCodeLoginAgainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {

    InputMethodManager imm = (InputMethodManager) activity.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(activity.mViewVCode, InputMethodManager.SHOW_FORCED);
  }
}
