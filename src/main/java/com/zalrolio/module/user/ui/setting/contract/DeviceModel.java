/*
 * Model contract for device requests keyed by user ID: list, rename and delete, each reporting its
 * outcome through the JsonCallback passed in.
 */
package com.zalrolio.module.user.ui.setting.contract;

import app.net.callback.JsonCallback;
import com.zalrolio.common.base.mvp.BaseModel;

public interface DeviceModel extends BaseModel {
    void getDeviceList(long userId, JsonCallback callback);

    void updateDevice(long userId, int deviceId, String deviceName, JsonCallback callback);

    void deleteDevice(long userId, int deviceId, JsonCallback callback);
}
