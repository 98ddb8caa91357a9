/*
 * Start screen that shows a cached start image, runs app configuration and service setup, and two
 * seconds later hands control to SplashHandler, which picks the next screen. The delay is a
 * message sent to that handler.
 */
package com.zalrolio.module.main.ui.splash;

import app.util.AppUtils;
import app.util.ImageLoader2;
import app.util.SysConfigStore;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalrolio.common.base.BaseActivity;
import com.zalrolio.module.main.R;
import com.zalrolio.module.main.R2;

public class SplashActivity extends BaseActivity {

    @BindView(R2.id.iv_start)
    ImageView mIvStart;

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_splash;
    }

    @Override
    protected void initView() {
        // The path is the app files directory joined directly with the stored start image value,
        // so the stored value must carry its own leading separator if one is needed.
        ImageLoader2.loadImageCached(mIvStart, AppUtils.getFilesDirPath()+SysConfigStore.getStartImgUrl(this));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Configuration is set up before services are started.
        AppInitializer.initConfig();
        AppInitializer.initServices();
        // Message what 0 is ignored by SplashHandler; the 2000 ms delay alone sets how long the
        // splash stays up.
        handler.sendEmptyMessageDelayed(0, 2000);
        Log.d("tsetdl","channel-----------"+ AppUtils.getChannelId());
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new SplashHandler(this);

}
