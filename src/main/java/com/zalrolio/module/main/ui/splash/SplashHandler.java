/*
 * Runs once the splash delay ends: it opens the home page when the session holds an IM token and
 * the login route otherwise, then closes the splash activity.
 */
package com.zalrolio.module.main.ui.splash;

import app.util.AppUtils;
import app.util.Navigator;
import app.util.UserSession;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
    final SplashActivity activity;

    SplashHandler(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // The check runs when the message arrives, not when the splash starts.
        if (UserSession.hasImToken(activity.mContext)) {
            AppUtils.jumpToHomePage(activity.mContext);
        } else {
            Navigator.navigate("/user/LoginActivity");
        }
        // Runs on both branches so the splash screen is closed after either navigation.
        activity.finish();
    }
}
