/*
 * Local stand-in for the unserved library com.core.dimsdk, written from the app's callers
 * (com.zalrolio.common.imsdk.MessageDispatcher, module_chat's ChatBaseActivity).
 */
package com.core.dimsdk.websoket_core.ws_core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The one executor shared by the socket message handlers and the chat screens' background work:
 * a cached pool of daemon threads, made on first use.
 */
public final class ThreadTask {

    private static ExecutorService executor;

    private ThreadTask() {
    }

    public static synchronized ExecutorService getExecutor() {
        if (executor == null) {
            final AtomicInteger count = new AtomicInteger();
            executor = Executors.newCachedThreadPool(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "ThreadTask-" + count.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
        return executor;
    }
}
