/*
 * Forces the soft keyboard open for ThirdLoginBindActivity's verification-code view with
 * SHOW_FORCED; as a Runnable it can be posted to run once that view can take input.
 */
package com.zalrolio.module.user.ui.account;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ThirdLoginShowInputRunnable implements Runnable {
  final ThirdLoginBindActivity activity;

  ThirdLoginShowInputRunnable(ThirdLoginBindActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {

    InputMethodManager imm = (InputMethodManager) activity.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(activity.mViewVCode, InputMethodManager.SHOW_FORCED);
  }
}
