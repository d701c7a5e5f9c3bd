/*
 * Wraps a ThreadPoolExecutor that is built lazily on the first execute and rebuilt if it has been
 * shut down, using the sizes given to the constructor.
 */
package com.pelvano.park.mall.pool;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BoundedThreadPool {
    private ThreadPoolExecutor executor;
    private final int corePoolSize;
    private final int maxPoolSize;
    private final long keepAliveTime;

    public BoundedThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.keepAliveTime = keepAliveTime;
    }

    /**
     * Removes the task only while it still waits in the queue; running or finished tasks, and
     * calls made before any execute, are unaffected.
     */
    public void remove(Runnable task) {
        if (task != null && executor != null) {
            BlockingQueue<Runnable> queue = executor.getQueue();
            queue.remove(task);
        }
    }

    public void execute(Runnable task) {
        if (task != null) {
            ensureExecutor();
            executor.execute(task);
        }
    }

    /**
     * Synchronized so two first calls cannot each build an executor. With an unbounded
     * LinkedBlockingQueue the pool stays at corePoolSize threads, and DiscardPolicy drops a
     * rejected task without an exception.
     */
    private synchronized void ensureExecutor() {
        if (executor == null || executor.isShutdown()) {
            TimeUnit unit = TimeUnit.MILLISECONDS;
            LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();
            RejectedExecutionHandler discardHandler = new ThreadPoolExecutor.DiscardPolicy();
            ThreadFactory factory = Executors.defaultThreadFactory();
            executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, unit, queue, factory, discardHandler);
        }
    }
}
