/*
 * Model contract with a single request whose result arrives through the JsonCallback passed in.
 */
package com.zalrolio.module.user.ui.setting.contract;

import app.net.callback.JsonCallback;
import com.zalrolio.common.base.mvp.BaseModel;

public interface LogoutModel extends BaseModel {
    // 账号注销
    void logout(JsonCallback callback);
}
