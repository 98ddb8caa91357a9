/*
 * Wraps the shared video player with short-named pass-throughs for setup, start and release, and
 * reports automatic completion to one optional listener. The constructor installs a play-state
 * listener whose reset callback does nothing.
 */
package com.yuyh.library.imgsel.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.Jzvd;

/**
 * The app's video player for the picker's video preview, which also tells when playback ends.
 */
public class MyVideoPlayer extends com.zalrolio.common.widget.MyVideoPlayer {

    public interface VideoCompletionListener {
        void onVideoComplete();
    }

    /**
     * Only one listener is kept. Setting another replaces it, and null turns reporting off.
     */
    private VideoCompletionListener videoCompletionListener;

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPlayStateListener(new ResetIgnorer());
    }

    public void setVideoCompletionListener(VideoCompletionListener listener) {
        videoCompletionListener = listener;
    }

    /**
     * setUp(url, title, screen)
     */
    public void a(String url, String title, int screen) {
        setUp(url, title, screen);
    }

    /**
     * startVideo()
     */
    public void C() {
        startVideo();
    }

    /**
     * Releases the player.
     */
    public void U() {
        // This is a static Jzvd call, not tied to this instance, so it releases every player and
        // not just this one.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onAutoCompletion() {
        // Super runs first, so the listener is told only after the player's own completion
        // handling.
        super.onAutoCompletion();
        if (videoCompletionListener != null) {
            videoCompletionListener.onVideoComplete();
        }
    }

    private static class ResetIgnorer implements PlayStateListener {
        @Override
        public void onReset() {
        }
    }
}
