package com.netease.nim.uikit.common.util.log;

import android.util.Log;

/**
 * Stand-in for the NIM UIKit's LogUtil: writes to the Android log.
 */
public class LogUtil {

    private static final String TAG = "NimUIKit";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
