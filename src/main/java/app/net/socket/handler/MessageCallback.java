/*
 * Receives each incoming text message that SocketDispatcher passes on after UrlChecker approves
 * it.
 */
package app.net.socket.handler;

/**
 * 作用：消息回调，验证通过的消息将回调给外部
 */

public interface MessageCallback {

    void onMessage(String message);
}
