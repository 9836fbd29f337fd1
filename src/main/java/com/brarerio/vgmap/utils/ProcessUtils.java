/*
 * Tells whether the current process is the app's main process. It reads the process name from
 * /proc/<pid>/cmdline and compares it with the package name.
 */
package com.brarerio.vgmap.utils;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class ProcessUtils {

    public ProcessUtils() {
    }

    public static boolean isMainProcess(Context context) {
        if(context == null) {
            return false;
        } else {
            String packageName = context.getPackageName();
            String processName = getProcessName(Process.myPid());
            // A null process name, which comes from a read failure, gives false.
            return packageName.equals(processName);
        }
    }

    public static String getProcessName(int pid) {
        BufferedReader reader = null;

        String result;
        try {
            String processName = null;
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            processName = reader.readLine();
            if(!TextUtils.isEmpty(processName)) {
                // cmdline ends in NUL characters. String.trim removes every character up to
                // U+0020, NUL included, so the name can equal the package name.
                processName = processName.trim();
            }

            return processName;
        } catch (Throwable e) {
            e.printStackTrace();
            // Any error while opening or reading the file yields null. The finally block closes
            // the reader on both paths.
            result = null;
        } finally {
            if(reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return result;
    }
}
