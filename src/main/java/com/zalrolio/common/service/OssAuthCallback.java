/*
 * Keeps the file, chat type and target id of a pending upload while the credential request runs. A
 * missing entity or a failed request goes to the uploader's onFailure.
 */
package com.zalrolio.common.service;

import app.net.callback.JsonCallback;
import app.util.OssKeyStore;

import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.bean.OSSkeyInfo;

import java.io.File;

/**
 * Fetches OSS credentials before an upload. On a successful result the upload resumes with the same file,
 * chat type and target.
 */
class OssAuthCallback extends JsonCallback<OSSkeyInfo> {

    final FileUploader uploader;

    final File file;

    final String chatType;

    final long targetId;

    OssAuthCallback(FileUploader uploader, File file, String chatType, long targetId) {
        this.uploader = uploader;
        this.file = file;
        this.chatType = chatType;
        this.targetId = targetId;
    }

    @Override
    public void onResult(boolean success, int code, String msg, Object data, OSSkeyInfo entity) {
        // A null entity counts as failure even when success is true, and no keys are saved in that
        // case.
        if (entity == null) {
            uploader.callback.onFailure();
            return;
        }
        // Keys must be stored before initClientAndUpload, because that method reads its
        // credentials from OssKeyStore.
        OssKeyStore.saveOssKey(BaseApplication.getApplication(), entity);
        uploader.initClientAndUpload(file, chatType, targetId);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFailed(Object tag, Exception e) {
        uploader.callback.onFailure();
    }
}
