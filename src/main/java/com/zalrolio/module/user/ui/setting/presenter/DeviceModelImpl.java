/*
 * Issues the device requests under users/<id>/devices: a rename that posts JSON, a delete, and a
 * list fetch. DevicePresenterImpl passes each one the callback that reports back to the view.
 */
package com.zalrolio.module.user.ui.setting.presenter;

import app.net.HttpClient;
import app.net.callback.JsonCallback;
import app.util.UserSession;

import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.module.user.ui.setting.contract.DeviceModel;

public class DeviceModelImpl implements DeviceModel {
    @Override
    public void updateDevice(long id, int deviceId, String name, JsonCallback callback) {
        // The body carries only the new name. For example, id 42, deviceId 7 and name "Phone" post
        // {"name":"Phone"} to users/42/devices/7.
        JSONObject json = new JSONObject();
        json.put("name", name);
        HttpClient.getInstance().postJson(String.format("users/%s/devices/%s",id,deviceId),json.toString() ,callback);

    }

    @Override
    public void deleteDevice(long userId, int deviceId, JsonCallback callback) {
        // The delete goes to the same per-device path with an empty body.
        HttpClient.getInstance().deleteJson(String.format("users/%s/devices/%s", userId, deviceId), "", callback);
    }

    @Override
    public void getDeviceList(long id, JsonCallback callback) {
        // The list path uses the session's IM user id; the id argument does not appear in the
        // request.
        long id1 = UserSession.getImUserId(BaseApplication.getApplication());
        HttpClient.getInstance().get(String.format("users/%s/devices", id1), callback);
    }
}
