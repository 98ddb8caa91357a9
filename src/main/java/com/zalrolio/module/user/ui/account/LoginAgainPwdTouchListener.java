/*
 * On any touch of the password field, hides both the account keyboard and the system keyboard.
 */
package com.zalrolio.module.user.ui.account;

import android.view.MotionEvent;
import android.view.View;

import app.util.KeyboardUtils;

import com.zalrolio.module.user.ui.account.keyboard.AccountNavigator;

class LoginAgainPwdTouchListener implements View.OnTouchListener {
  final LoginAgainActivity activity;

  LoginAgainPwdTouchListener(LoginAgainActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    AccountNavigator.hideKeyboard(activity);
    KeyboardUtils.hideKeyboard((View) activity.mEtPwd);
    // Returning false leaves the event unconsumed, so the view still handles the touch itself.
    return false;
  }
}
