/*
 * Callers still build their message strings, such as concatenated URLs, before these empty methods
 * drop them.
 */
package com.brarerio.vgmap.utils;

import android.support.annotation.NonNull;

/**
 * 日志输出已关闭，各方法不做任何处理
 */
public class LogUtils {
    public static void i(@NonNull String tt, @NonNull String cc) {
    }

    public static void e(@NonNull String tt, @NonNull String cc) {
    }

    public static void w(@NonNull String tt, @NonNull String cc) {
    }

}
