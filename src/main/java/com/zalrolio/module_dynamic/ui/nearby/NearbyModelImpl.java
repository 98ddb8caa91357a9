/*
 * Sends the three nearby requests through the shared HTTP client. Each path is built from a user
 * id, and the caller's callback is handed straight to the client, which later delivers the reply
 * to it.
 */
package com.zalrolio.module_dynamic.ui.nearby;

import app.net.HttpClient;
import app.net.callback.JsonCallback;
import app.util.UserSession;

import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.module_dynamic.ui.nearby.contract.NearbyModel;

/***
 * <pre>
 *     desc   : 附近人数据操作实现类
 * </pre>
 */
public class NearbyModelImpl implements NearbyModel {

    @Override
    public void updateLocation(long userId,  double longitude, double latitude, JsonCallback callback) {
        final JSONObject obj = new JSONObject();
        obj.put("longitude", longitude);
        obj.put("latitude", latitude);
        // For user 42, this posts a JSON body with the keys longitude and latitude to
        // users/42/locations.
        HttpClient.getInstance().postJson(String.format("users/%s/locations", userId), obj.toString(), callback);
    }

    @Override
    public void getPeopleNearby(long userId, JsonCallback callback) {
        // Always queries around the signed-in user, not the passed id
        long user=  UserSession.getImUserId(BaseApplication.getApplication());
        // The result count and distance are fixed at 20 and 100. For signed-in user 7, the path is
        // users/7/people_nearby?limit=20&dist=100.
        HttpClient.getInstance().get(String.format("users/%s/people_nearby?limit=%s&dist=%s", user, 20,  100), callback);
    }

    @Override
    public void deleteLocation(long userId, JsonCallback callback) {
        // Uses the same path as the upload, but sends a delete with an empty body.
        HttpClient.getInstance().deleteJson(String.format("users/%s/locations", userId), "", callback);
    }
}
