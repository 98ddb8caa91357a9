/*
 * Starts a login as soon as the verification-code view holds four characters. It passes the
 * activity's country code and phone, with the code typed as vcode, to the LoginPresenter.
 */
package com.zalrolio.module.user.ui.account;

import android.util.Log;

import app.util.ToastUtils;

import com.zalrolio.common.widget.verifyCode.VerifyCodeView;
import com.zalrolio.module.user.ui.account.presenter.LoginPresenter;

class VCodeLoginAgainCodeListener implements VerifyCodeView.OnTextChangeListener {
  final VCodeLoginAgainActivity activity;

  VCodeLoginAgainCodeListener(VCodeLoginAgainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(String str) {
    Log.d("test110", "afterTextChanged-----" + str);

    // Shorter or longer text does nothing, so only an exact four-character code triggers a
    // request.
    if (str.length() == 4) {
      // Example: with errorCount at 5 or more a full code only shows the toast and no login is
      // sent.
      if (activity.errorCount >= 5) {
        ToastUtils.showPlainToast("验证码错误超过5次");
        return;
      }
      ((LoginPresenter) activity.presenter).login(activity.countryCode, activity.phone,
          str, "vcode");
    }
  }
}
