/*
 * Supplies the stored http and ws hosts that ServerConfig uses for env_prod, defaulting to two
 * fixed host pairs. line() reads the pref entry for one line, and switchEnvironment copies one
 * line's pair into KEY_ws and KEY_http, which getWsUrl and getHttpUrl then read.
 */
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

    /**
     * Line 1. Each line's hosts can be set in these prefs under KEY_http_1/KEY_ws_1 and
     * KEY_http_2/KEY_ws_2 (that is how a local server is reached on either line); unset, the fixed
     * hosts above.
     */
    public static String getFirstLineUrl() {
        return line(0, 1);
    }

    public static String getSecondLineUrl() {
        return line(1, 1);
    }

    /**
     * Index 0 takes its default from fallbackHosts and any other index from primaryHosts; kind 0
     * means http and kind 1 means ws. Example: line(1, 0) reads KEY_http_2 and defaults to
     * primaryHosts[0].
     */
    private static String line(int index, int kind) {
        String[] hosts = index == 0 ? fallbackHosts : primaryHosts;
        return getPrefs(BaseApplication.getApplication()).getString((kind == 0 ? "KEY_http_" : "KEY_ws_") + (index + 1), hosts[kind]);
    }

    public static SharedPrefs getPrefs(Context context) {
        return SharedPrefs.getInstance(context, "WS_HTTP_KEY", 0);
    }

    public static String getWsUrl() {
        return getPrefs(BaseApplication.getApplication()).getString("KEY_ws", getFirstLineUrl()) + "/1/api/v1/im/ws/";
    }

    public static String getHttpUrl() {
        return getPrefs(BaseApplication.getApplication()).getString("KEY_http", fallbackHosts[0]);
    }

    /**
     * Any index other than 0 or 1 leaves both entries unchanged.
     */
    public static void switchEnvironment(Context context, int index) {
        SharedPrefs prefs = HostConfig.getPrefs(context);
        if (index == 0) {
            prefs.putString2("KEY_ws", line(0, 1));
            prefs.putString2("KEY_http", line(0, 0));
        } else if (index == 1) {
            prefs.putString2("KEY_ws", line(1, 1));
            prefs.putString2("KEY_http", line(1, 0));
        }
    }

}
