/*
 * Wraps a WsManager websocket that is built from settings the nested builder stores in static
 * fields. The builder writes the URL, timeouts, retry and pool sizes and the context into those
 * statics, and passes the three callbacks to a SocketDispatcherBuilder. build() checks the URL and
 * context and builds the dispatcher; the private constructor then copies every static into a
 * WsManager.Builder with the dispatcher as its listener. Callers connect(), then send() while the
 * status is 3, then release() when done. release() stops the socket and clears the dispatcher, the
 * context and the TLS statics.
 */
package app.net.socket;

import app.net.socket.handler.MessageCallback;
import app.net.socket.handler.SocketCallback;
import app.net.socket.handler.SocketDispatcher;
import app.net.socket.handler.SocketPolicy;

import android.content.Context;
import android.text.TextUtils;

import com.core.dimsdk.websoket_core.ws_core.manager.WsManager;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * 作用：客户端
 * 意义：建SocketCient之前，保存好配置信息，在不需要socket使用的时候，执行release()，减少资源占用
 * SocketClient client = new SocketClient.SocketClientBuilder()
 * .setLogEnabled(true)
 * .setAppKey("1234")
 * .setAutoReconnect(true)
 * .setConnectTimeout(5000)
 * .setUrl("URL")
 * .setContext(context)
 * .setRetryCount(10)
 * .setThreadPoolSize(2)
 * .setMessageCallback(this)
 * .setPolicy(this)
 * .setCallback(this)
 * .build();
 * client.connect();
 */

public final class SocketClient {

    /**
     * These settings are static, so every SocketClient shares them and they carry over from one
     * build to the next; the initial values apply when a setter is not called.
     */
    private static boolean autoReconnect = true;
    private static boolean logEnabled = true;
    private static long connectTimeout = 2000L;
    private static long pingInterval = 2000L;
    private static int retryCount = 10;
    private static int maxConnections = 10;
    private static int threadPoolSize = 10;
    private static String appKey, url;
    private static SSLSocketFactory sslSocketFactory;
    private static X509TrustManager trustManager;
    private static HostnameVerifier hostnameVerifier;
    private static Context context;
    /**
     * Built in SocketClientBuilder.build() just before the constructor reads it, and set back to
     * null by release().
     */
    private static SocketDispatcher dispatcher;
    private WsManager webSocket;
    private MessageCallback messageCallback;
    private SocketPolicy policy;
    private SocketCallback callback;

    /**
     * 获取当前Socket状态，未创建时返回1
     *
     * @return
     */
    public int getState() {
        // Returns 1 before a WsManager exists, for example after release(); otherwise it passes
        // the WsManager status through unchanged.
        if (webSocket == null)
            return 1;
        return webSocket.getCurrentStatus();
    }

    public String getUrl() {
        return url;
    }

    /**
     * 直接建立socket连接
     */
    public void connect() {
        // Needs a live WsManager: after release() webSocket is null, and this call throws a
        // NullPointerException.
        webSocket.startConnect();
    }

    private SocketClient() {
        // Runs only from build(), after url and context are checked and the dispatcher is created,
        // so every value read here is the static state at that moment.
        WsManager.Builder builder = new WsManager.Builder();
        builder.setUrl(url);//服务器URL
        builder.setThreadPoolSize(threadPoolSize);//内部线程池大小，默认10
        builder.setRetryCount(retryCount);//重连次数，默认10
        builder.setMaxConnections(maxConnections);//最大连接数，默认10
        builder.setContext(context);//为网络变化提供支持
        builder.setAutoReconnect(autoReconnect);//是否重连，默认重连
        builder.setAppKey(appKey);
        builder.setPingInterval(pingInterval);
        builder.setSocketListener(dispatcher);//消息转发器
        builder.setLogEnabled(logEnabled);//是否打印log，默认开启
        builder.setConnectTimeout(connectTimeout);
        // The SSL socket factory is applied only together with a trust manager; a factory present
        // without one is not passed on.
        if (trustManager != null) {
            builder.setSslSocketFactory(sslSocketFactory, trustManager);
        }
        if (hostnameVerifier != null) {
            builder.setHostnameVerifier(hostnameVerifier);
        }
        webSocket = builder.build();//构建WebSocket
    }


    /**
     * 发送消息，发送前检测socket状态和消息内容
     *
     * @param message
     */
    public void send(String message) {
        // Drops the message silently, without error or queueing, when there is no WsManager, when
        // its status is anything other than 3, or when the text is null or empty.
        if (webSocket == null)
            return;
        if (getState() != 3) {
            return;
        }
        if (TextUtils.isEmpty(message))
            return;
        webSocket.sendMessage(message);
    }

    /**
     * 置空WebSocket实体，进行内部资源释放
     */
    public void release() {
        // Stops the connection before dropping the reference, then releases the dispatcher so any
        // event still reaching it finds no callback.
        if (webSocket != null)
            webSocket.stopConnect();
        webSocket = null;
        if (dispatcher != null)
            dispatcher.release();
        dispatcher = null;
        if (messageCallback != null)
            messageCallback = null;
        if (policy != null)
            policy = null;
        if (callback != null)
            callback = null;
        // Because these statics are cleared, the next build() needs setContext again and TLS
        // objects must be supplied again; url, appKey and the numeric settings keep their last
        // values.
        if (context != null)
            context = null;
        if (trustManager != null)
            trustManager = null;
        if (sslSocketFactory != null)
            sslSocketFactory = null;
        if (hostnameVerifier != null)
            hostnameVerifier = null;
    }

    /**
     * Each setter writes directly into SocketClient's statics, so values set on one builder are
     * seen by every later builder and client; the callback setters go to this builder's own
     * dispatcher builder instead.
     */
    public static class SocketClientBuilder {

        private SocketDispatcher.SocketDispatcherBuilder dispatcherBuilder;

        public SocketClientBuilder() {
            dispatcherBuilder = new SocketDispatcher.SocketDispatcherBuilder();
        }

        public SocketClientBuilder setLogEnabled(boolean logEnabled) {
            SocketClient.logEnabled = logEnabled;
            return this;
        }


        public SocketClientBuilder setAutoReconnect(boolean autoReconnect) {
            SocketClient.autoReconnect = autoReconnect;
            return this;
        }

        public SocketClientBuilder setMaxConnections(int maxConnections) {
            SocketClient.maxConnections = maxConnections;
            return this;
        }

        public SocketClientBuilder setConnectTimeout(long connectTimeout) {
            SocketClient.connectTimeout = connectTimeout;
            return this;
        }

        public SocketClientBuilder setUrl(String url) {
            SocketClient.url = url;
            return this;
        }

        public SocketClientBuilder setAppKey(String appKey) {
            SocketClient.appKey = appKey;
            return this;
        }

        public SocketClientBuilder setRetryCount(int retryCount) {
            SocketClient.retryCount = retryCount;
            return this;
        }

        public SocketClientBuilder setThreadPoolSize(int threadPoolSize) {
            SocketClient.threadPoolSize = threadPoolSize;
            return this;
        }

        public SocketClientBuilder setPingInterval(long pingInterval) {
            SocketClient.pingInterval = pingInterval;
            return this;
        }

        public SocketClientBuilder setContext(Context context) {
            // Stores the application context taken from the argument, so the static field does not
            // keep a shorter-lived caller such as an Activity; a null argument throws a
            // NullPointerException.
            SocketClient.context = context.getApplicationContext();
            return this;
        }

        public SocketClientBuilder setMessageCallback(MessageCallback messageCallback) {
            dispatcherBuilder = dispatcherBuilder.setMessageCallback(messageCallback);
            return this;
        }

        public SocketClientBuilder setPolicy(SocketPolicy policy) {
            dispatcherBuilder = dispatcherBuilder.setPolicy(policy);
            return this;
        }

        public SocketClientBuilder setCallback(SocketCallback callback) {
            dispatcherBuilder = dispatcherBuilder.setCallback(callback);
            return this;
        }

        /**
         * Throws NullPointerException when url is null or empty or when no context is set (for
         * example after release()); the dispatcher must be built first because the constructor
         * hands the static dispatcher to WsManager.
         */
        public SocketClient build() {
            if (TextUtils.isEmpty(url))
                throw new NullPointerException("url is null");
            if (context == null)
                throw new NullPointerException("context is null,netStateService() need a context");
            dispatcher = dispatcherBuilder.build();
            return new SocketClient();
        }

    }
}
