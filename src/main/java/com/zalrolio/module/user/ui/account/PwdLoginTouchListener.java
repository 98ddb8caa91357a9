/*
 * On any touch of its view, hides the soft keyboard from both the password and the phone fields.
 */
package com.zalrolio.module.user.ui.account;

import android.view.MotionEvent;
import android.view.View;

import app.util.KeyboardUtils;

class PwdLoginTouchListener implements View.OnTouchListener {

  final PwdLoginActivity activity;

  PwdLoginTouchListener(PwdLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    KeyboardUtils.hideKeyboard((View) activity.mEtPassword);
    KeyboardUtils.hideKeyboard((View) activity.mEtPhoneNumber);

    // Returns false so the touch stays unconsumed and normal handling continues.
    return false;
  }
}
