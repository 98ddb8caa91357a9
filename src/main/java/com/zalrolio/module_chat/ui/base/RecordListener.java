/*
 * Handles the three stages of an AudioRecordButton recording. onStart hides the text input row and
 * the more, photo, emoji and picture layouts, then calls onInputReady. onAudioFinished and
 * onCancel show all five again; a finished recording then goes to sendVoice, while a cancelled one
 * calls AudioPlayer.pause instead.
 */
package com.zalrolio.module_chat.ui.base;

import android.view.View;

import com.zalrolio.module_chat.R;
import com.zalrolio.module_chat.widget.AudioPlayer;
import com.zalrolio.module_chat.widget.AudioRecordButton;

/** Hides the input controls while recording and restores them afterwards. */
class RecordListener implements AudioRecordButton.AudioFinishListener {

    final ChatBaseActivity activity;

    RecordListener(ChatBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAudioFinished(float seconds, String filePath) {
        activity.ll_content_layout.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.more_layout).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.photo_layout).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.emoji_layout).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.picture_layout).setVisibility(View.VISIBLE);
        // The seconds and filePath values are passed through unchanged; this listener does no
        // checks on them.
        activity.sendVoice(seconds, filePath);
    }

    @Override
    public void onCancel() {
        activity.ll_content_layout.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.more_layout).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.photo_layout).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.emoji_layout).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.picture_layout).setVisibility(View.VISIBLE);
        AudioPlayer.pause();
    }

    @Override
    public void onStart() {
        // onStart hides exactly the views that onAudioFinished and onCancel make visible again, so
        // a layout added here must also be added to both of those.
        activity.ll_content_layout.setVisibility(View.GONE);
        activity.findViewById(R.id.more_layout).setVisibility(View.GONE);
        activity.findViewById(R.id.photo_layout).setVisibility(View.GONE);
        activity.findViewById(R.id.emoji_layout).setVisibility(View.GONE);
        activity.findViewById(R.id.picture_layout).setVisibility(View.GONE);
        activity.onInputReady();
    }
}
