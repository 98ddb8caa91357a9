/*
 * Defers ChatActivity.initFriendInfo for the captured friend until the Runnable is run, on
 * whichever thread runs it.
 */
package com.zalrolio.module_chat.ui;

import com.zalrolio.common.dao.bean.Friend;

class FriendInfoTask implements Runnable {
    final ChatActivity activity;
    final Friend friend;

    FriendInfoTask(ChatActivity activity, Friend friend) {
        this.activity = activity;
        this.friend = friend;
    }

    @Override
    public void run() {
        this.activity.initFriendInfo(this.friend);
    }
}
