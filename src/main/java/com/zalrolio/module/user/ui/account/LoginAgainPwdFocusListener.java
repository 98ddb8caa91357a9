/*
 * Swaps the password field's hint as its focus changes. Gaining focus sets the hint to a single
 * space and opens the keyboard; losing focus restores the hint passed in at construction.
 */
package com.zalrolio.module.user.ui.account;

import android.view.View;

import app.util.KeyboardUtils;

class LoginAgainPwdFocusListener implements View.OnFocusChangeListener {
  final LoginAgainActivity activity;

  final String hint;

  LoginAgainPwdFocusListener(LoginAgainActivity activity, String hint) {
    this.activity = activity;
    this.hint=hint;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    if(hasFocus){
      activity.mEtPwd.setHint(" ");
      KeyboardUtils.showKeyboard(activity.mEtPwd);
    }else{
      activity.mEtPwd.setHint(hint);
    }
  }
}
