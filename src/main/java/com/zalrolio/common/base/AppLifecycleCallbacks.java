/*
 * Counts started activities to tell when the app moves between foreground and background. The
 * first start marks the application as on top and, if there is no websocket client and a user is
 * logged in, connects the websocket. The last stop clears the on-top flag, zeros the push badge
 * and sets the launcher badge to the chat unread count. Creating a chat activity increments the
 * application's chat counter.
 */
package com.zalrolio.common.base;

import app.util.BadgeUtils;
import app.util.UserSession;
import app.push.PushManager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zalrolio.common.imsdk.ChatSessionManager;
import com.zalrolio.common.imsdk.WsConnManager;
import com.mob.pushsdk.MobPush;

class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
	final BaseApplication application;
	/**
	 * Activities between onActivityStarted and onActivityStopped; 0 means no activity is visible.
	 */
	private int startedCount;

	AppLifecycleCallbacks(BaseApplication application) {
		this.application = application;
		this.startedCount = 0;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		String className = activity.getComponentName().getClassName();
		if (className.equals("com.zalrolio.module_chat.ui.ChatActivity")) {
			this.application.numChat++;
		}

	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// The push receiver is unregistered only if an activity is destroyed while none is
		// started.
		if (this.startedCount == 0) {
			PushManager.getInstance().unregisterReceiver();
		}

	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
		this.startedCount++;
		// Only the move from 0 to 1 started activities counts as coming to the foreground, so
		// switching between activities does not reconnect.
		if (this.startedCount == 1) {
			if (WsConnManager.instance.getWsClient() == null && UserSession.isLoggedIn(BaseApplication.getApplication())) {
				WsConnManager.instance.connect();
			}

			this.application.isTop = true;
		}

	}

	@Override
	public void onActivityStopped(Activity activity) {
		--this.startedCount;
		if (this.startedCount == 0) {
			this.application.isTop = false;
			com.yuyh.library.imgsel.utils.d.b("web ---后台");
			MobPush.setBadgeCounts(0);
			int chatMsgUnreadNum = ChatSessionManager.getInstance().getUnreadCount();
			BadgeUtils.setBadgeCount(BaseApplication.getApplication(), chatMsgUnreadNum);
		}

	}
}
