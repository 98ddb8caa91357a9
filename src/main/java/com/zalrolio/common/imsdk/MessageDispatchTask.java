package com.zalrolio.common.imsdk;

import com.zalrolio.common.imsdk.handler.MessageHandler;

/**
 * Runs one handler on one payload; the dispatcher reference is stored but not used by run.
 */
class MessageDispatchTask implements Runnable {
    final MessageDispatcher dispatcher;
    final MessageHandler handler;
    final String payload;

    MessageDispatchTask(MessageDispatcher dispatcher, MessageHandler handler, String payload) {

        this.dispatcher = dispatcher;
        this.handler = handler;
        this.payload = payload;
    }

    @Override
    public void run() {
        this.handler.handle(this.payload);
    }
}
