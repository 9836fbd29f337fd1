package com.netease.nim.uikit.common.media.picker;

import android.app.Activity;
import android.content.Context;

import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;
import com.netease.nim.uikit.common.ui.widget.WhiteMenuDialog;

import java.io.Serializable;

/**
 * Stand-in for the NIM UIKit's PickImageHelper: asks camera or album (WhiteMenuDialog), then
 * PickImageActivity returns the picture's file in "file_path" to the screen that asked, with its
 * request code.
 */
public class PickImageHelper {

    public static class PickImageOption implements Serializable {
        public int titleResId;
        public boolean multiSelect = true;
        public boolean crop = false;
        public int cropOutputImageWidth = 720;
        public int cropOutputImageHeight = 720;
    }

    public static void pickImageWithQMUI(final Context context, final int requestCode, final PickImageOption option) {
        new WhiteMenuDialog(context, new WhiteMenuDialog.MenuListener() {
            @Override
            public void onClickCamera() {
                PickImageActivity.start((Activity) context, requestCode, PickImageActivity.FROM_CAMERA, option);
            }

            @Override
            public void onClickAlbum() {
                PickImageActivity.start((Activity) context, requestCode, PickImageActivity.FROM_ALBUM, option);
            }
        });
    }
}
