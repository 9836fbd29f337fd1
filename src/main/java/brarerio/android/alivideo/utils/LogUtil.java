package brarerio.android.alivideo.utils;

import android.util.Log;

import brarerio.android.alivideo.BuildConfig;

/**
 * <p>description：视频上传日志，只在调试包中输出</p>
 */
public class LogUtil {

    private static final String TAG = "alivideo";

    public static void i(String msg) {
        if (BuildConfig.DEBUG) {
            Log.i(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (BuildConfig.DEBUG) {
            Log.e(TAG, msg);
        }
    }
}
