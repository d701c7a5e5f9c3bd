/*
 * Lazily created singleton holding three separate BoundedThreadPools for long, download and pay
 * tasks, so work in one pool never queues behind another's.
 */
package com.pelvano.park.mall.pool;

/**
 * 线程池管理
 */
public class ThreadPoolManager2 {
    private static volatile ThreadPoolManager2 instance = null;
    // 定长线程池
    private BoundedThreadPool downloadPool;
    private BoundedThreadPool longPool;
    private BoundedThreadPool payPool;

    private ThreadPoolManager2() {
        // Each pool has 3 core and 3 maximum threads and a keepAliveTime of 0 ms, and builds its
        // executor only when first used.
        longPool = new BoundedThreadPool(3, 3, 0L);
        downloadPool = new BoundedThreadPool(3, 3, 0L);
        payPool = new BoundedThreadPool(3, 3, 0L);
    }

    public static ThreadPoolManager2 getInstance() {
        // Double-checked lazy init; the instance field is volatile, so no thread sees it half built.
        if (instance == null) {
            synchronized (ThreadPoolManager2.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager2();
                }
            }
        }
        return instance;
    }

    public BoundedThreadPool getDownloadPool() {
        return downloadPool;
    }

    public BoundedThreadPool getLongPool() {
        return longPool;
    }

    public BoundedThreadPool getPayPool() {
        return payPool;
    }
}
