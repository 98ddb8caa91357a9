/*
 * Declares a single third-party login request whose last parameter is the JsonCallback for its
 * response.
 */
package com.zalrolio.module.user.ui.account.contract;

import app.net.callback.JsonCallback;

import com.zalrolio.common.base.mvp.BaseModel;

public interface ThirdLoginPresenter extends BaseModel {
    void loginWithThirdParty(String oId, String number, String token, String username, JsonCallback th);
}
