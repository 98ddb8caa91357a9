/*
 * Model contract with one parameterless load of push settings, reported through a JsonCallback.
 */
package com.zalrolio.module.user.ui.setting.contract;

import app.net.callback.JsonCallback;
import com.zalrolio.common.base.mvp.BaseModel;

public interface PushSettingsModel extends BaseModel {

    void loadSettings(JsonCallback callback);
}
