/*
 * Checks the bind-phone form in a fixed order: first the phone number against the stored area
 * code, then the code's presence, then its length. Each failure shows a toast and returns early.
 * Only when every check passes does it ask the phone presenter to update the number.
 */
package com.zalrolio.module.user.ui.setting;

import android.view.View;

import app.util.StringUtils;
import app.util.ToastUtils;
import com.zalrolio.module.user.R;
import com.zalrolio.module.user.phone.PhoneUtils;
import com.zalrolio.module.user.ui.setting.presenter.PhonePresenterImpl;

/**
 * 提交验证码
 * 1. 再次校验输入的手机号; 验证码不为空
 */
class BindPhoneSetSubmitClickListener implements View.OnClickListener {

    final BindPhoneSetActivity activity;

    BindPhoneSetSubmitClickListener(BindPhoneSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Both inputs are trimmed, so a code of "12 " with spaces counts as two characters.
        String vCode = activity.mEtVCode.getText().toString().trim();
        String phone = activity.mEtPhone.getText().toString().trim();
        // The prefix is put in front of the trimmed number for validation, so a prefix of +86 and
        // the number 13800000000 are checked as +8613800000000.
        if (!PhoneUtils.isPhoneNumberValid(activity.areaCodePrefix + phone, activity.areaCode)) {
            ToastUtils.showPlainToast(activity.context, activity.getString(R.string.login_msg_format));
            return;
        }
        if (StringUtils.isEmpty(vCode)) {
            ToastUtils.showPlainToast("");
            return;
        }
        // Only a code of exactly four characters gets past this check; three or five characters
        // stop here with a toast.
        if (vCode.length() != 4) {
            ToastUtils.showPlainToast("");
            return;
        }

        ((PhonePresenterImpl) activity.presenter).updatePhone(activity.areaCodePrefix, phone, vCode);
    }

}
