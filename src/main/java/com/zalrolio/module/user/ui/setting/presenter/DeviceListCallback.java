/*
 * Delivers the fetched device list to the DevicePresenterImpl view. Non-200 codes or a null body
 * go to onError, and onFinish dismisses the loading indicator.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import app.net.callback.JsonCallback;

import com.zalrolio.common.bean.DeviceList;
import com.facebook.stetho.common.LogUtil;

class DeviceListCallback extends JsonCallback<DeviceList> {
    final DevicePresenterImpl presenter;

    DeviceListCallback(DevicePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(boolean success, int errorCode, String error, Object tag, DeviceList result) {
        if (errorCode == 200 && result != null) {
            presenter.getView().getDevicelistSuc(result);
            // Logs the error string after a successful delivery; on this path it is whatever the
            // client passed alongside the 200 code.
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
