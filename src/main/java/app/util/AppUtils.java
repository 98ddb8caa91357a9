/*
 * Static helpers around the application context. They read the file server address from the saved
 * system prefs and read manifest meta-data and package info. They also load assets, check the
 * task's top activity, test simple values and set up views and RecyclerView layouts.
 */
package app.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.zalrolio.common.base.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 应用信息与常用方法
 */
public class AppUtils {

    /**
     * 文件服务器地址（头像、启动图等相对路径的前缀），由 SysConfigStore.saveServerConfig 保存
     */
    public static String getFilesDirPath() {
        // Returns "" until a server address has been saved, so URLs built from it stay relative.
        return SysConfigStore.getSysPrefs(BaseApplication.getApplication()).getString("file_server_addr", "");
    }

    public static String getImageBaseUrl() {
        return getFilesDirPath();
    }

    /**
     * 环境渠道 env_dev / env_test / env_prod / env_hk，取自清单 meta-data ENV_CHANNEL
     */
    public static String getChannelId() {
        return getMetaData("ENV_CHANNEL");
    }

    /**
     * 应用类型，取自清单 meta-data APP_TYPE
     */
    public static String getAppType() {
        return getMetaData("APP_TYPE");
    }

    private static String getMetaData(String key) {
        Context context = BaseApplication.getApplication();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A key that is missing from a present meta-data bundle goes through
            // String.valueOf(null) and comes back as the text "null", not "".
            return metaData == null ? "" : String.valueOf(metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPackageName2() {
        return BaseApplication.getApplication().getPackageName();
    }

    public static String getVersionName() {
        Context context = BaseApplication.getApplication();
        try {
            // Flags 0 are enough, because only versionName is read; if the package is not found
            // the result is "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void jumpToHomePage(Context context) {
        Navigator.navigate("/main/MainActivity");
    }

    /**
     * Reads the whole asset in 4096-byte chunks and decodes it as UTF-8; a missing asset or any
     * read error gives "".
     */
    public static String readAssetFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Linear scan; an empty array gives false.
     */
    public static boolean containsInt(int value, int[] values) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the given activity class is the top of this app's task.
     */
    public static boolean isTopActivity(String className, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the front-most task, so the check is about the activity currently in
        // front, not any activity further down the stack.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ComponentName top = tasks.get(0).topActivity;
        return top != null && className.equals(top.getClassName());
    }

    public static boolean isNumeric(String s) {
        // Requires one or more digits and nothing else, so "", "-5" and "1.5" all give false.
        return s != null && s.matches("\\d+");
    }

    public static boolean isNullOrZero(Long value) {
        return value == null || value == 0;
    }

    public static void setViewMargins(View view, int left, int top, int right, int bottom) {
        // Views whose layout params cannot hold margins are left untouched; the values are in
        // pixels.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    public static LinearLayoutManager createVerticalLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    public static GridLayoutManager createGridLayoutManager(Context context) {
        // Fixed at four columns per row.
        return new GridLayoutManager(context, 4);
    }
}
