/*
 * Finish step of TestDataGenerator, posted to the UI thread whether the inserts succeeded or
 * failed. It hides the loading indicator, refreshes the activity's displayed counts, then posts
 * the session-message and contact-info refresh events through EventBusUtils.
 */
package com.zalrolio.module.user.ui.setting;

import app.util.EventBusUtils;

import com.zalrolio.common.bean.Event;

/**
 * @ Describe UI线程
 */
class RefreshSessionRunnable implements Runnable {
    final TestDataGenerator generator;

    RefreshSessionRunnable(TestDataGenerator testDataGenerator) {
        this.generator = testDataGenerator;
    }

    @Override
    public void run() {
        generator.activity.dismissLoading();
        generator.activity.refreshSqlTestCounts();
        EventBusUtils.postEvent(new Event("EVENT_REFRESH_SESSION_MESSAGE"));
        EventBusUtils.postEvent(new Event("EVENT_UPDATE_CONTACT_INFO"));
    }
}
