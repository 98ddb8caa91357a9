/*
 * Builds a JSON body with update_type fixed to scan_code and the scanned qr_token, and sends it as
 * a PATCH to auth/qrcode on the alternate API base URL, passing the reply to the caller's
 * callback.
 */
package com.zalrolio.module.main.ui.scan.login;

import com.alibaba.fastjson.JSONObject;
import com.zalrolio.module.main.ui.scan.login.contract.ScanCodeModel;

import app.net.HttpClient;
import app.net.ServerConfig;
import app.net.callback.JsonCallback;

public class ScanCodeModelImpl implements ScanCodeModel {
    @Override
    public void scanCode(String qr_token, JsonCallback callback) {
        HttpClient httpClient= HttpClient.getInstance();
        // The base URL is set on the client from getInstance before every request rather than
        // once.
        httpClient.setBaseUrl(ServerConfig.getApiAltBaseUrl());
        JSONObject param=new JSONObject();
        param.put("update_type","scan_code");
        param.put("qr_token",qr_token);
        httpClient.patchJson("auth/qrcode",param.toString(), callback);
    }
}
