/*
 * Local stand-in for the unserved library com.core.dimsdk, written from the app's callers
 * (app.net.socket.SocketClient, com.zalrolio.common.imsdk.WsConnManager / ImTokenCallback,
 * MainActivity). A real WebSocket over OkHttp 3.12 with ping frames and reconnect.
 */
package com.core.dimsdk.websoket_core.ws_core.manager;

import android.content.Context;
import android.util.Log;

import app.net.listener.SocketListener;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * One WebSocket connection to the configured url. The app key (the IM token) goes in the upgrade
 * request as the header "Authorization: JWT <appKey>"; OkHttp sends ping frames every
 * pingInterval ms. After a drop that stopConnect() did not ask for, and with autoReconnect on,
 * it reconnects up to retryCount times, waiting 1 s, 2 s, 4 s ... up to 30 s between tries; a
 * successful open resets the count.
 *
 * getCurrentStatus():
 * 1 STATUS_DISCONNECTED  built and not started, or dropped with no reconnect left (or autoReconnect off)
 * 2 STATUS_CONNECTING    startConnect() is opening the socket
 * 3 STATUS_CONNECTED     open; sendMessage() sends only now
 * 4 STATUS_RECONNECTING  dropped; waiting for or running a reconnect try
 * 5 STATUS_CLOSED        stopConnect() was called
 *
 * The listener is called on OkHttp's reader thread of the connection, which is the same thread
 * for onOpen and every onMessage of one connection: onOpen(), onMessage(String) for each text
 * frame, onClosing() when the server starts closing (the close is answered), onClosed(code,
 * reason) and onFailure(IOException, Response) (the Response of a refused upgrade, else null).
 * Events of a connection that stopConnect() ended, or that a new one replaced, are not passed on.
 */
public class WsManager {

    public static final int STATUS_DISCONNECTED = 1;
    public static final int STATUS_CONNECTING = 2;
    public static final int STATUS_CONNECTED = 3;
    public static final int STATUS_RECONNECTING = 4;
    public static final int STATUS_CLOSED = 5;

    private static final String TAG = "WsManager";
    private static final long FIRST_RETRY_DELAY = 1000L;
    private static final long MAX_RETRY_DELAY = 30000L;
    private static ScheduledExecutorService timer;

    private final OkHttpClient client;
    private final Request request;
    private final SocketListener listener;
    private final boolean autoReconnect;
    private final int retryCount;
    private final boolean logEnabled;

    private volatile int status = STATUS_DISCONNECTED;
    private WebSocket socket;
    private int retries;
    private ScheduledFuture<?> pendingRetry;

    private WsManager(Builder builder) {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(builder.threadPoolSize, builder.threadPoolSize,
                60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), daemon("WsManager-io"));
        pool.allowCoreThreadTimeOut(true);
        Dispatcher dispatcher = new Dispatcher(pool);
        dispatcher.setMaxRequests(builder.maxConnections);
        dispatcher.setMaxRequestsPerHost(builder.maxConnections);
        OkHttpClient.Builder http = new OkHttpClient.Builder()
                .dispatcher(dispatcher)
                .connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .pingInterval(builder.pingInterval, TimeUnit.MILLISECONDS);
        if (builder.sslSocketFactory != null) {
            http.sslSocketFactory(builder.sslSocketFactory, builder.trustManager);
        }
        if (builder.hostnameVerifier != null) {
            http.hostnameVerifier(builder.hostnameVerifier);
        }
        client = http.build();
        Request.Builder upgrade = new Request.Builder().url(builder.url);
        if (builder.appKey != null && !builder.appKey.isEmpty()) {
            upgrade.header("Authorization", "JWT " + builder.appKey);
        }
        request = upgrade.build();
        listener = builder.listener;
        autoReconnect = builder.autoReconnect;
        retryCount = builder.retryCount;
        logEnabled = builder.logEnabled;
    }

    public int getCurrentStatus() {
        return status;
    }

    /**
     * Opens the socket unless it is open or opening; a pending reconnect is replaced by this try.
     */
    public synchronized void startConnect() {
        if (status == STATUS_CONNECTED || status == STATUS_CONNECTING) {
            return;
        }
        cancelRetry();
        retries = 0;
        status = STATUS_CONNECTING;
        open();
    }

    /**
     * Closes the socket with code 1000 and stops reconnecting.
     */
    public synchronized void stopConnect() {
        cancelRetry();
        status = STATUS_CLOSED;
        if (socket != null) {
            if (!socket.close(1000, null)) {
                socket.cancel();
            }
            socket = null;
        }
    }

    /**
     * Sends one text frame; false when not connected or OkHttp did not take it.
     */
    public boolean sendMessage(String message) {
        WebSocket current;
        synchronized (this) {
            current = status == STATUS_CONNECTED ? socket : null;
        }
        boolean sent = current != null && current.send(message);
        log("send " + sent + ": " + message);
        return sent;
    }

    private void open() {
        log("connect " + request.url() + (retries > 0 ? " (retry " + retries + ")" : ""));
        socket = client.newWebSocket(request, new Connection());
    }

    private synchronized boolean isCurrent(WebSocket webSocket) {
        return webSocket == socket;
    }

    /**
     * The current socket is gone: schedule a reconnect if one is left, else report 1.
     */
    private synchronized void dropped(WebSocket webSocket) {
        if (webSocket != socket) {
            return;
        }
        socket = null;
        if (autoReconnect && retries < retryCount) {
            retries++;
            status = STATUS_RECONNECTING;
            long delay = Math.min(FIRST_RETRY_DELAY << Math.min(retries - 1, 15), MAX_RETRY_DELAY);
            log("reconnect " + retries + "/" + retryCount + " in " + delay + " ms");
            pendingRetry = timer().schedule(new Runnable() {
                @Override
                public void run() {
                    retry();
                }
            }, delay, TimeUnit.MILLISECONDS);
        } else {
            status = STATUS_DISCONNECTED;
        }
    }

    private synchronized void retry() {
        pendingRetry = null;
        if (status == STATUS_RECONNECTING && socket == null) {
            open();
        }
    }

    private void cancelRetry() {
        if (pendingRetry != null) {
            pendingRetry.cancel(false);
            pendingRetry = null;
        }
    }

    private void log(String message) {
        if (logEnabled) {
            Log.d(TAG, message);
        }
    }

    private static synchronized ScheduledExecutorService timer() {
        if (timer == null) {
            timer = new ScheduledThreadPoolExecutor(1, daemon("WsManager-retry"));
        }
        return timer;
    }

    private static ThreadFactory daemon(final String name) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, name);
                thread.setDaemon(true);
                return thread;
            }
        };
    }

    private final class Connection extends WebSocketListener {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            synchronized (WsManager.this) {
                if (webSocket != socket) {
                    webSocket.close(1000, null);
                    return;
                }
                status = STATUS_CONNECTED;
                retries = 0;
            }
            log("open");
            if (listener != null) {
                listener.onOpen();
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            if (isCurrent(webSocket) && listener != null) {
                listener.onMessage(text);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
            synchronized (WsManager.this) {
                if (webSocket != socket) {
                    return;
                }
                status = STATUS_DISCONNECTED;
            }
            log("closing " + code + " " + reason);
            if (listener != null) {
                listener.onClosing();
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            if (!isCurrent(webSocket)) {
                return;
            }
            log("closed " + code + " " + reason);
            if (listener != null) {
                listener.onClosed(code, reason);
            }
            dropped(webSocket);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            if (!isCurrent(webSocket)) {
                return;
            }
            log("failure " + t);
            if (listener != null) {
                listener.onFailure(t instanceof IOException ? (IOException) t : new IOException(t), response);
            }
            dropped(webSocket);
        }
    }

    /**
     * Settings; the defaults are those SocketClient documents (10 threads, 10 retries,
     * 10 connections, reconnect and log on).
     */
    public static class Builder {

        private String url;
        private int threadPoolSize = 10;
        private int retryCount = 10;
        private int maxConnections = 10;
        private Context context;
        private boolean autoReconnect = true;
        private String appKey;
        private long pingInterval;
        private SocketListener listener;
        private boolean logEnabled = true;
        private long connectTimeout = 10000L;
        private SSLSocketFactory sslSocketFactory;
        private X509TrustManager trustManager;
        private HostnameVerifier hostnameVerifier;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setThreadPoolSize(int threadPoolSize) {
            this.threadPoolSize = threadPoolSize;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setMaxConnections(int maxConnections) {
            this.maxConnections = maxConnections;
            return this;
        }

        /**
         * Kept for the caller; a plain OkHttp socket needs no context.
         */
        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setAutoReconnect(boolean autoReconnect) {
            this.autoReconnect = autoReconnect;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setPingInterval(long pingInterval) {
            this.pingInterval = pingInterval;
            return this;
        }

        public Builder setSocketListener(SocketListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder setConnectTimeout(long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setSslSocketFactory(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
            this.sslSocketFactory = sslSocketFactory;
            this.trustManager = trustManager;
            return this;
        }

        public Builder setHostnameVerifier(HostnameVerifier hostnameVerifier) {
            this.hostnameVerifier = hostnameVerifier;
            return this;
        }

        public WsManager build() {
            return new WsManager(this);
        }
    }
}
