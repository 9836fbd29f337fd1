package com.netease.nim.uikit.common.util.sys;

import android.content.res.Resources;

/**
 * Stand-in for the NIM UIKit's ScreenUtil: screen width in pixels and dp to pixel conversion.
 */
public class ScreenUtil {

    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    public static int dip2px(float dipValue) {
        return (int) (dipValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
