/*
 * Receives the connection lifecycle events (open, failure, closing, closed) that SocketDispatcher
 * forwards unchanged.
 */
package app.net.socket.handler;

import java.io.IOException;

import okhttp3.Response;

/**
 * 作用：socket的回调接口
 */

public interface SocketCallback {

    void onOpen();

    void onFailure(IOException e, Response response);

    void onClosed(int code, String msg);

    void onClosing();
}
