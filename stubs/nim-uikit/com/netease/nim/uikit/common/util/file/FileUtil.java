package com.netease.nim.uikit.common.util.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the NIM UIKit's FileUtil: copies a file into a folder (made when missing) under a
 * new name.
 */
public class FileUtil {

    /**
     * @return the path of the copy, or null when the source cannot be read or the copy fails
     */
    public static String copyFile(String srcPath, String destDir, String fileName) {
        File src = new File(srcPath);
        if (!src.isFile()) {
            return null;
        }
        File dir = new File(destDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File dest = new File(dir, fileName);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return dest.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }
}
