/*
 * Turns on long clicks in the chat adapter; SendTextTask2 posts it after sending exactly "*#06#".
 */
package com.zalrolio.module_chat.ui;

class EnableListTask implements Runnable {
    final SendTextTask2 parent;

    EnableListTask(SendTextTask2 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.chatAdapter.setLongClickEnabled(true);
    }
}
