package app.util;

import android.content.Context;
import android.util.Log;

import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.bean.Event;
import com.zalrolio.common.bean.RespUser;
import com.zalrolio.common.bean.User;
import com.zalrolio.common.imsdk.WsConnManager;
import com.zalrolio.common.utils.helper.NoticeSendHelper;
import com.zalrolio.common.utils.helper.nim.NimHelper;

import app.push.PushManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户会话管理工具类
 * 负责处理用户登录、登出、用户信息存储及访问，以及会话状态管理
 * 提供静态方法实现各模块间的用户数据共享
 */
public class UserSession {

    /**
     * 保存登录用户信息
     * 保存用户token和详细信息，并在完成后发送登录成功事件
     * 
     * @param ctx 应用上下文
     * @param userInfo 用户登录响应数据
     */
    public static void saveLogin(Context ctx, RespUser userInfo) {
        SharedPrefs prefs = getUserPrefs(ctx);
        prefs.putString2("im_token", userInfo.getIm_token());
        saveUser(ctx, userInfo.getUser());
        
        EventBusUtils.postEvent(new Event("EVENT_LOGIN_SUCCESS"));
    }

    /**
     * 设置用户是否已设置密码
     * 
     * @param ctx 应用上下文
     * @param hasPwd 是否已设置密码
     */
    public static void setHasPassword(Context ctx, boolean hasPwd) {
        getUserPrefs(ctx).putBoolean2("has_password", hasPwd);
    }

    /**
     * 获取用户国家代码
     * 
     * @param ctx 应用上下文
     * @return 用户国家代码
     */
    public static String getCountryCode(Context ctx) {
        return getUserPrefs(ctx).getString("country_code", "");
    }

    /**
     * 获取IM系统中的用户ID
     * 
     * @param ctx 应用上下文
     * @return IM用户ID
     */
    public static Long getImId(Context ctx) {
        return getUserPrefs(ctx).getLong("im_id", 0);
    }

    /**
     * 获取IM系统的验证令牌
     * 
     * @param ctx 应用上下文
     * @return IM令牌
     */
    public static String getImToken(Context ctx) {
        return getUserPrefs(ctx).getString("im_token", "");
    }

    /**
     * 获取网易云信(NIM)的令牌
     * 
     * @param ctx 应用上下文
     * @return 网易云信令牌
     */
    public static String getNimToken(Context ctx) {
        return getUserPrefs(ctx).getString("nim_token", "");
    }

    /**
     * 获取用户昵称
     * 
     * @param ctx 应用上下文
     * @return 用户昵称
     */
    public static String getNickname(Context ctx) {
        return getUserPrefs(ctx).getString("nickname", "");
    }

    /**
     * 获取用户手机号
     * 
     * @param ctx 应用上下文
     * @return 用户手机号
     */
    public static String getPhone(Context ctx) {
        return getUserPrefs(ctx).getString("phone", "");
    }

    /**
     * 获取用户个性签名
     * 
     * @param ctx 应用上下文
     * @return 个性签名
     */
    public static String getSignature(Context ctx) {
        return getUserPrefs(ctx).getString("signature", "");
    }

    /**
     * 获取IM系统中的用户ID
     * 
     * @param ctx 应用上下文
     * @return IM用户ID
     */
    public static Long getImUserId(Context ctx) {
        return getUserPrefs(ctx).getLong("im_id", 0);
    }

    /**
     * 获取用户偏好设置的SharePreferences实例
     * 基于应用渠道ID创建唯一的偏好设置存储
     * 
     * @param ctx 应用上下文
     * @return 用户数据的SharePrefs实例
     */
    public static SharedPrefs getUserPrefs(Context ctx) {
        return SharedPrefs.getInstance(ctx, "user_info" + AppUtils.getChannelId(), Context.MODE_PRIVATE);
    }

    /**
     * 判断用户是否已设置密码
     * 
     * @param ctx 应用上下文
     * @return 是否已设置密码
     */
    public static boolean hasPassword(Context ctx) {
        return getUserPrefs(ctx).getBoolean("has_password", false);
    }

    /**
     * 判断用户是否已登录
     * 通过检查IM令牌、密码和用户昵称是否存在来判断
     * 
     * @param ctx 应用上下文
     * @return 用户是否已登录
     */
    public static boolean isLoggedIn(Context ctx) {
        return hasImToken(ctx) && hasPassword(ctx) && !StringUtils.isEmpty(getNickname(ctx));
    }

    /**
     * 判断是否存在IM令牌
     * 
     * @param ctx 应用上下文
     * @return 是否存在IM令牌
     */
    public static boolean hasImToken(Context ctx) {
        return !StringUtils.isEmpty(getImToken(ctx));
    }

    /**
     * 判断是否需要刷新令牌
     * 未保存刷新时间，或令牌将在7天内过期时需要刷新
     * 
     * @param ctx 应用上下文
     * @return 是否需要刷新令牌
     */
    public static boolean shouldRefreshToken(Context ctx) {
        long exp = getUserPrefs(ctx).getLong("token_refresh_time");
        if (exp == -1)
            return true;
        
        Log.d("testToken", "isRefreshToken----------exp:" + exp);
        long days = TimeUtils.calculateDays(exp * 1000, true);
        return days <= 7;
    }

    /**
     * 获取用户账号名称
     * 优先使用account_alias，如果为空则使用account
     * 
     * @param ctx 应用上下文
     * @return 用户账号名称
     */
    public static String getAccountName(Context ctx) {
        return lastNonEmpty(getUserPrefs(ctx).getString("account"), getUserPrefs(ctx).getString("account_alias"));
    }

    /**
     * 清除所有用户偏好设置
     * 
     * @param ctx 应用上下文
     */
    private static void clearUserPrefs(Context ctx) {
        getUserPrefs(ctx).clear3();
    }

    /**
     * 设置用户国家代码
     * 同时更新用户偏好设置和系统偏好设置
     * 
     * @param ctx 应用上下文
     * @param countryCode 国家代码
     */
    public static void setCountryCode(Context ctx, String countryCode) {
        getUserPrefs(ctx).putString2("country_code", countryCode);
        SysConfigStore.getSysPrefs(ctx).putString2("country_code", countryCode);
    }

    /**
     * 设置IM系统的验证令牌
     * 
     * @param ctx 应用上下文
     * @param token IM令牌
     */
    public static void setImToken(Context ctx, String token) {
        getUserPrefs(ctx).putString2("im_token", token);
    }

    /**
     * 设置用户昵称
     * 同时更新用户偏好设置和系统偏好设置
     * 
     * @param ctx 应用上下文
     * @param nickname 用户昵称
     */
    public static void setNickname(Context ctx, String nickname) {
        getUserPrefs(ctx).putString2("nickname", nickname);
        SysConfigStore.getSysPrefs(ctx).putString2("nickname", nickname);
    }

    /**
     * 设置用户密码
     * 
     * @param ctx 应用上下文
     * @param pwd 用户密码
     */
    public static void setPassword(Context ctx, String pwd) {
        getUserPrefs(ctx).putString2("password", pwd);
    }

    /**
     * 设置用户手机号
     * 同时更新用户偏好设置和系统偏好设置
     * 
     * @param ctx 应用上下文
     * @param phone 用户手机号
     */
    public static void setPhone(Context ctx, String phone) {
        getUserPrefs(ctx).putString2("phone", phone);
        SysConfigStore.getSysPrefs(ctx).putString2("phone", phone);
    }

    /**
     * 获取用户头像URL
     * 
     * @param ctx 应用上下文
     * @return 头像URL
     */
    public static String getAvatar(Context ctx) {
        return getUserPrefs(ctx).getString("avatar", "");
    }

    /**
     * 保存完整用户信息
     * 将用户信息的各个字段分别存储到偏好设置中
     * 同时初始化网易云信SDK的登录状态
     * 
     * @param ctx 应用上下文
     * @param user 用户信息对象
     */
    public static void saveUser(Context ctx, User user) {
        SharedPrefs prefs = getUserPrefs(ctx);
        String nickname = user.getNickname();
        prefs.putString2("nickname", nickname);
        prefs.putString2("phone", user.getPhone());
        prefs.putBoolean2("has_password", user.isPassword());
        prefs.putString2("account", user.getAccount());
        prefs.putString2("account_alias", user.getAccount_alias());
        prefs.putString2("avatar", user.getAvatar());
        prefs.putString2("address", user.getAddress());
        prefs.putString2("sex", user.getSex());
        prefs.putString2("birthday", user.getBirthday());
        prefs.putString2("country_code", user.getCountry_code());
        prefs.putLong2("im_id", user.getIm_id());
        prefs.putString2("signature", user.getSignature());
        if (null != user.getExtension_info() && null != user.getExtension_info().getWangyiyunxin())
            prefs.putString2("nim_token", user.getExtension_info().getWangyiyunxin().getToken());
        
        SharedPrefs sysPrefs = SysConfigStore.getSysPrefs(ctx);
        sysPrefs.putString2("avatar", user.getAvatar());
        sysPrefs.putString2("nickname", nickname);
        sysPrefs.putString2("phone", user.getPhone());
        sysPrefs.putString2("country_code", user.getCountry_code());
        sysPrefs.putLong2("im_id", user.getIm_id());
        // 登录网易云信SDK
        NimHelper.getInstance().doLogin(ctx);
    }

    /**
     * 用户登出
     * 重置消息发送助手，关闭WebSocket连接
     * 清除用户偏好设置和本地存储的数据
     * 取消推送别名，跳转到登录页面，并关闭所有Activity
     * 
     * @param ctx 应用上下文
     * @param isKickedOut 是否被踢出登录，作为参数传给登录页面
     */
    public static void logout(Context ctx, boolean isKickedOut) {
        Log.d("testdl", "logout--------------------");
        NoticeSendHelper.getInstance().reset();
        WsConnManager.instance.closeConnection();
        // 登出网易云信SDK
        NimHelper.getInstance().doLogout();
        // 清除应用数据
        clearUserPrefs(ctx);
        NotifyUtils.clearContactCount(ctx);
        ChatDraftStore.clearAllDrafts(ctx);
        PushManager.getInstance().deleteAlias();
        
        Map<String, Object> params = new HashMap<>();
        params.put("isKickedOut", isKickedOut);
        // 跳转到登录页面
        Navigator.navigateWithParams("/user/LoginActivity", params);
        // 关闭所有Activity
        BaseApplication.getApplication().getActivityManage().finishAll();
    }

    /**
     * 设置用户头像URL
     * 同时更新用户偏好设置和系统偏好设置
     * 
     * @param ctx 应用上下文
     * @param avatar 头像URL
     */
    public static void setAvatar(Context ctx, String avatar) {
        getUserPrefs(ctx).putString2("avatar", avatar);
        SysConfigStore.getSysPrefs(ctx).putString2("avatar", avatar);
    }

    /**
     * 在两个字符串中选取一个
     * 如果str2为空则返回str1，否则返回str2
     * 
     * @param str1 第一个字符串
     * @param str2 第二个字符串
     * @return 选取的字符串
     */
    public static String lastNonEmpty(String str1, String str2) {
        return StringUtils.isEmpty(str2) ? str1 : str2;
    }

    /**
     * 获取用户偏好中的字符串值
     * 
     * @param key 偏好键名
     * @return 对应的字符串值
     */
    public static String getUserString(String key) {
        return getUserPrefs(BaseApplication.getApplication()).getString(key);
    }

    /**
     * 清除用户相关的缓存信息
     * 从系统偏好设置中移除头像、昵称、手机号和国家代码
     * @param ctx 应用上下文
     */
    public static void clearCachedProfile(Context ctx) {
        SharedPrefs prefs = SysConfigStore.getSysPrefs(ctx);
        prefs.remove2("avatar");
        prefs.remove2("nickname");
        prefs.remove2("phone");
        prefs.remove2("country_code");
    }
}
