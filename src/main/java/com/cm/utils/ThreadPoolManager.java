package com.cm.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holder of the base layers' thread pools, like com.pelvano.park.mall.pool.ThreadPoolManager2.
 * The long pool runs tasks that never return (heartbeat loop, log writer), so it keeps 3 threads;
 * they are daemon threads so that they do not keep a JVM host alive.
 */
public class ThreadPoolManager {
    /**
     * volatile is required for the double-checked locking, so no thread sees a partly built
     * instance.
     */
    private static volatile ThreadPoolManager instance = null;
    private final ExecutorService longPool;

    private ThreadPoolManager() {
        final AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                // The counter numbers the threads long-pool-1 to long-pool-3, so they can be told
                // apart in thread dumps.
                Thread t = new Thread(r, "long-pool-" + count.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        };
        // Unbounded FIFO queue; tasks rejected while shutting down are dropped.
        longPool = new ThreadPoolExecutor(3, 3, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(), factory, new ThreadPoolExecutor.DiscardPolicy());
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    /**
     * At most three never-returning tasks fit in this pool. Any task queued behind them would
     * never start.
     */
    public ExecutorService getLongPool() {
        return longPool;
    }
}
