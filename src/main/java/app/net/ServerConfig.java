/*
 * Chooses service base URLs by the channel id from AppUtils. Each getter maps env_dev, env_test
 * and env_hk onto constants in the matching nested interface. It maps env_prod onto a URL built
 * from HostConfig's stored http or ws host, so production hosts can change at runtime while the
 * other channels stay fixed. Unknown channel ids fall back to the dev URL, and HttpClient uses
 * getRootUrl as its base URL.
 */
package app.net;

import app.util.AppUtils;

@SuppressWarnings("all")
public class ServerConfig {

    /**
     * The host fields are non-final, so these strings are not compile-time constants. They are
     * evaluated when the interface is first used, which happens inside ServerConfig's getters
     * after the static hosts are set.
     */
    interface AltApiUrls {

        String devUrl = "http://" + testHost + ":9002/1/api/v1/";
        String testUrl = "http://" + defaultHost + ":9002/1/api/v1/";
        String hkUrl = "https://" + hkHost + "/1/api/v1/";

    }

    interface ApiUrls {

        String devUrl = "http://" + testHost + ":9040/1/api/v1/";
        String testUrl = "http://" + defaultHost + ":9040/1/api/v1/";
        String hkUrl = "https://" + hkHost + ":8443/1/api/v1/";

    }

    interface AppUrls {

        String devUrl = "http://" + testHost + ":9033/1/api/v1/app/";
        String testUrl = "http://" + defaultHost + ":9101/1/api/v1/im/";
        String hkUrl = "http://" + hkHost + ":9033/1/api/v1/app/";

    }

    interface ImUrls {

        String devUrl = "http://" + testHost + "/1/api/v1/im/";
        String testUrl = "http://" + defaultHost + ":9101/1/api/v1/im/";
        String hkUrl = "https://" + hkHost + "/1/api/v1/im/";

    }

    interface RpUrls {

        String devUrl = "http://" + testHost + "/1/api/v1/rp/";
        String testUrl = "http://" + defaultHost + "/1/api/v1/im/rp/";
        String hkUrl = "https://" + hkHost + "/1/api/v1/rp/";

    }

    interface WsUrls {

        String devUrl = "ws://" + testHost + "/1/api/v1/im/ws/";
        String testUrl = "ws://" + defaultHost + ":9101/1/api/v1/im/ws/";
        String hkUrl = "wss://" + hkHost + "/1/api/v1/im/ws/";

    }

    /**
     * Used by the env_test URLs. testHost feeds the dev URLs and hkHost the env_hk URLs.
     */
    private static String defaultHost = "203.0.113.30";

    private static String testHost = "172.30.111.2";

    private static String hkHost = "api.server.example";

    public static String getApiBaseUrl() {
        switch (AppUtils.getChannelId()) {
            case "env_dev":
                return ApiUrls.devUrl;
            case "env_test":
                return ApiUrls.testUrl;
            case "env_prod":
                return HostConfig.getHttpUrl() + ":8080/1/api/v1/";
            case "env_hk":
                return ApiUrls.hkUrl;
        }
        return ApiUrls.devUrl;
    }

    public static String getAppBaseUrl() {
        switch (AppUtils.getChannelId()) {
            case "env_dev":
                return AppUrls.devUrl;
            case "env_test":
                return AppUrls.testUrl;
            case "env_prod":
                return HostConfig.getHttpUrl() + ":9033/1/api/v1/app/";
            case "env_hk":
                return AppUrls.hkUrl;
        }
        return AppUrls.devUrl;
    }

    public static String getImBaseUrl() {
        switch (AppUtils.getChannelId()) {
            case "env_dev":
                return ImUrls.devUrl;
            case "env_test":
                return ImUrls.testUrl;
            case "env_prod":
                return HostConfig.getHttpUrl() + "/1/api/v1/im/";
            case "env_hk":
                return ImUrls.hkUrl;
        }
        return ImUrls.devUrl;
    }

    /**
     * Returns exactly the same value as getRootUrl.
     */
    public static String getApiAltBaseUrl() {
        return getRootUrl();
    }

    /**
     * HttpClient reads this on each getInstance call and whenever its baseUrl is empty.
     */
    public static String getRootUrl() {
        switch (AppUtils.getChannelId()) {
            case "env_dev":
                return AltApiUrls.devUrl;
            case "env_test":
                return AltApiUrls.testUrl;
            case "env_prod":
                return HostConfig.getHttpUrl() + "/1/api/v1/";
            case "env_hk":
                return AltApiUrls.hkUrl;
        }
        return AltApiUrls.devUrl;
    }

    public static String getRpBaseUrl() {
        switch (AppUtils.getChannelId()) {
            case "env_dev":
                return RpUrls.devUrl;
            case "env_test":
                return RpUrls.testUrl;
            case "env_prod":
                return HostConfig.getHttpUrl() + "/1/api/v1/rp/";
            case "env_hk":
                return RpUrls.hkUrl;
        }
        return RpUrls.devUrl;
    }

    /**
     * getWsUrl already appends the socket path, so nothing is added here.
     */
    public static String getSocketBaseUrl() {
        switch (AppUtils.getChannelId()) {
            case "env_dev":
                return WsUrls.devUrl;
            case "env_test":
                return WsUrls.testUrl;
            case "env_prod":
                return HostConfig.getWsUrl();
            case "env_hk":
                return WsUrls.hkUrl;
        }
        return WsUrls.devUrl;
    }

}
