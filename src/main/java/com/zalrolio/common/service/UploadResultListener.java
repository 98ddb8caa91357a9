/*
 * Receives the result of the asynchronous put started by FileUploader.doUpload and reports it to
 * the uploader's UploadCallback. On success it passes a URL formed from the bucket URL and the
 * object key. On failure it calls onFailure first and then logs the client or service error
 * details.
 */
package com.zalrolio.common.service;

import app.util.OssKeyStore;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.facebook.stetho.common.LogUtil;

class UploadResultListener implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    final FileUploader uploader;

    /**
     * Needed because the success URL is built from this key, not from the put result.
     */
    final String objectKey;

    UploadResultListener(FileUploader uploader, String objectKey) {
        this.uploader = uploader;
        this.objectKey = objectKey;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        LogUtil.d("UploadSuccess");
        // The URL is plain concatenation of buildBucketUrl() and the key; keys from doUpload start
        // with android and have no leading slash.
        uploader.callback.onSuccess(OssKeyStore.buildBucketUrl() + objectKey);
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        // 请求异常
        LogUtil.d("UploadFailure");
        // The callback fires before any logging. Both exceptions are checked separately, because
        // either one, both or neither may be set.
        uploader.callback.onFailure();
        if (clientExcepion != null) {
            // 本地异常如网络异常等
            LogUtil.e("UploadFailure：表示向OSS发送请求或解析来自OSS的响应时发生错误。\n" +
                    "  *例如，当网络不可用时，这个异常将被抛出");
            clientExcepion.printStackTrace();
        }
        if (serviceException != null) {
            // 服务异常。
            LogUtil.e("UploadFailure：表示在OSS服务端发生错误");
            // Logs the service error code, request id, host id and raw message, each under its own
            // label.
            LogUtil.e("ErrorCode", serviceException.getErrorCode());
            LogUtil.e("RequestId", serviceException.getRequestId());
            LogUtil.e("HostId", serviceException.getHostId());
            LogUtil.e("RawMessage", serviceException.getRawMessage());
        }
    }
}
