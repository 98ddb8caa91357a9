/*
 * Local stand-in for the unserved library com.tamic.novate (Novate), written from the app's
 * callers (app.net.HttpClient, JsonCallback, AckCallback, the upload and download callbacks).
 */
package com.tamic.novate.callback;

import com.tamic.novate.Throwable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Base of every Novate callback. For each request: onHandleResponse parses the body on the
 * network thread (or the caller's thread for a sync call), then onNext(tag, result) or
 * onError(tag, error) runs on the delivery thread, and onCompleted(tag) always runs last, after
 * a success or an error. A status outside 2xx is an error whose getCode() is that status.
 * As an okhttp3.Callback (async and sync requests) a transport failure goes to
 * onFailure(Call, IOException), which by default reports onError/onCancel and onCompleted.
 *
 * @param <T> the parsed result
 * @param <E> the raw response type (ResponseBody)
 */
public abstract class ResponseCallback<T, E> implements Callback {

    public Object tag;

    public abstract T onHandleResponse(ResponseBody response) throws Exception;

    public abstract void onNext(Object tag, T response);

    public abstract void onError(Object tag, Throwable e);

    public abstract void onCancel(Object tag, Throwable e);

    public void onCompleted(Object tag) {
    }

    @Override
    public void onFailure(Call call, IOException e) {
        fail(call, e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        parse(response).run();
    }

    /**
     * Reports a failed request: onCancel when the call was cancelled, else onError; then
     * onCompleted. Runs on the thread it is called on.
     */
    public final void fail(Call call, Exception e) {
        Throwable error = Throwable.of(e);
        if (call != null && call.isCanceled()) {
            onCancel(tag, error);
        } else {
            onError(tag, error);
        }
        onCompleted(tag);
    }

    /**
     * Checks the status and parses the body on the current thread, closes the response, and
     * returns the step that reports the outcome, for Novate to run on the delivery thread.
     */
    public final Runnable parse(final Response response) {
        try {
            if (!response.isSuccessful()) {
                return new Outcome(false, null,
                        new Throwable(response.code(), "HTTP " + response.code() + " " + response.message()));
            }
            return new Outcome(true, onHandleResponse(response.body()), null);
        } catch (Exception e) {
            return new Outcome(false, null, Throwable.of(e));
        } finally {
            response.close();
        }
    }

    private final class Outcome implements Runnable {
        final boolean success;
        final T result;
        final Throwable error;

        Outcome(boolean success, T result, Throwable error) {
            this.success = success;
            this.result = result;
            this.error = error;
        }

        @Override
        public void run() {
            if (success) {
                onNext(tag, result);
            } else {
                onError(tag, error);
            }
            onCompleted(tag);
        }
    }
}
