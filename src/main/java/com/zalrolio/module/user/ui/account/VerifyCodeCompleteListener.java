/*
 * Watches the verification code input. Once exactly four characters have been entered, it opens
 * SetPwdAgainNActivity with the code and waits for a result.
 */
package com.zalrolio.module.user.ui.account;

import android.content.Intent;

import com.zalrolio.common.widget.verifyCode.VerifyCodeView;

class VerifyCodeCompleteListener implements VerifyCodeView.OnTextChangeListener {

  final SetPwdAgainActivity activity;

  VerifyCodeCompleteListener(SetPwdAgainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(String s) {
    // For example, "123" does nothing, while "1234" starts the activity with the vCode extra
    // "1234" and request code 1001.
    if(s.length()==4){
      Intent intent = new Intent(activity,SetPwdAgainNActivity.class);
      intent.putExtra("vCode",s);
      activity.startActivityForResult(intent,1001);
    }
  }
}
