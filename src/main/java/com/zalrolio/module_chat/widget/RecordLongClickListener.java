/*
 * Starts a voice recording on a long press of AudioRecordButton. It refuses during a call,
 * requests the record permission, and, if granted while the finger is still down, shows the menu
 * and waveform and starts the recorder. The permission result arrives through a subscription, so
 * all of this can happen after onLongClick has returned.
 */
package com.zalrolio.module_chat.widget;

import android.view.View;

import app.util.PermissionHelper;
import com.zalrolio.common.utils.helper.nim.NimHelper;
import com.zalrolio.module_chat.util.FileUtils;
import com.facebook.stetho.common.LogUtil;

import java.io.IOException;

class RecordLongClickListener implements View.OnLongClickListener {
  final AudioRecordButton recordButton;

  RecordLongClickListener(AudioRecordButton recordButton) {
    this.recordButton = recordButton;
  }

  @Override
  public boolean onLongClick(View v) {
    if (NimHelper.getInstance().rejectIfInCall()) {
      return false;
    }
    // 检测是否获得录音权限
    PermissionHelper.requestRecordAudioPermissions(recordButton.activity).subscribe(granted -> {
      if (granted && recordButton.enabled) {
        try {
          FileUtils.ensureDirectory(recordButton.saveDir);
        } catch (IOException e) {
          e.printStackTrace();
        }
        recordButton.recorder.setDirectory(recordButton.saveDir);
        recordButton.menuLayout.setVisibility(View.VISIBLE);
        recordButton.voiceIcon.setVisibility(View.GONE);
        recordButton.waveView.setVisibility(View.VISIBLE);
        recordButton.waveView.startPolling();
        recordButton.finishListener.onStart();
        // Set before startRecording so that a release from this point on is handled as a real
        // recording.
        recordButton.recording = true;
        recordButton.recorder.startRecording();
      }
      recordButton.permissionGranted = granted;
      LogUtil.e("kaipermission" + granted);
    });

    // Returns false on both paths, leaving the long press unconsumed.
    return false;
  }
}
