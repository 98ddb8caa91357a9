/*
 * Local stand-in for the unserved library com.tamic.novate (Novate), written from the app's
 * callers (app.net.callback.JsonCallback and AckCallback).
 */
package com.tamic.novate.callback;

/**
 * A callback whose onHandleResponse fills code, msg, dataStr and dataResponse from the envelope;
 * the result then reaches onNext(tag, code, msg, data) with the code and msg it set.
 */
public abstract class RxGenericsCallback<T, E> extends ResponseCallback<T, E> {

    protected int code;
    protected String msg;
    protected String dataStr;
    protected T dataResponse;

    @Override
    public void onNext(Object tag, T response) {
        onNext(tag, code, msg, response);
    }

    public abstract void onNext(Object tag, int code, String msg, T response);
}
