package app.net;

import app.util.SharedPrefs;

import android.content.Context;

import com.zalrolio.common.base.BaseApplication;

@SuppressWarnings("all")
public class HostConfig {

    private static final String[] primaryHosts = new String[]{
            "http://203.0.113.10", "ws://203.0.113.10"
    };

    private static final String[] fallbackHosts = new String[]{
            "http://203.0.113.20", "ws://203.0.113.20"
    };

    public static String getFallbackWsHost() {
        return fallbackHosts[1];
    }

    public static String getPrimaryWsHost() {
        return primaryHosts[1];
    }

    public static SharedPrefs getPrefs(Context context) {
        return SharedPrefs.getInstance(context, "WS_HTTP_KEY", 0);
    }

    public static String getWsUrl() {
        return getPrefs(BaseApplication.getApplication()).getString("KEY_ws", getFallbackWsHost()) + "/1/api/v1/im/ws/";
    }

    public static String getHttpUrl() {
        return getPrefs(BaseApplication.getApplication()).getString("KEY_http", fallbackHosts[0]);
    }

    public static void switchEnvironment(Context context, int index) {
        SharedPrefs prefs = HostConfig.getPrefs(context);
        if (index == 0) {
            prefs.putString2("KEY_ws", fallbackHosts[1]);
            prefs.putString2("KEY_http", fallbackHosts[0]);
        } else if (index == 1) {
            prefs.putString2("KEY_ws", primaryHosts[1]);
            prefs.putString2("KEY_http", primaryHosts[0]);
        }
    }

}
