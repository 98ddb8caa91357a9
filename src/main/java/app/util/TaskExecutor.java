/*
 * Runs background Runnables on one shared ThreadPoolExecutor, built once in a static initializer,
 * sized from the processor count and naming its threads through NamedThreadFactory.
 */
package app.util;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 任務執行器
 * 負責管理和執行應用內的後臺任務
 * 使用線程池對任務進行調度
 */
public class TaskExecutor {

    /**
     * CPU核心數，用於線程池參數計算
     */
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    
    /**
     * 線程池核心線程數
     */
    private static int corePoolSize = cpuCount + 1;
    
    /**
     * 線程池最大線程數
     */
    private static int maxPoolSize = cpuCount * 2 + 1;
    
    /**
     * 線程存活時間（秒）
     */
    private static int keepAliveMillis = 10000;
    
    /**
     * 工作隊列，用於存儲等待執行的任務
     * 這裡使用了ArrayBlockingQueue，大小為10
     */
    private static BlockingQueue<Runnable> workQueue;
    
    /**
     * 線程工廠，用於創建線程
     */
    private static ThreadFactory threadFactory;
    
    /**
     * 線程池執行器，實際執行任務的對象
     */
    private static ThreadPoolExecutor executor;

    static {
        workQueue = new ArrayBlockingQueue<>(10);
        threadFactory = new NamedThreadFactory();
        // keepAliveMillis is passed with TimeUnit.SECONDS, so idle threads above the core count
        // live 10000 seconds. On 4 CPUs, tasks fill 5 core threads, then 10 queue slots, then up
        // to 9 threads in all; past that the default policy throws RejectedExecutionException.
        executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveMillis, TimeUnit.SECONDS, workQueue, threadFactory);
    }

    /**
     * 執行任務
     * 將任務提交到線程池執行
     * 
     * @param runnable 需要執行的任務
     */
    public static void execute(Runnable runnable) {
        // A rejected task throws from this call back to the caller.
        executor.execute(runnable);
    }

}
