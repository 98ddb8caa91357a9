/*
 * Listener for the code view in ThirdLoginBindActivity that acts only when the code reaches four
 * characters. If the trimmed typed phone still equals savedPhone and areaCode equals
 * savedAreaCode, it asks LoginPresenter to bind the third-party account using that code. Otherwise
 * it shows the code-error toast.
 */
package com.zalrolio.module.user.ui.account;

import android.util.Log;

import app.util.ToastUtils;
import com.zalrolio.common.widget.verifyCode.VerifyCodeView;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.ui.account.presenter.LoginPresenter;

class ThirdLoginVCodeListener implements VerifyCodeView.OnTextChangeListener {
  final ThirdLoginBindActivity activity;

  ThirdLoginVCodeListener(ThirdLoginBindActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(String code) {
    Log.d("test110", "afterTextChanged-----" + code);
    if (code.length() == 4) {
      if (activity.mEtPhone.getText().toString().trim().equals(activity.savedPhone)
              && activity.areaCode.equals(activity.savedAreaCode)) {
        ((LoginPresenter) activity.presenter).bindThirdUser(activity.thirdPlatform, activity.openId, activity.accessToken, activity.areaCode, activity.phone, code);
      } else {
        ToastUtils.showPlainToastRes(R.string.login_v_code_error);
      }
    }
  }
}
