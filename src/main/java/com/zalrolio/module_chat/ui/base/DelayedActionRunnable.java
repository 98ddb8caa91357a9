/*
 * Runnable that, when run, only asks the owning chat activity to reload through loadMessages.
 */
package com.zalrolio.module_chat.ui.base;

class DelayedActionRunnable implements Runnable {

    final ChatBaseActivity activity;

    DelayedActionRunnable(ChatBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadMessages();
    }
}
