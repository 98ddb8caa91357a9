/*
 * Uploads a chat file to OSS storage and reports the outcome through the UploadCallback and
 * ProgressCallback set on it. uploadWithAuthCheck first checks whether the stored STS credentials
 * are older than 30 minutes. If they are, it fetches new ones through an OssAuthCallback, which
 * saves them and calls initClientAndUpload; otherwise it calls initClientAndUpload directly.
 * initClientAndUpload builds a new client from the stored credentials and endpoint, and doUpload
 * then builds the object key and starts an asynchronous put. The put's progress goes to
 * UploadProgressListener and its result to UploadResultListener.
 */
package com.zalrolio.common.service;

import app.net.HttpClient;
import app.util.OssKeyStore;
import app.util.UserSession;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.zalrolio.common.base.BaseApplication;
import com.facebook.stetho.common.LogUtil;
import com.hjq.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;

public class FileUploader {

    /**
     * Created anew by every initClientAndUpload call. doUpload relies on it having been set there
     * first.
     */
    private OSS ossClient;

    /**
     * Read by UploadProgressListener, which skips it when null.
     */
    ProgressCallback progressListener;

    /**
     * OssAuthCallback and UploadResultListener call this without a null check, so setCallback must
     * be called before an upload starts.
     */
    UploadCallback callback;

    ArrayList<File> pendingFiles = new ArrayList<>();

    /**
     * The saved time is in milliseconds, and 1000 * 60 * 30 is 1,800,000 ms. Credentials saved 31
     * minutes ago trigger a refresh from file_auths, while ones saved 10 minutes ago are reused as
     * they are.
     */
    public void uploadWithAuthCheck(File file, String chatType, long targetId) {
        // 先判断授权是否过期
        if (System.currentTimeMillis() - OssKeyStore.getSavedTime() > 1000 * 60 * 30) {
            HttpClient.getInstance().get(
                    "file_auths",
                    new OssAuthCallback(this, file, chatType, targetId));
        } else {
            initClientAndUpload(file, chatType, targetId);
        }
    }

    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    public void initClientAndUpload(File file, String chatType, long targetId) {
        // Credentials are read from OssKeyStore on each call, so keys that OssAuthCallback saved
        // just before this call are the ones used.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                OssKeyStore.getAccessKeyId(),
                OssKeyStore.getAccessKeySecret(),
                OssKeyStore.getSecurityToken());
        ClientConfiguration config = new ClientConfiguration();
        // Sets 15-second connect and socket timeouts, up to 8 concurrent requests and 2 retries on
        // error.
        config.setConnectionTimeout(15 * 1000);
        config.setSocketTimeout(15 * 1000);
        config.setMaxConcurrentRequest(8);
        config.setMaxErrorRetry(2);
        ossClient = new OSSClient(BaseApplication.getApplication(), OssKeyStore.getEndpoint(), credentialProvider, config);

        doUpload(file, chatType, targetId);
    }


    public void doUpload(File file, String chatType, long targetId) {
        // A null file returns without firing either callback.
        if (file == null) {
            return;
        }
        String objectKey = "";
        // Group keys put the target id before the current IM user id, and single-chat keys put the
        // user id first. For example, group 42, user 7 and photo.jpg at time T give
        // android/group/42/7/T.jpg.
        if (TextUtils.equals("GROUP", chatType)) {
            // A name with no dot, such as README, is stored with a .txt suffix. Otherwise the text
            // from the last dot onward, for example .jpg, is kept as the suffix.
            if (file.getName().lastIndexOf(".") == -1) {
                objectKey = "android"
                        + "/group/" + targetId + "/"
                        + UserSession.getImUserId(BaseApplication.getApplication()) + "/"
                        + System.currentTimeMillis() + ".txt";
            } else {
                objectKey = "android"
                        + "/group/" + targetId + "/"
                        + UserSession.getImUserId(BaseApplication.getApplication()) + "/"
                        + System.currentTimeMillis() + file.getName().substring(file.getName().lastIndexOf("."));
            }

        } else {
            if (file.getName().lastIndexOf(".") == -1) {
                objectKey = "android"
                        + "/single/" + UserSession.getImUserId(BaseApplication.getApplication()) + "/"
                        + targetId + "/"
                        + System.currentTimeMillis() + ".txt";
            } else {
                objectKey = "android"
                        + "/single/" + UserSession.getImUserId(BaseApplication.getApplication()) + "/"
                        + targetId + "/"
                        + System.currentTimeMillis() + file.getName().substring(file.getName().lastIndexOf("."));
            }

        }

        if (objectKey == null || objectKey.equals("")) {
            ToastUtils.show("文件名不能为空");
            return;
        }

        PutObjectRequest put = new PutObjectRequest(OssKeyStore.getBucket(), objectKey, file.getPath());
        // The path is checked only after the request is built, and an empty path returns without
        // firing any callback.
        if (file.getPath() == null || file.getPath().equals("")) {
            LogUtil.d("请选择图片....");
            return;
        }
        LogUtil.d("正在上传中....");

        put.setProgressCallback(new UploadProgressListener(this));

        // The put runs asynchronously, so this method returns at once. The result reaches the
        // UploadCallback later, together with this objectKey.
        ossClient.asyncPutObject(put, new UploadResultListener(this, objectKey));
    }

    /**
     * onSuccess receives the bucket URL joined with the object key; onFailure carries no detail.
     */
    public interface UploadCallback {
        void onSuccess(String key);
        void onFailure();
    }

    /**
     * The value is a percentage, as computed by UploadProgressListener.
     */
    public interface ProgressCallback {
        void onProgress(double progress);
    }
}
