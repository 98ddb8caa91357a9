/*
 * A single static MediaPlayer is shared by every caller. play releases any clip already loaded,
 * then prepares the new one synchronously before starting it. Only release clears the field.
 */
package com.zalrolio.module_chat.widget;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one voice clip at a time (a local path or a URL) through the platform MediaPlayer.
 */
public class AudioPlayer {
    private static MediaPlayer player;

    public static void play(String path, MediaPlayer.OnCompletionListener listener) {
        release();
        try {
            player = new MediaPlayer();
            player.setDataSource(path);
            player.setOnCompletionListener(listener);
            player.prepare();
            player.start();
        } catch (Exception e) {
            release();
            if (listener != null) {
                // A failed load still reports completion, posted to the main thread with a null
                // player, so a caller that resets its play state on completion also resets it on
                // failure.
                new Handler(Looper.getMainLooper()).post(() -> listener.onCompletion(null));
            }
        }
    }

    public static boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public static void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public static void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
