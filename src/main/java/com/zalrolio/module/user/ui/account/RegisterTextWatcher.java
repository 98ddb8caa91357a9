/*
 * Limits the register nickname and drives the start button: the text before each edit is saved, an
 * over-long nickname is put back to it, and otherwise the button follows the password field.
 */
package com.zalrolio.module.user.ui.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class RegisterTextWatcher implements TextWatcher {
  final RegisterActivity activity;

  RegisterTextWatcher(RegisterActivity activity) {
    this.activity = activity;
  }

  /**
   * 这个方法内部主要用户处理处理在编辑框文本改变（或即将改变）之前的事情
   */
  @Override
  public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    // activity.phone holds the pre-edit text, which afterTextChanged restores when the limit is
    // exceeded.
    activity.phone = charSequence.toString();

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
    if (editable.length() > 0) {
      try {
        String str = activity.mEtNickname.getText().toString().trim();
        // Example: in GBK a Chinese character takes 2 bytes and ASCII 1, so 12 Chinese characters
        // (24 bytes) pass and a 13th is rejected.
        if (str.getBytes("GBK").length > 24) {
          // 超长时恢复为修改前的昵称
          activity.mEtNickname.setText(activity.phone);
          return;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      String str = activity.mEtPassword.getText().toString().trim();

      if (TextUtils.isEmpty(str)) {
        activity.mBtnStart.setEnabled(false);// 为空，设置不可用
      } else {
        activity.mBtnStart.setEnabled(true);// 有内容，设置可用
      }
    } else {
      activity.mBtnStart.setEnabled(false);
    }

  }
}
