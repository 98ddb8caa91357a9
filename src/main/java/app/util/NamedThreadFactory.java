/*
 * Supplies threads to a pool, giving each one a shared prefix plus a counter so pool threads can
 * be told apart in traces.
 */
package app.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 命名线程工厂类
 * 用于为线程池创建具有有意义名称的线程，便于调试和日志追踪
 */
final class NamedThreadFactory implements ThreadFactory {

    /**
     * 线程编号计数器，原子操作确保多线程安全
     */
    private final AtomicInteger threadNumber = new AtomicInteger();

    /**
     * 创建新线程的方法
     * 为线程设置名称，格式为"myThreadPool thread:n"，其中n为递增的线程编号
     *
     * @param r 线程执行的Runnable任务
     * @return 创建的线程对象
     */
    @Override
    public Thread newThread(Runnable r) {
        // getAndIncrement returns the old value, so numbering starts at 0.
        return new Thread(r, "myThreadPool thread:"
                + threadNumber.getAndIncrement());
    }

}
