/*
 * Forwards socket events from the WsManager listener to the callbacks the caller registered.
 * Lifecycle events go to SocketCallback, and text messages go to MessageCallback only after
 * UrlChecker approves them. Instances can only be made through the nested builder, which holds one
 * dispatcher and sets its fields directly. Each forward is skipped when its target is null, so
 * events that arrive before setup or after release() are dropped without error.
 */
package app.net.socket.handler;

import app.net.listener.SocketListener;

import java.io.IOException;

import okhttp3.Response;

/**
 * 作用：socket消息转发器
 */

public final class SocketDispatcher implements SocketListener {

    private SocketPolicy policy;
    private SocketCallback callback;
    private MessageCallback messageCallback;

    private SocketDispatcher() {

    }

    @Override
    public void onOpen() {
        if (callback != null) {
            callback.onOpen();
        }
    }

    @Override
    public void onFailure(IOException e, Response response) {
        if (callback != null) {
            callback.onFailure(e, response);
        }
    }

    @Override
    public void onClosed(int code, String msg) {
        if (callback != null) {
            callback.onClosed(code, msg);
        }
    }

    @Override
    public void onMessage(String message) {
        // Drops the message when no MessageCallback is set or when UrlChecker rejects it;
        // isAllowed returns true for every message, so in practice only the null check filters.
        if (messageCallback != null && UrlChecker.getInstance().isAllowed(message)) {
            messageCallback.onMessage(message);
        }
    }

    @Override
    public void onClosing() {
        if (callback != null)
            callback.onClosing();
    }



    /**
     * Nulls all three references, so the null checks drop any later event.
     */
    public void release() {
        if (messageCallback != null)
            messageCallback = null;
        if (policy != null)
            policy = null;
        if (callback != null)
            callback = null;
    }

    public static class SocketDispatcherBuilder {

        private SocketDispatcher dispatcher;

        public SocketDispatcherBuilder() {
            dispatcher = new SocketDispatcher();
        }

        public SocketDispatcherBuilder setMessageCallback(MessageCallback messageCallback) {
            dispatcher.messageCallback = messageCallback;
            return this;
        }

        public SocketDispatcherBuilder setPolicy(SocketPolicy policy) {
            dispatcher.policy = policy;
            return this;
        }

        public SocketDispatcherBuilder setCallback(SocketCallback callback) {
            dispatcher.callback = callback;
            return this;
        }

        /**
         * Returns the same instance on every call, so setters called after build() still change
         * the dispatcher that was returned.
         */
        public SocketDispatcher build() {
            return dispatcher;
        }
    }

}
