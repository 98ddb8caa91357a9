/*
 * Lists the events a socket connection reports; SocketDispatcher implements this and is handed to
 * WsManager as its listener.
 */
package app.net.listener;

import java.io.IOException;

import okhttp3.Response;

/**
 * 作用：socket监听器接口
 */

public interface SocketListener {


    void onOpen();

    void onClosed(int code, String msg);

    void onFailure(IOException e, Response response);

    void onMessage(String message);

    void onClosing();
}
