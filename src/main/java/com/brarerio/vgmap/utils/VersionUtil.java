/*
 * Reads the app's own version name and code from the package manager, compares dotted version
 * strings, and starts an update download. compareVersion compares segment by segment.
 * updateSettingVersion checks connectivity and asks for storage permissions through AndPermission.
 * Only in the granted callback does it pass the download URL from the version bean to the
 * UpdateManager singleton.
 */
package com.brarerio.vgmap.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.brarerio.vgmap.bean.VersionNumberBean;
import com.brarerio.vgmap.domain.UpdateManager;

import java.util.List;

public class VersionUtil {
    /**
     * 获取app版本名称
     */
    public static String getVersionName(Context context) {
        // Stays null if the package lookup fails.
        String versionName = null;
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * 获取app版本号
     */
    public static int getVersionCode(Context context) {
        // Stays 0 if the package lookup fails.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * String类型版本号比较大小   version1:服务器 version2:本地
     *
     * @param version1 服务器版本号
     * @param version2 本地版本号
     * @return 正数：服务器版本号大于本地 负数:服务器版本号小于本地 0：版本号一样
     */
    public static int compareVersion(String version1, String version2) {

        int result = 0;
        if (version1.equals(version2)) {
            return result;
        }

        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        int index = 0;
        // 获取最小长度值
        int minLen = Math.min(version1Array.length, version2Array.length);
        // In the loop, a shorter segment counts as smaller before any character comparison, so
        // digit segments order numerically without parsing. For "1.10" against "1.9", "1" ties and
        // "10" beats "9" on length, giving 1; equal-length segments such as "05" and "10" fall to
        // compareTo.
        int diff = 0;
        // 循环判断每位的大小
        while (index < minLen
                && (diff = version1Array[index].length() - version2Array[index].length()) == 0
                && (diff = version1Array[index].compareTo(version2Array[index])) == 0) {
            index++;
        }

        // When all shared segments tie, the longer string wins: "1.2" against "1.2.1" gives 2 - 3
        // = -1. The value is a raw difference, so only its sign carries meaning.
        result = (diff != 0) ? diff
                : (version1Array.length - version2Array.length);
        return result;

    }

    /**
     * 有网申请存储权限后开始更新，无网提示无网络
     */
    public static void updateSettingVersion(final Context context, final VersionNumberBean versionNumberBean) {
        // A network type of 0 is treated as offline, and only a toast is shown.
        if (NetWorkUtil.checkedNetWorkType(context) == 0) {
            ToastUtil.toastCenter(context, "无网络");
        } else {
            String[] permission = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };

            // Storage permissions are requested at runtime; a denial is only logged, so nothing is
            // downloaded in that case.
            AndPermission.with(context)
                    .runtime()
                    .permission(permission)
                    .onDenied(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            LogUtils.i("权限判断", "拒绝");
                        }
                    })
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> permissions) {
                            LogUtils.i("权限判断", "允许");
                            // The update manager is initialised with the bean's Android download
                            // URL and started before its listener is set, and that listener's
                            // result callback does nothing.
                            UpdateManager.getInstance()
                                    .init(context,versionNumberBean.androidDurl)
                                    .updateSettingupdate();
                            UpdateManager.getInstance().setListener(new UpdateManager.UpdateListener() {
                                @Override
                                public void onCheckResult(String result) {
                                }
                            });

                        }
                    }).start();

        }

    }

}
