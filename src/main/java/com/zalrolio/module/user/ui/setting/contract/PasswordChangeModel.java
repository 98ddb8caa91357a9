/*
 * Model contract for a user ID's password: set a new one alone, or change it given the old one,
 * with results delivered through a JsonCallback.
 */
package com.zalrolio.module.user.ui.setting.contract;

import app.net.callback.JsonCallback;
import com.zalrolio.common.base.mvp.BaseModel;

public interface PasswordChangeModel extends BaseModel {

    void setNewPassword(long userId, String password, JsonCallback callback);

    void changePassword(long userId, String oldPassword, String newPassword, JsonCallback callback);

}
