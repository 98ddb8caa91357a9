package app.core.common.util;

import app.net.socket.SocketClient;

import com.zalrolio.common.imsdk.WsConnManager;

/**
 * Whether chat messages can be sent now.
 */
public class ChatMessageManager {

    /**
     * True while the IM socket is connected (state 3), the only state in which a send goes out.
     */
    public static boolean isReady() {
        SocketClient client = WsConnManager.instance.getWsClient();
        return client != null && client.getState() == 3;
    }
}
