package app.util;

import android.content.Context;

import com.zalrolio.common.bean.SysConfig;

/**
 * 系统配置存储管理類
 * 负责管理系统级别的配置信息，包括服务器地址、验证码、启动页等，
 * 使用SharedPreferences实现数据的本地持久化存储
 */
public class SysConfigStore {

    /**
     * 获取版本是否被忽略的标记
     *
     * @param ctx      上下文对象
     * @param sysInfo  系统配置信息，包含版本信息
     * @return         对应版本是否被忽略
     */
    public static Boolean getIgnoreVersion(Context ctx, SysConfig sysInfo) {
        return getSysPrefs(ctx).getBoolean("ignore_version" + sysInfo.getVersion_info().getVer());
    }

    /**
     * 保存服务器配置信息
     * 包括Web服务器地址、文件服务器地址和启动页图片URL
     *
     * @param ctx     上下文对象
     * @param sysInfo 系统配置信息，包含服务器地址信息
     */
    public static void saveServerConfig(Context ctx, SysConfig sysInfo) {
        SharedPrefs prefs = getSysPrefs(ctx);
        if (sysInfo.getWeb_server().getAddrs() != null && sysInfo.getWeb_server().getAddrs().size() > 0)
            prefs.putString2("web_server_addr", sysInfo.getWeb_server().getAddrs().get(0));

        if (sysInfo.getFile_server().getAddrs() != null && sysInfo.getFile_server().getAddrs().size() > 0)
            prefs.putString2("file_server_addr", sysInfo.getFile_server().getAddrs().get(0));
        prefs.putString2("start_img_url", sysInfo.getStart_info().getPicture_url());
    }

    /**
     * 忽略指定版本的更新提示
     *
     * @param ctx     上下文对象
     * @param sysInfo 系统配置信息，包含当前版本信息
     */
    public static void ignoreVersion(Context ctx, SysConfig sysInfo) {
        getSysPrefs(ctx).putBoolean2("ignore_version" + sysInfo.getVersion_info().getVer(), true);
    }

    /**
     * 获取系统配置的SharePreferences实例
     *
     * @param ctx 上下文对象
     * @return 系统配置的SharePrefs实例
     */
    public static SharedPrefs getSysPrefs(Context ctx) {
        return SharedPrefs.getInstance(ctx, "sys_info", Context.MODE_PRIVATE);
    }

    /**
     * 清除验证码信息
     * 包括电话号码和区号
     *
     * @param ctx 上下文对象
     */
    public static void clearVerifyCode(Context ctx) {
        getSysPrefs(ctx).putString2("v_code_phone", "");
        getSysPrefs(ctx).putString2("v_code_area", "");
    }

    /**
     * 获取启动图片URL
     *
     * @param ctx 上下文对象
     * @return 启动图片URL
     */
    public static String getStartImgUrl(Context ctx) {
        return getSysPrefs(ctx).getString("start_img_url");
    }

    /**
     * 保存验证码信息
     *
     * @param ctx  上下文对象
     * @param phone 电话号码
     * @param area  区号
     */
    public static void saveVerifyCode(Context ctx, String phone, String area) {
        getSysPrefs(ctx).putString2("v_code_phone", phone);
        getSysPrefs(ctx).putString2("v_code_area", area);
    }

    /**
     * 返回AppUtils.getFilesDirPath()的结果
     *
     * @param ctx 上下文对象(未使用)
     * @return AppUtils.getFilesDirPath()的结果
     */
    public static String getFileServerAddr(Context ctx) {
        return AppUtils.getFilesDirPath();
    }

}
