/*
 * Stand-in for the MP3 recorder (com.czt.mp3recorder, its native LAME encoder is not served by any
 * registry). It records through the platform MediaRecorder into the given file. A microphone is a
 * device: where there is none (as under Robolectric), the audio to record can be handed in
 * through `input`, and stopping writes that audio to the file. Only the members this app calls,
 * under the names it calls them by: c() start, d() stop, b() current volume, a() maximum volume.
 */
package com.czt.mp3recorder;

import android.media.MediaRecorder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class c_2 {
    private static final int MAX_VOLUME = 2000;
    /** Audio that stands for the microphone's input, written to the file when recording stops. */
    public static volatile File input;
    private final File file;
    private MediaRecorder recorder;

    public c_2(File file) {
        this.file = file;
    }

    public void c() throws IOException {
        if (input != null) {
            return;
        }
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(file.getAbsolutePath());
        recorder.prepare();
        recorder.start();
    }

    public void d() throws IOException {
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
        } else if (input != null) {
            try (InputStream in = new FileInputStream(input); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        }
    }

    public int b() {
        return recorder != null ? Math.min(recorder.getMaxAmplitude(), MAX_VOLUME) : 0;
    }

    public int a() {
        return MAX_VOLUME;
    }
}
