/*
 * Measures and deletes the app's internal cache directory and, when external storage is mounted,
 * its external cache directory too. getTotalCacheSize sums both trees through getFolderSize and
 * formats the byte count with getFormatSize; clearAllCache removes both trees through deleteDir.
 */
package com.brarerio.vgmap.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class ClearCacheUtil {
    /**
     * 获取当前应用缓存总大小
     *
     * @return
     * @throws Exception
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        // Both internal and external cache are summed, and clearAllCache deletes both.
        long cacheSize = getFolderSize(context.getCacheDir());
        // getExternalCacheDir may return null; getFolderSize then catches the resulting exception
        // and counts zero for it.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除所有缓存
     *
     * @param context
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes depth first so each directory is empty before its own delete. It stops at the first
     * child that fails and returns false, leaving the remaining entries in place; a null dir
     * counts as success.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (int i = 0, length = children.length; i < length; i++) {
                    boolean success = deleteDir(new File(dir, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        return dir == null || dir.delete();
    }

    /**
     * 获取文件夹大小
     *
     * @param file File实例
     * @return long 单位为字节
     * @throws Exception
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            // Recurses into subdirectories and adds file lengths; any failure, such as a null
            // file, is printed and the total gathered so far is returned.
            File[] fileList = file.listFiles();
            if (fileList != null) {
                for (int i = 0, length = fileList.length; i < length; i++) {
                    if (fileList[i].isDirectory()) {
                        size = size + getFolderSize(fileList[i]);
                    } else {
                        size = size + fileList[i].length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return size;
    }

    /**
     * 格式化单位
     *
     * @param size
     * @return
     */
    public static String getFormatSize(double size) {
        // Divides by 1024 per step and stops at the first unit below 1024. Under 1 KB gives "0K";
        // 1536 bytes is 1.5 KB, printed as "1.50KB" after half-up rounding to two places.
        // Double.toString keeps the BigDecimal from carrying the double's full binary expansion.
        double kiloByte = size/1024;
        if(kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte/1024;
        if(megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte/1024;
        if(gigaByte < 1) {
            BigDecimal result2  = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte/1024;
        if(teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }
}
