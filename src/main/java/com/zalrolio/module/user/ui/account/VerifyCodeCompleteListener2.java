/*
 * Reacts to edits in the login screen's verification-code view. Once four characters are entered,
 * it attempts a code login through the LoginPresenter, or it shows a toast when the inputs changed
 * since sending or too many failures were recorded.
 */
package com.zalrolio.module.user.ui.account;

import com.zalrolio.common.widget.verifyCode.VerifyCodeView;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.ui.account.presenter.LoginPresenter;

import app.util.ToastUtils;

class VerifyCodeCompleteListener2 implements VerifyCodeView.OnTextChangeListener {
    final LoginActivity activity;

    VerifyCodeCompleteListener2(LoginActivity loginactivity) {
        activity = loginactivity;
    }

    @Override
    public void onTextChanged(String code) {
        // Input of any length other than 4 is ignored, so partial entry does nothing.
        if (code.length() == 4) { // 输入完成
            // The current phone number and area code must match those the code was sent to. For
            // example, editing the number after sending leads to the error toast instead of a
            // login.
            if (activity.mEtPhone.getText().toString().trim().equals(activity.sentPhoneNumber)
                    && activity.areaCode.equals(activity.sentAreaCode)) { // 当前地区号和手机号未做更改

                // At 5 or more recorded failures, a toast replaces the login call. This listener
                // only reads the count and never changes it.
                if (activity.verifyErrorCount >= 5) {
                    ToastUtils.showPlainToast("验证码错误超过5次");
                } else {
                    ((LoginPresenter) activity.presenter).login(activity.areaCode, activity.phoneNumber, code, "vcode");
                }
            } else {
                ToastUtils.showPlainToastRes(R.string.login_v_code_error);
            }
        }
    }
}
