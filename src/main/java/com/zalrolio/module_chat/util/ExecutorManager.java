/*
 * A singleton that holds one cached thread pool, created lazily and shared by every caller of
 * getExecutor.
 */
package com.zalrolio.module_chat.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorManager {
    private final int cpuCount;
    private ExecutorService executor;
    private static ExecutorManager instance;


    private ExecutorManager() {
        cpuCount = Runtime.getRuntime().availableProcessors();
    }

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized ExecutorManager getInstance() {
        if (instance == null) instance = new ExecutorManager();
        return instance;
    }
    public ExecutorService getExecutor(){
        // A cached pool starts threads on demand and reuses idle ones.
        if(executor==null) executor= Executors.newCachedThreadPool();
        return executor;
    }
}
