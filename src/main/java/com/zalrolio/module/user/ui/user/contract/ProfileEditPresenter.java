/*
 * Profile edit operations, each taking the new value plus a callback that receives the outcome;
 * every method but uploadFile reports through a JsonCallback.
 */
package com.zalrolio.module.user.ui.user.contract;

import app.net.callback.JsonCallback;

import com.zalrolio.common.base.mvp.BaseModel;
import com.tamic.novate.callback.RxStringCallback;

import java.io.File;

/**
 * 个人信息
 */

public interface ProfileEditPresenter extends BaseModel {
    /**
     * The avatar is updated from a path string, not a File; only uploadFile takes a File, and it
     * answers through an RxStringCallback instead.
     */
    void updateAvatar(String ossPath, JsonCallback callback);
    //更新性别
    void updateSex(String sex,  JsonCallback callback);
    //更新id
    void updateId(String id,  JsonCallback callback);
    //更新生日
    void updateBirthday(String date,  JsonCallback callback);
    //更新个性签名
    void updateProfile(String profile,  JsonCallback callback);
    //更新 用户地址
    void updateAddress(String date,  JsonCallback callback);
    //上传文件
    void uploadFile(File identitySrc, RxStringCallback stringCallback);
    //更新昵称
    void updateNickname(String nickname, JsonCallback jsonCallback);
}
