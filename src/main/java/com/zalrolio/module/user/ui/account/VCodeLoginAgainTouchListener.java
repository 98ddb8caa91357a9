/*
 * Hides the keyboard through AccountNavigator and again for the verification-code view on any
 * touch of the view it is set on.
 */
package com.zalrolio.module.user.ui.account;

import android.view.MotionEvent;
import android.view.View;

import app.util.KeyboardUtils;

import com.zalrolio.module.user.ui.account.keyboard.AccountNavigator;

class VCodeLoginAgainTouchListener implements View.OnTouchListener {
  final VCodeLoginAgainActivity activity;

  VCodeLoginAgainTouchListener(VCodeLoginAgainActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    AccountNavigator.hideKeyboard(activity);
    KeyboardUtils.hideKeyboard(activity.mViewVCode);
    // Returning false leaves the event unconsumed, so the touched view still does its own
    // handling.
    return false;
  }
}
