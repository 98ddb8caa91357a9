/*
 * Turns OSS byte counts into a percentage and forwards it to the uploader's ProgressCallback when
 * one is set.
 */
package com.zalrolio.common.service;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.facebook.stetho.common.LogUtil;

class UploadProgressListener implements OSSProgressCallback<PutObjectRequest> {

    final FileUploader uploader;

    UploadProgressListener(FileUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        LogUtil.d("currentSize: " + currentSize + " totalSize: " + totalSize);
        // currentSize * 1.0 forces double division, so 512 of 2048 bytes gives 0.25 * 100 = 25.0.
        // With a totalSize of 0, the result is NaN or Infinity rather than an exception.
        double p = currentSize * 1.0 / totalSize * 100;
        if (uploader.progressListener != null) {
            uploader.progressListener.onProgress(p);
        }
    }
}
