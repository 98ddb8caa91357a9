/*
 * Receives the Luban compression result for one chat message and uploads the compressed file. The
 * message, target and msgId are kept here so that the ImageUploadCallback it creates can reach
 * them through this object when the upload ends.
 */
package com.zalrolio.common.imsdk;

import com.zalrolio.common.dao.bean.ChatMessage;
import com.zalrolio.common.service.FileUploader;
import com.facebook.stetho.common.LogUtil;

import java.io.File;

import top.zibin.luban.OnCompressListener;

class ImageCompressListener implements OnCompressListener {
    final MessageManager owner;
    final ChatMessage message;
    final String targetId;
    final long msgId;

    ImageCompressListener(MessageManager owner, ChatMessage message, String targetId, long msgId) {
        this.owner = owner;
        this.message = message;
        this.targetId = targetId;
        this.msgId = msgId;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        FileUploader fileUploader = new FileUploader();

        fileUploader.setCallback(new ImageUploadCallback(this, file));
        //上传文件
        fileUploader.uploadWithAuthCheck(
                file,
                this.targetId,
                this.msgId);
        LogUtil.e("hao" + file.getAbsolutePath());
    }

    /**
     * Compression errors are ignored here, so the message's stored send state stays as it was.
     */
    @Override
    public void onError(Throwable th) {
    }

}
