/*
 * Local stand-in for the unserved library com.tamic.novate (Novate), written from the app's
 * callers (app.net.UploadProgressCallback, created in HttpClient.uploadFile).
 */
package com.tamic.novate.download;

/**
 * Upload progress, reported on the main thread by NovateRequestBody while the body is written:
 * progress in percent 0..100, bytes written so far, and done once all bytes are written.
 */
public abstract class UpLoadCallback {

    public abstract void onProgress(Object tag, int progress, long currentLength, boolean done);
}
