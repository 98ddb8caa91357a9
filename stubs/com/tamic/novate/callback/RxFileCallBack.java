/*
 * Local stand-in for the unserved library com.tamic.novate (Novate), written from the app's
 * callers (FileDownloadCallback via HttpClient.downloadFile, VoiceDownloadCallback via asyncGet2).
 */
package com.tamic.novate.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.ResponseBody;

/**
 * Writes the response body to fileName in the download folder that Novate sets, reports
 * onProgress(tag, percent 0..100, written, total) on the main thread while writing, and hands
 * the file to onNext(tag, File).
 */
public abstract class RxFileCallBack extends ResponseCallback<File, ResponseBody> {

    private final String fileName;
    private File destFileDir;

    public RxFileCallBack(String fileName) {
        this.fileName = fileName;
    }

    public abstract void onProgress(Object tag, float progress, long downloaded, long total);

    public void setDestFileDir(File dir) {
        destFileDir = dir;
    }

    @Override
    public File onHandleResponse(ResponseBody response) throws Exception {
        File dir = destFileDir != null ? destFileDir : new File(System.getProperty("java.io.tmpdir"));
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = fileName == null || fileName.isEmpty() ? "download_" + System.currentTimeMillis() : fileName;
        File file = new File(dir, new File(name).getName());
        long total = response.contentLength();
        long written = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        InputStream in = response.byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                written += n;
                if (total > 0) {
                    int percent = (int) (written * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        postProgress(percent, written, total);
                    }
                }
            }
        } finally {
            out.close();
            in.close();
        }
        return file;
    }

    private void postProgress(final float percent, final long written, final long total) {
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                onProgress(tag, percent, written, total);
            }
        });
    }
}
