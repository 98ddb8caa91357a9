/*
 * Handles the response to a device delete by parsing the body as JSON and passing the device id
 * and its "mac" field to the view's delteDevice. Failures go to onError, and onFinish dismisses
 * loading.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.callback.JsonCallback;

class DeleteDeviceCallback extends JsonCallback<String> {
    final DevicePresenterImpl presenter;
    /**
     * Kept from the request so the view learns which device was removed; the response supplies
     * only the mac.
     */
    final int deviceId;

    DeleteDeviceCallback(DevicePresenterImpl presenter, int deviceId) {
        this.presenter = presenter;
        this.deviceId = deviceId;
    }

    @Override
    public void onResult(boolean success, int errorCode, String error, Object tag, String result) {
        if (errorCode == 200 && result != null) {
            try {
                JSONObject json = new JSONObject(result);
                // org.json getString throws JSONException when "mac" is missing, and the
                // constructor throws it when the body is not JSON. The exception is only printed,
                // so the view gets neither delteDevice nor onError; only onFinish runs afterwards.
                String mac = json.getString("mac");
                presenter.getView().delteDevice(deviceId, mac);

            } catch (JSONException e) {
                e.printStackTrace();
            }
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
