package app.util;

import android.content.Context;

/**
 * 应用配置存储类
 * 用于管理应用程序的各种配置信息，如登录连接ID、登录时间、系统设置等
 * 基于SharedPreferences实现配置的持久化存储
 */
public class ConfigStore {
    /**
     * 保存连接ID到本地存储
     * 
     * @param context 应用上下文
     * @param connectId 连接ID
     */
    public static void setConnectId(Context context, long connectId) {
        getSettingPrefs(context).putLong2("connectId", connectId);
    }

    /**
     * 获取设置项的整数值
     * 
     * @param context 应用上下文
     * @param k 配置项键名
     * @return 配置项的整数值，未设置时默认为1
     */
    public static int getSettingInt(Context context, String k) {
        return getSettingPrefs(context).getInt(k, 1);
    }

    /**
     * 获取设置项存储的SharedPreferences实例
     * 
     * @param context 应用上下文
     * @return 用于设置项存储的SharedPrefs实例
     */
    public static SharedPrefs getSettingPrefs(Context context) {
        return SharedPrefs.getInstance(context, "setting_config", Context.MODE_PRIVATE);
    }

    /**
     * 保存设置项的整数值
     * 
     * @param context 应用上下文
     * @param k 配置项键名
     * @param v 配置项值
     */
    public static void putSettingInt(Context context, String k, int v) {
        getSettingPrefs(context).putInt2(k, v);
    }

    /**
     * 获取保存的连接ID
     * 
     * @param context 应用上下文
     * @return 连接ID，未设置时默认为0
     */
    public static long getConnectId(Context context) {
        return getSettingPrefs(context).getLong("connectId", 0);
    }
    
    /**
     * 保存登录时间
     * 
     * @param context 应用上下文
     * @param l 登录时间戳
     */
    public static void setLoginTime(Context context, long l) {
        getSettingPrefs(context).putLong2("loginTime", l);
    }
    
    /**
     * 获取保存的登录时间
     * 
     * @param context 应用上下文
     * @return 登录时间戳，未设置时默认为0
     */
    public static long getLoginTime(Context context) {
        return getSettingPrefs(context).getLong("loginTime", 0);
    }
}
