/*
 * Sends profile updates as JSON bodies through the shared HttpClient, each addressed by the IM
 * user ID of the current session. Most requests post to users/<id>/ in one of two body shapes: a
 * direct field such as nickname, birthday, sex or avatar, or a key/value pair for address and
 * signature. The account alias is posted to users/<id>/account after the client is switched to the
 * alternate base URL. Replies go straight to the caller's callback.
 */
package com.zalrolio.module.user.ui.user.presenter;

import app.net.HttpClient;
import app.net.ServerConfig;
import app.net.callback.JsonCallback;
import app.util.UserSession;

import com.alibaba.fastjson.JSONObject;
import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.module.user.ui.user.contract.ProfileEditPresenter;
import com.tamic.novate.callback.RxStringCallback;

import java.io.File;

public class UserRepositoryImpl implements ProfileEditPresenter {

    /**
     * 上传文件
     */
    @Override
    public void uploadFile(File file, RxStringCallback callback) {
        // The upload reply arrives as a raw string through the callback rather than a parsed
        // object.
        HttpClient.getInstance().uploadFile(file, callback);
    }

    /**
     * 更新昵称
     */
    @Override
    public void updateAddress(String nName, JsonCallback callback) {
        HttpClient client = HttpClient.getInstance();
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("nickname", nName);
        // For IM user ID 1024 the path is users/1024/ with a body like {"nickname":"Ann"}.
        client.postJson("users/" + UserSession.getImUserId(BaseApplication.getApplication()).longValue() + "/",
                jsonParams.toString(), callback);
    }

    /**
     * 更新生日
     */
    @Override
    public void updateBirthday(String birthday, JsonCallback callback) {
        HttpClient client = HttpClient.getInstance();
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("birthday", birthday);
        client.postJson("users/" + UserSession.getImUserId(BaseApplication.getApplication()).longValue() + "/",
                jsonParams.toString(), callback);
    }

    /**
     * 更新地址
     */
    @Override
    public void updateId(String address, JsonCallback callback) {
        HttpClient client = HttpClient.getInstance();
        JSONObject jsonParams = new JSONObject();
        // Key/value shape: {"key":"address","value":"…"} names the field to set inside the body
        // instead of using it as the JSON key.
        jsonParams.put("key", "address");
        jsonParams.put("value", address);
        client.postJson("users/" + UserSession.getImUserId(BaseApplication.getApplication()).longValue() + "/",
                jsonParams.toString(), callback);
    }

    /**
     * 更新签名
     */
    @Override
    public void updateNickname(String signature, JsonCallback callback) {
        HttpClient client = HttpClient.getInstance();
        JSONObject jsonParams = new JSONObject();
        // Same key/value shape, with signature as the key.
        jsonParams.put("key", "signature");
        jsonParams.put("value", signature);
        client.postJson("users/" + UserSession.getImUserId(BaseApplication.getApplication()).longValue() + "/",
                jsonParams.toString(), callback);
    }

    /**
     * 更新性别
     */
    @Override
    public void updateProfile(String sex, JsonCallback callback) {
        HttpClient client = HttpClient.getInstance();
        JSONObject jsonParams = new JSONObject();
        // Direct field shape, e.g. {"sex":"male"}.
        jsonParams.put("sex", sex);
        client.postJson("users/" + UserSession.getImUserId(BaseApplication.getApplication()).longValue() + "/",
                jsonParams.toString(), callback);
    }

    /**
     * 更新头像
     */
    @Override
    public void updateSex(String avatar, JsonCallback callback) {
        HttpClient client = HttpClient.getInstance();
        JSONObject jsonParams = new JSONObject();
        // Direct field shape, e.g. {"avatar":"…"}, carrying the value the presenter passed in.
        jsonParams.put("avatar", avatar);
        client.postJson("users/" + UserSession.getImUserId(BaseApplication.getApplication()).longValue() + "/",
                jsonParams.toString(), callback);
    }

    /**
     * 更新账号ID
     */
    @Override
    public void updateAvatar(String accountAlias, JsonCallback callback) {
        HttpClient client = HttpClient.getInstance();
        // The base URL is set on the shared singleton instance before the request is built.
        client.setBaseUrl(ServerConfig.getApiAltBaseUrl());
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("account_alias", accountAlias);
        // For user ID 1024 this formats to users/1024/account with a body like
        // {"account_alias":"…"}.
        client.postJson(String.format("users/%s/account",
                        UserSession.getImUserId(BaseApplication.getApplication()).longValue()),
                jsonParams.toString(), callback);
    }
}
