/*
 * Local stand-in for the unserved library com.tamic.novate (Novate), written from the app's
 * callers (app.net.callback.JsonCallback / AckCallback and the upload and download callbacks).
 */
package com.tamic.novate;

import java.io.IOException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLException;

/**
 * The error handed to ResponseCallback.onError. getCode() is the HTTP status for a response that
 * is not 2xx, else one of the codes below.
 */
public class Throwable extends Exception {

    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int SSL_ERROR = 1005;
    public static final int TIMEOUT_ERROR = 1006;

    private final int code;

    public Throwable(int code, String message) {
        super(message);
        this.code = code;
    }

    public Throwable(int code, java.lang.Throwable cause) {
        super(cause.getMessage(), cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Maps a failure to its code: timeout 1006, SSL 1005, other I/O 1002, an invalid url 1000,
     * anything else (a parse error in onHandleResponse) 1001.
     */
    public static Throwable of(java.lang.Throwable e) {
        if (e instanceof Throwable) {
            return (Throwable) e;
        }
        if (e instanceof SocketTimeoutException) {
            return new Throwable(TIMEOUT_ERROR, e);
        }
        if (e instanceof SSLException) {
            return new Throwable(SSL_ERROR, e);
        }
        if (e instanceof IOException) {
            return new Throwable(NETWORK_ERROR, e);
        }
        if (e instanceof IllegalArgumentException) {
            return new Throwable(UNKNOWN, e);
        }
        return new Throwable(PARSE_ERROR, e);
    }
}
