/*
 * Initializes the NIM messaging client each time the application is created, adds the audio/video
 * call kit only in the main process, then configures Umeng analytics for phone devices.
 */
package com.zalrolio.im.app;

import com.zalrolio.common.base.BaseApplication;
import com.zalrolio.common.imsdk.util.ProcessHelper;
import com.zalrolio.common.utils.helper.nim.NimHelper;
import com.zalrolio.module.main.ui.splash.SplashActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.umeng.commonsdk.UMConfigure;

public class AppApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        NIMClient.init(this, NimHelper.getInstance().buildLoginInfo(), NimHelper.getInstance().initSdkOptions(this, SplashActivity.class));
        // Other processes get only the client init from the line above, not the call kit.
        if (ProcessHelper.isMainProcess(this)) {
            NimHelper.getInstance().initAVChatKit(this, SplashActivity.class);
        }
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "ChatTest", UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
