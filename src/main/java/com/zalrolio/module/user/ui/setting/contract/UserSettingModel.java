/*
 * Model contract to fetch push settings and to update a single key to an int value, both through a
 * JsonCallback.
 */
package com.zalrolio.module.user.ui.setting.contract;

import app.net.callback.JsonCallback;
import com.zalrolio.common.base.mvp.BaseModel;

public interface UserSettingModel extends BaseModel {

    void fetchPushSettings(JsonCallback callback);

    void updatePushSettings(String key, int value, JsonCallback callback);
}
