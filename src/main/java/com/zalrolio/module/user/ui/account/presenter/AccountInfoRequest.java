/*
 * Network side of AccountInfoPresenter: it sets a password, updates the nickname and avatar, and
 * uploads a file, all through the HttpClient singleton.
 */
package com.zalrolio.module.user.ui.account.presenter;

import app.net.HttpClient;
import app.net.ServerConfig;
import app.net.callback.JsonCallback;
import app.util.StringUtils;
import app.util.UserSession;

import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.module.user.ui.account.contract.UploadPresenter;
import com.tamic.novate.callback.RxStringCallback;

import java.io.File;

public class AccountInfoRequest implements UploadPresenter {

    @Override
    public void queryUserInfo(long id, String pwd, JsonCallback callback) {
        HttpClient httpClient = HttpClient.getInstance();
        httpClient.setBaseUrl(ServerConfig.getApiAltBaseUrl());
        JSONObject params = new JSONObject();
        // The same value fills both new_password and repeat_password. The numeric id is formatted
        // into the path, for example users/7/password.
        params.put("new_password",pwd);
        params.put("repeat_password",pwd);
        httpClient.postJson(String.format("users/%s/password",id),  params.toString(), callback);
    }

    @Override
    public void updatePassword(String nickname,String avatar,JsonCallback callback) {
        // No base URL is set here, so this request uses whatever host the singleton was last
        // pointed at.
        HttpClient httpClient = HttpClient.getInstance();
        JSONObject params = new JSONObject();
        params.put("nickname",nickname);
        // The avatar key is left out when avatar is null or empty, while nickname is always put.
        if(!StringUtils.isEmpty(avatar)) {
            params.put("avatar", avatar);
        }
        // The target is the stored IM user id with a trailing slash, for example users/42/.
        long imUserId = UserSession.getImUserId(BaseApplication.getApplication());
        httpClient.postJson("users/"+imUserId+"/",  params.toString(), callback);
    }

    @Override
    public void uploadFile(File file, RxStringCallback callback) {
        // Uploads report through an RxStringCallback instead of a JsonCallback, so
        // UploadFileCallback parses the reply itself.
        HttpClient.getInstance().uploadFile(file, callback);
    }
}
