/*
 * Handles the response to an IM token request. Only code 200 is acted on. The body is parsed for
 * im_token, which is kept on the owning WsConnManager and, if non-empty, in UserSession. A connect
 * is then started when a stored token and an IM id exist and the socket client is absent or in
 * state 1, 4 or 5. Other codes, finish and failure are ignored.
 */
package com.zalrolio.common.imsdk;

import app.net.callback.JsonCallback;
import app.util.StringUtils;
import app.util.UserSession;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.base.BaseApplication;

class ImTokenCallback extends JsonCallback<String> {

    final WsConnManager owner;

    ImTokenCallback(WsConnManager manager) {
        this.owner = manager;
    }

    @Override
    public void onResult(boolean success, int code, String message, Object data, String body) {
        if (code == 200) {
            JSONObject jsonObject = JSON.parseObject(body);
            String strImToken = jsonObject.getString("im_token");
            // appKey takes the parsed value even when it is null or empty. The stored session
            // token is only overwritten by a non-empty one, so an earlier stored token survives an
            // empty response.
            owner.appKey = strImToken;
            Log.e("WsConnManager", "error.unauthorized：");
            if (!StringUtils.isEmpty(strImToken)) {
                UserSession.setImToken(BaseApplication.getApplication(), strImToken);
            }
            // The stored token is checked here, not strImToken, so an older stored token still
            // allows a connect when the response carried none.
            if (!TextUtils.isEmpty(UserSession.getImToken(BaseApplication.getApplication())) && UserSession.getImId(BaseApplication.getApplication()) != 0) {
                if (WsConnManager.instance.getWsClient() == null || WsConnManager.instance.getWsClient().getState() == 4 || WsConnManager.instance.getWsClient().getState() == 5 || WsConnManager.instance.getWsClient().getState() == 1) {
                    owner.connect();
                }
            }
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFailed(Object data, Exception e) {

    }
}
