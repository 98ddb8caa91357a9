/*
 * Sends the two requests of the scan-login flow on the alternate API base URL: a PATCH to
 * auth/qrcode that changes a QR token's status, and a POST to a login-request path that approves
 * or rejects it. Both serialize a fastjson object to a string body and pass the reply to the given
 * callback.
 */
package com.zalrolio.module.main.ui.scan.login;

import com.alibaba.fastjson.JSONObject;
import com.zalrolio.module.main.ui.scan.login.contract.ScanLoginModel;

import app.net.HttpClient;
import app.net.ServerConfig;
import app.net.callback.JsonCallback;

public class ScanLoginModelImpl implements ScanLoginModel {
    @Override
    public void updateQrcodeStatus(String qr_token,String update_type,int auto_sync, JsonCallback callback) {
        HttpClient httpClient= HttpClient.getInstance();
        httpClient.setBaseUrl(ServerConfig.getApiAltBaseUrl());
        JSONObject param=new JSONObject();
        param.put("update_type",update_type);
        param.put("qr_token",qr_token);
        // auto_sync is sent as a number, unlike the string fields.
        param.put("auto_sync",auto_sync);
        httpClient.patchJson("auth/qrcode",param.toString(), callback);
    }

    @Override
    public void approveLoginRequest(String approve,int auto_sync, String reqid,JsonCallback callback) {
        HttpClient httpClient= HttpClient.getInstance();
        httpClient.setBaseUrl(ServerConfig.getApiAltBaseUrl());
        JSONObject param=new JSONObject();
        // This body carries no qr_token; the request is identified only by reqid in the path.
        param.put("approve",approve);
        param.put("auto_sync",auto_sync);
        // String.format puts reqid into the path, so reqid "42" gives auth/login_reqs/42, and a
        // null reqid gives auth/login_reqs/null.
        httpClient.postJson(String.format("auth/login_reqs/%s",reqid),param.toString(),callback);
    }
}
