/*
 * Model contract pairing an SMS code request with a reset call that takes the phone, the received
 * code and the country code.
 */
package com.zalrolio.module.user.ui.setting.contract;

import app.net.callback.JsonCallback;
import com.zalrolio.common.base.mvp.BaseModel;

public interface SmsModel extends BaseModel {
    void sendSmsCode(String countryCode, String phone, JsonCallback callback);

    void resetPassword(String phone, String vcode, String countryCode, JsonCallback callback);
}
