/*
 * Declares the account requests behind sign-in: password login, registration, sending a
 * verification code, binding a third-party account, resetting a password and fetching recent
 * devices. Every method returns void and takes a JsonCallback as its last parameter.
 */
package com.zalrolio.module.user.ui.account.contract;

import app.net.callback.JsonCallback;

import com.zalrolio.common.base.mvp.BaseModel;

public interface AccountPresenter extends BaseModel {
    void loginByPassword(String account, String password, String cc, String param1, JsonCallback respUserJsonCallback);

    void registerAccount(String account, String password, String password2, String verify_code, String from, String s, JsonCallback respUserJsonCallback);

    void sendVerifyCode(String account, String type, JsonCallback SimpleResponse);

    void bindThirdAccount(String oId, String token, String userToken, JsonCallback Simp);

    void resetPassword(String account, String verify_code, String type, JsonCallback Simp);

    void fetchLastDevices(JsonCallback RespDeviceLast);
}
