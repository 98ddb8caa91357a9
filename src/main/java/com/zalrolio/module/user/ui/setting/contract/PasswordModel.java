/*
 * Model contract for SMS-based password reset: request a verification code for a phone, then reset
 * using that code and the new password.
 */
package com.zalrolio.module.user.ui.setting.contract;

import app.net.callback.JsonCallback;
import com.zalrolio.common.base.mvp.BaseModel;

public interface PasswordModel extends BaseModel {
    void sendSmsCode(String countryCode, String phone, JsonCallback callback);

    void resetPassword(String password, String vcode, String countryCode, String phone, JsonCallback callback);
}
