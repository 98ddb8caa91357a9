/*
 * Finishes the owning PrepareActivity when its video player reports completion, so the screen
 * closes once playback ends.
 */
package com.yuyh.library.imgsel.ui;

import com.yuyh.library.imgsel.widget.MyVideoPlayer;

class VideoCompletionFinisher implements MyVideoPlayer.VideoCompletionListener {

    final PrepareActivity activity;

    VideoCompletionFinisher(PrepareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoComplete() {
        activity.finish();
    }
}
