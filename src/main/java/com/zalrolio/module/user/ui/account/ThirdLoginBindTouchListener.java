/*
 * Touch listener for ThirdLoginBindActivity that hides the keyboard through two helpers on every
 * touch.
 */
package com.zalrolio.module.user.ui.account;

import android.view.MotionEvent;
import android.view.View;

import app.util.KeyboardUtils;

import com.zalrolio.module.user.ui.account.keyboard.AccountNavigator;

class ThirdLoginBindTouchListener implements View.OnTouchListener {
  final ThirdLoginBindActivity activity;

  ThirdLoginBindTouchListener(ThirdLoginBindActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
      AccountNavigator.hideKeyboard(activity);
      KeyboardUtils.hideKeyboard(activity.mViewVCode);
    // Returning false leaves the event unconsumed, so the touched view still handles it.
    return false;
  }
}
