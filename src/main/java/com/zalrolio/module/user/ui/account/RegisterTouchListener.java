/*
 * Hides the soft keyboard through AccountNavigator on any touch of its view, returning false so
 * the view still handles the event itself.
 */
package com.zalrolio.module.user.ui.account;

import android.view.MotionEvent;
import android.view.View;

import com.zalrolio.module.user.ui.account.keyboard.AccountNavigator;

class RegisterTouchListener implements View.OnTouchListener {
  final RegisterActivity activity;

  RegisterTouchListener(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    AccountNavigator.hideKeyboard(activity);
    return false;
  }
}
