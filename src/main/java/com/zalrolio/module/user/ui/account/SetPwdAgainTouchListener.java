/*
 * On any touch, hides the account keyboard and the system keyboard of SetPwdAgainActivity's
 * verification code view.
 */
package com.zalrolio.module.user.ui.account;

import android.view.MotionEvent;
import android.view.View;

import app.util.KeyboardUtils;

import com.zalrolio.module.user.ui.account.keyboard.AccountNavigator;

class SetPwdAgainTouchListener implements View.OnTouchListener {
  final SetPwdAgainActivity activity;

  SetPwdAgainTouchListener(SetPwdAgainActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    AccountNavigator.hideKeyboard(activity);
    KeyboardUtils.hideKeyboard(activity.mViewVCode);
    // Returning false leaves the touch unconsumed, so the view still receives it.
    return false;
  }
}
