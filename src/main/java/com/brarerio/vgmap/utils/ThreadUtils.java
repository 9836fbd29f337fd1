package com.brarerio.vgmap.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * exec runs work on a shared pool of background threads (callers may block on a latch there);
 * post hands a runnable back to the main thread.
 */
public class ThreadUtils {

    /**
     * A cached pool adds threads on demand with no upper limit. A task blocked on a latch
     * therefore never holds back another task.
     */
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so post works from any thread.
     */
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * 在子线程执行
     */
    public static void exec(Runnable runnable) {
        sExecutor.execute(runnable);
    }

    /**
     * 在主线程执行
     */
    public static void post(Runnable runnable) {
        sMainHandler.post(runnable);
    }
}
