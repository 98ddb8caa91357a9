/*
 * Keeps the password-login button in step with the inputs: after each edit it enables buttonHelper
 * only when the watched text and the trimmed phone number are both non-empty.
 */
package com.zalrolio.module.user.ui.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class PwdLoginPhoneTextWatcher implements TextWatcher {
  final PwdLoginActivity activity;

  PwdLoginPhoneTextWatcher(PwdLoginActivity activity) {
    this.activity = activity;
  }

  /**
   * 这个方法内部主要用户处理处理在编辑框文本改变（或即将改变）之前的事情
   */
  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


  }

  /**
   * 这个方法内部主要用户处理处理在编辑框文本改变的同时的事情
   */
  @Override
  public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


  }

  /**
   * 这个方法内部主要用户处理处理在编辑框文本改变之后的事情
   */
  @Override
  public void afterTextChanged(Editable editable) {
    // Example: text typed here while the phone field holds only spaces trims the phone to empty,
    // so the button stays disabled.
    if (editable.length() > 0) {
      String str = activity.mEtPhoneNumber.getText().toString().trim();
      if (TextUtils.isEmpty(str)) {
        activity.buttonHelper.setEnabled(false);
      } else {
        activity.buttonHelper.setEnabled(true);
      }
    } else {
      // An emptied watched field disables the button whatever the phone field holds.
      activity.buttonHelper.setEnabled(false);
    }

  }
}
