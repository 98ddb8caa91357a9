/*
 * Provides one shared helper for audio and video calls. Only buildLoginInfo reads real data, taken
 * from the stored user session. Login, logout and the call methods do no SDK work, and they report
 * that no call and no video window is active.
 */
package com.zalrolio.common.utils.helper.nim;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.util.ToastUtils;
import app.util.UserSession;

import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zalrolio.common.base.BaseApplication;

/**
 * 网易云信（NIM）音视频通话助手：登录信息、SDK 选项和通话状态。
 * 本构建中的 NIM SDK 只是占位（stubs/），没有通话服务：不会登录，也永远不在通话中。
 */
public class NimHelper {

    private static final String TAG = "NimHelper";
    private static final NimHelper instance = new NimHelper();

    public static NimHelper getInstance() {
        return instance;
    }

    /**
     * 当前用户的云信账号（IM 用户 id）和 token；未登录或没有 token 时返回 null
     */
    public LoginInfo buildLoginInfo() {
        Context ctx = BaseApplication.getApplication();
        long imId = UserSession.getImUserId(ctx);
        String token = UserSession.getNimToken(ctx);
        // An IM id of 0 counts as not logged in, and both the id and the token must be present.
        if (imId == 0 || TextUtils.isEmpty(token)) {
            return null;
        }
        // The account is the decimal IM user id, so an id of 10025 becomes "10025".
        return new LoginInfo(String.valueOf(imId), token);
    }

    /**
     * Returns default SDKOptions; the context and the entrance activity are not used.
     */
    public SDKOptions initSdkOptions(Context context, Class<? extends Activity> entrance) {
        return new SDKOptions();
    }

    public void initAVChatKit(Context context, Class<? extends Activity> entrance) {
    }

    public void doLogin(Context ctx) {
        Log.w(TAG, "NIM service not available, login skipped");
    }

    public void doLogout() {
    }

    public boolean isInCall() {
        return false;
    }

    /**
     * 通话中时拒绝本次操作并返回 true
     */
    public boolean rejectIfInCall() {
        // Follows isInCall, which returns false, so this never rejects.
        return isInCall();
    }

    public boolean isVideoWindowShowing() {
        return false;
    }

    /**
     * 打开当前通话的界面；没有通话时不做任何事
     */
    public void startAvChatActivity(Context context) {
    }

    public void startOutgoingCall(Context context, String account, String displayName, int type) {
        // Shows a toast instead of placing a call; the account, name and type are ignored.
        ToastUtils.showPlainToast("音视频通话不可用");
    }
}
