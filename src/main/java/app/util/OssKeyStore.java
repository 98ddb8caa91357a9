/*
 * Stores upload credentials from an OSSkeyInfo (access key id and secret, security token, bucket,
 * endpoint) together with the save time in the "oss_key" SharedPrefs. Static getters read them
 * back through the application context. A missing string reads as "" and a missing time as 0, and
 * buildBucketUrl combines the bucket and endpoint into a base URL.
 */
package app.util;

import android.content.Context;

import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.bean.OSSkeyInfo;

public class OssKeyStore {



    public static void saveOssKey(Context context, OSSkeyInfo data) {
        SharedPrefs prefs = getPrefs(context);

        // data and data.getAuth() must be non-null, or a NullPointerException is thrown before
        // anything is stored.
        prefs.putString("access_key_secret", data.getAuth().getAccess_key_secret());
        prefs.putString("access_key_id", data.getAuth().getAccess_key_id());
        prefs.putString("security_token",data.getAuth().getSecurity_token());
        prefs.putString("bucket",data.getBucket());
        prefs.putString("endpoint",data.getEndpoint());
        // The save time is wall-clock milliseconds; getSavedTime returns 0 if credentials were
        // never saved, so callers can measure the credentials' age.
        prefs.putLong2("time", System.currentTimeMillis());
    }


    // 拼出 https://{bucket}.{endpoint}/
    public static String buildBucketUrl() {

        String endPoint = getEndpoint().replace("https://", "");
        String bucketPrefix = "https://" + getBucket();
        return bucketPrefix + "." + endPoint + "/";

    }

    public static String getBucket(){
        // Always reads through the application context, whatever context was passed to saveOssKey.
        return   getPrefs(BaseApplication.getApplication()).getString("bucket", "");

    }

    public static String getEndpoint(){
        return getPrefs(BaseApplication.getApplication()).getString("endpoint", "");
    }

    public static String getSecurityToken(){
        return getPrefs(BaseApplication.getApplication()).getString("security_token", "");

    }

    public static long getSavedTime() {
        return getPrefs(BaseApplication.getApplication()).getLong("time", 0L);
    }

    public static String getAccessKeyId(){
        return getPrefs(BaseApplication.getApplication()).getString("access_key_id", "");
    }

    public static String getAccessKeySecret(){
        return getPrefs(BaseApplication.getApplication()).getString("access_key_secret", "");
    }
    public static SharedPrefs getPrefs(Context context) {
        return SharedPrefs.getInstance(context, "oss_key",Context.MODE_PRIVATE);
    }
}
