/*
 * View callbacks for a device screen: the fetched DeviceList, and the ID and name of a device
 * after an update or delete.
 */
package com.zalrolio.module.user.ui.setting.contract;

import com.zalrolio.common.base.mvp.BaseView;
import com.zalrolio.common.bean.DeviceList;

public interface DeviceView extends BaseView {

    void getDevicelistSuc(DeviceList resp);

    void updateDeviceSuc(int deviceId, String deviceName);

    void delteDevice(int deviceId, String deviceName);
}
