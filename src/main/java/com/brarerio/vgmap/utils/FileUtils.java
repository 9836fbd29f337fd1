package com.brarerio.vgmap.utils;

import android.text.TextUtils;

import java.io.File;

public class FileUtils {

    /**
     * 删除文件或文件夹（连同其中的内容）；路径为空或不存在时什么也不做
     */
    public static boolean deleteDir(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return deleteFile(new File(path));
    }

    /**
     * Children are deleted first because a directory can only be deleted once empty. Their results
     * are ignored; the return value is for this file alone.
     */
    private static boolean deleteFile(File file) {
        if (!file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }
}
