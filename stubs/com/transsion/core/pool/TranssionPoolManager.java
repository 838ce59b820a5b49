// Stand-in for the maker's thread pool library, which can't be had here: runs each task on a
// background thread from a cached pool.
package com.transsion.core.pool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TranssionPoolManager {

    private static final TranssionPoolManager INSTANCE = new TranssionPoolManager();
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public static TranssionPoolManager getInstance() {
        return INSTANCE;
    }

    public void addTask(Runnable task) {
        pool.execute(task);
    }
}
