/*
 * Confirms a device rename. Code 200 with a non-null body calls updateDeviceSuc with the stored
 * device id and third value, and anything else goes to onError; onFinish dismisses loading.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.RespNull;
import com.facebook.stetho.common.LogUtil;

class UpdateDeviceCallback extends JsonCallback<RespNull> {
    final DevicePresenterImpl presenter;
    final int deviceId;
    /**
     * DevicePresenterImpl fills this with the new name it sent in the request.
     */
    final String mac;

    UpdateDeviceCallback(DevicePresenterImpl presenter, int deviceId, String mac) {
        this.presenter = presenter;
        this.deviceId = deviceId;
        this.mac = mac;
    }

    @Override
    public void onResult(boolean success, int errorCode, String error, Object tag, RespNull result) {
        // Even though the body is a RespNull, a null result falls to onError.
        if (errorCode == 200 && result != null) {
            presenter.getView().updateDeviceSuc(deviceId, mac);
            LogUtil.e("dev" + error);
        } else {
            presenter.getView().onError(tag, error);
        }
    }

    @Override
    public void onFailed(Object tag, Exception e) {
        presenter.getView().onError(tag, msg);
    }

    @Override
    public void onFinish() {
        presenter.getView().dismissLoading();
    }
}
