/*
 * Lazily created process-wide singleton. It builds a table that maps channel labels to app-store
 * package names and reads install details through PackageManager. getVersionCode returns the
 * version code of the package named by AppUtils.getPackageName2(). getChannel returns the manifest
 * meta-data value stored under the key UMENG_CHANNEL.
 */
package app.social;

import app.util.AppUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;

/**
 * 应用市场渠道
 */
@SuppressLint("StaticFieldLeak")
public class MarketChannel {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static MarketChannel instance;

    /**
     * Keys are channel labels such as "xiaomi"; values are the package names of the matching app
     * stores.
     */
    private HashMap<String, String> channelPackages;

    private MarketChannel() {
        channelPackages = new HashMap<>();
        // 360
        channelPackages.put("c360", "com.qihoo.appstore");
        // 腾讯
        channelPackages.put("tencent", "com.tencent.android.qqdownloader");
        // 小米
        channelPackages.put("xiaomi", "com.xiaomi.market");
        // 华为
        channelPackages.put("huawei", "com.huawei.appmarket");
        // Google
        channelPackages.put("google", "com.android.vending");
        // 魅族
        channelPackages.put("meizu", "com.meizu.mstore");
        // OPPO
        channelPackages.put("oppo", "com.oppo.market");
        // vivo
        channelPackages.put("vivo", "com.bbk.appstore");
    }

    /**
     * Being synchronized ensures that concurrent first calls still create only one instance.
     */
    public synchronized static MarketChannel getInstance() {
        if (instance == null) {
            instance = new MarketChannel();
        }
        return instance;
    }

    public int getVersionCode(Context context) {
        PackageManager manager = context.getPackageManager();
        try {
            // Looks up the package named by AppUtils.getPackageName2() rather than
            // context.getPackageName(). Flag 0 requests no extra PackageInfo sections.
            PackageInfo info = manager.getPackageInfo(AppUtils.getPackageName2(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the package is not found, after the stack trace is printed. 0 is
        // returned as the version code.
        return 0;
    }

    /**
     * 获取渠道信息
     *
     * @param context
     * @return 获得友盟配置渠道
     */
    public String getChannel(Context context) {
        String appInfoKey = "UMENG_CHANNEL";
        try {
            PackageManager packageManager = context.getPackageManager();
            // GET_META_DATA is required; without it applicationInfo.metaData is not filled in.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String channel = applicationInfo.metaData.getString(appInfoKey);
            return channel;
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure yields an empty string rather than null.
            return "";
        }
    }
}
