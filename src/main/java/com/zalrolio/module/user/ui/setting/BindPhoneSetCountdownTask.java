/*
 * The timer callback runs on the Timer's own thread, so it only posts the countdown runnable to
 * the UI thread, where views may be changed.
 */
package com.zalrolio.module.user.ui.setting;

import java.util.TimerTask;

class BindPhoneSetCountdownTask extends TimerTask {

    final BindPhoneSetActivity activity;

    BindPhoneSetCountdownTask(BindPhoneSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new BindPhoneSetCountdownRunnable(this));
    }

}
