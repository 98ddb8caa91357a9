/*
 * Local stand-in for the unserved library com.tamic.novate (Novate), written from the app's
 * callers (app.net.HttpClient.uploadFile).
 */
package com.tamic.novate.request;

import com.tamic.novate.download.UpLoadCallback;

import java.io.IOException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps a request body and reports the bytes written to an UpLoadCallback, once per whole
 * percent, on the main thread. The body may be written more than once (e.g. by a logging
 * interceptor); each write reports from 0 again.
 */
public class NovateRequestBody extends RequestBody {

    private final RequestBody body;
    private final UpLoadCallback callback;

    public NovateRequestBody(RequestBody body, UpLoadCallback callback) {
        this.body = body;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written;
            int lastPercent = -1;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                int percent = total > 0 ? (int) (written * 100 / total) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    report(percent, written, total > 0 && written >= total);
                }
            }
        });
        body.writeTo(counting);
        counting.flush();
    }

    private void report(final int percent, final long written, final boolean done) {
        if (callback == null) {
            return;
        }
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                callback.onProgress(null, percent, written, done);
            }
        });
    }
}
