/*
 * Runs tasks one at a time, in submission order, on a single background thread created when the
 * class loads and shared by all callers. exec and submit both queue onto that thread. submit
 * discards the Future it gets back.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.util;

import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AchaSingleThreadUtil {
    private static ExecutorService ACHA_SINGLE_THREAD;

    private AchaSingleThreadUtil() {
    }

    static {
        ACHA_SINGLE_THREAD = Executors.newSingleThreadExecutor();
    }

    @MainThread
    public static void exec(@NonNull Runnable runnable) {
        ACHA_SINGLE_THREAD.execute(runnable);
    }
    @MainThread
    public static void submit(@NonNull Runnable runnable){
        ACHA_SINGLE_THREAD.submit(runnable);
    }
}
