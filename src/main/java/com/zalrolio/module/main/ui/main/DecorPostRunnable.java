/*
 * Deferred clipboard check that MainActivity posts to its decor view, so it runs after the pending
 * layout pass, using the activity's context.
 */
package com.zalrolio.module.main.ui.main;

import app.util.ClipboardUtils;

class DecorPostRunnable implements Runnable {
    final MainActivity activity;

    DecorPostRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ClipboardUtils.checkClipboardInvite(activity.context);
    }
}
