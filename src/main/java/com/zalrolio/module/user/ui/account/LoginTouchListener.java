/*
 * Closes the soft keyboard, both through AccountNavigator and for the verification-code view,
 * whenever the view it is set on is touched.
 */
package com.zalrolio.module.user.ui.account;

import android.view.MotionEvent;
import android.view.View;

import app.util.KeyboardUtils;

import com.zalrolio.module.user.ui.account.keyboard.AccountNavigator;

class LoginTouchListener implements View.OnTouchListener {
  final LoginActivity activity;

  LoginTouchListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    AccountNavigator.hideKeyboard(activity);
    KeyboardUtils.hideKeyboard(activity.mViewVCode);
    // Returning false leaves the event unconsumed, so the view's own handling still runs.
    return false;
  }
}
