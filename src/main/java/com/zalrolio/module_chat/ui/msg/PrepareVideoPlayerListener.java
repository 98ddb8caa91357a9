/*
 * Play-state listener for PrepareActivity's video player; its onReset callback does nothing.
 */
package com.zalrolio.module_chat.ui.msg;

import com.zalrolio.common.widget.MyVideoPlayer;

class PrepareVideoPlayerListener implements MyVideoPlayer.PlayStateListener {
    final PrepareActivity activity;

    PrepareVideoPlayerListener(PrepareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReset() {
    }
}
