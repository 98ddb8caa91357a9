/*
 * Toggles playback when the player is clicked. It pauses when the play icon state is set, resumes
 * when state is 5, and otherwise starts the video, then refreshes the icon.
 */
package com.zalrolio.common.widget;

import android.view.View;

import cn.jzvd.Jzvd;

class PlayerClickListener implements View.OnClickListener {
    final MyVideoPlayer player;

    PlayerClickListener(MyVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        if (this.player.isPlayIconState()) {
            Jzvd.goOnPlayOnPause();
        } else if (this.player.state == 5) {
            Jzvd.goOnPlayOnResume();
        } else {
            this.player.startVideo();
        }
        this.player.updatePlayIcon();
    }
}
