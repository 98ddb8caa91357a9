/*
 * Declares three profile requests: a file upload that uses an RxStringCallback, and a user-info
 * query and a password change that both use a JsonCallback.
 */
package com.zalrolio.module.user.ui.account.contract;

import app.net.callback.JsonCallback;

import com.zalrolio.common.base.mvp.BaseModel;
import com.tamic.novate.callback.RxStringCallback;

import java.io.File;

public interface UploadPresenter extends BaseModel {
    void uploadFile(File file, RxStringCallback rxStringCallback);

    void queryUserInfo(long uId, String file, JsonCallback RespUser);

    void updatePassword(String old, String newPassword, JsonCallback Simp);
}
