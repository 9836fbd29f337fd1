package com.brarerio.vgmap.utils;

import android.content.pm.PackageManager;

import com.brarerio.vgmap.MyApplication;

/**
 * 判断手机上是否安装了第三方地图应用
 */
public class PackageManagerUtil {

    private static final String GAODE_MAP = "com.autonavi.minimap";
    private static final String BAIDU_MAP = "com.baidu.BaiduMap";

    public static boolean haveGaodeMap() {
        return isInstalled(GAODE_MAP);
    }

    public static boolean haveBaiduMap() {
        return isInstalled(BAIDU_MAP);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed. Reaching
     * the return true therefore means the package is present.
     */
    private static boolean isInstalled(String packageName) {
        try {
            MyApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
