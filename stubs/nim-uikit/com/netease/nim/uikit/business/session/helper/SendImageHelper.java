package com.netease.nim.uikit.business.session.helper;

import android.app.Activity;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ToastHelper;

import java.io.File;

/**
 * Stand-in for the NIM UIKit's SendImageHelper: hands a picked picture on as the original file.
 */
public class SendImageHelper {

    public interface Callback {
        void sendImage(File file, boolean isOrig);
    }

    public static void sendImageByMatisse(Activity activity, String filePath, Callback callback) {
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile()) {
            ToastHelper.showToastLong(activity, R.string.picker_image_error);
            return;
        }
        callback.sendImage(file, true);
    }
}
