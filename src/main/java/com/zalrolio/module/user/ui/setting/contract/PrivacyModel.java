/*
 * Model contract with one request that fetches privacy settings for a user ID through a
 * JsonCallback.
 */
package com.zalrolio.module.user.ui.setting.contract;

import app.net.callback.JsonCallback;
import com.zalrolio.common.base.mvp.BaseModel;

public interface PrivacyModel extends BaseModel {
    void getPrivacy(long userId, JsonCallback callback);
}
