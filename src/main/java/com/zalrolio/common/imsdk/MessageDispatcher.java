package com.zalrolio.common.imsdk;

import com.core.dimsdk.websoket_core.ws_core.ThreadTask;
import com.zalrolio.common.imsdk.handler.ChatMessageHandler;
import com.zalrolio.common.imsdk.handler.ExtraDataHandler;
import com.zalrolio.common.imsdk.handler.HeartbeatHandler;
import com.zalrolio.common.imsdk.handler.MessageHandler;
import com.zalrolio.common.imsdk.handler.NotifyHandler;
import com.zalrolio.common.imsdk.handler.P2pAckHandler;
import com.zalrolio.common.imsdk.handler.ReceiptAckHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Routes a raw socket message to a handler by its command string; handlers run on the shared
 * ThreadTask executor.
 */
public class MessageDispatcher {
    private final ExecutorService executor = ThreadTask.getExecutor();
    /**
     * Keyed by Command.wireName; registering the same command again replaces the earlier handler.
     */
    private final Map<String, MessageHandler> handlers = new HashMap<>();

    public MessageDispatcher() {
        this.registerHandler(Command.HEARTBEAT, new HeartbeatHandler());
        this.registerHandler(Command.MSGP2P, new ExtraDataHandler());
        this.registerHandler(Command.P2PACK, new ReceiptAckHandler());
        this.registerHandler(Command.MSG_GROUP_ACK, new P2pAckHandler());
        this.registerHandler(Command.MSG_GROUP, new ChatMessageHandler());
        this.registerHandler(Command.NOTICE, new NotifyHandler());
    }

    public void dispatch(String key, String message) {
        MessageHandler handler = handlers.get(key);
        // Keys with no registered handler are ignored without any log or error.
        if (handler != null) {
            executor.execute(new MessageDispatchTask(this, handler, message));
        }

    }

    public void registerHandler(Command command, MessageHandler handler) {
        this.handlers.put(command.wireName, handler);
    }
}
