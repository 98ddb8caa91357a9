/*
 * A singleton that records voice into a new, uniquely named .mp3 file in its directory, tracking
 * the file path and a recording flag. startRecording creates the directory and the file, builds
 * the recorder, notifies the start listener, and only then sets the flag, while any failure posts
 * -4 to the handler. stopRecording releases the recorder, and cancel additionally deletes the file
 * and clears the path.
 */
package com.zalrolio.module_chat.util;

import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * 语音录制单例类，使用需要先调用getInstance
 */

public class VoiceRecorder {

    private static VoiceRecorder instance;
    private com.czt.mp3recorder.c_2 recorder;
    private boolean recording;
    private int[] amplitudes = new int[10];
    private int index = 0;
    private boolean enabled = true;
    private String filePath;
    private Handler handler;
    private String directory;
    public OnRecordStartListener listener;

    private VoiceRecorder(String directory) {
        this.directory = directory;
    }

    /**
     * The directory is used only by the first call. Later calls return the existing instance with
     * its old directory, so setDirectory is needed to change it.
     */
    public static VoiceRecorder getInstance(String directory) {
        if (instance == null) {
            synchronized (VoiceRecorder.class) {
                if (instance == null) {
                    instance = new VoiceRecorder(directory);
                }
            }
        }
        return instance;
    }

    private String generateFileName() {

        // A random UUID name gives each recording its own file.
        return UUID.randomUUID().toString() + ".mp3";
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public float getAmplitude() {
        if (recording) {
            int result = recorder.b();
            int max = recorder.a();
            // The float multiply makes this floating-point division, so a zero second value gives
            // Infinity or NaN rather than an exception.
            return 1.0f * result / max;
        }
        return 0.0f;
    }

    public void startRecording() {
        try {
            // Cleared first so getAmplitude returns 0 while the new recorder is being built.
            recording = false;
            File dir = new File(directory);
            if (!dir.exists()) dir.mkdirs();
            String fileName = generateFileName();
            File file = new File(dir, fileName);
            // The path is set before recording starts, so it stays set even if the start fails.
            filePath = file.getAbsolutePath();
            recorder = new com.czt.mp3recorder.c_2(new File(file.getAbsolutePath()));
            recorder.c();
            if (listener != null) listener.onStart2();

            // Reached only when building, starting and the listener call all succeed. Any
            // exception leaves the flag false.
            recording = true;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // All three catch branches post -4. Without a handler, the error is only printed.
            if (handler != null) handler.sendEmptyMessage(-4);
        } catch (IOException e) {
            e.printStackTrace();
            if (handler != null) handler.sendEmptyMessage(-4);
        } catch (Exception e) {
            e.printStackTrace();
            if (handler != null) handler.sendEmptyMessage(-4);
        }

    }

    public void stopRecording() {
        if (recorder != null) {
            // Cleared before stopping, so getAmplitude returns 0. The recorder is nulled even if
            // stopping throws, so a second stopRecording does nothing.
            recording = false;
            try {
                recorder.d();
            } catch (Exception e) {
                e.printStackTrace();
            }
            recorder = null;

        }
    }

    /**
     * @return 获取生成的mp3文件路径，调用时机在录音完之后
     */
    public String getFilePath() {
        return filePath;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setListener(OnRecordStartListener listener) {
        this.listener = listener;
    }

    public void cancel() {
        stopRecording();
        if (filePath != null) {
            // Deletes the file at the last path, and clearing filePath makes getFilePath return
            // null afterwards.
            new File(filePath).delete();
            filePath = null;
        }

    }

    public interface OnRecordStartListener {
        void onStart2();
    }

}
