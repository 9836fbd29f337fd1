/*
 * Copies plain text, with no label, to the system clipboard, and does nothing when the clipboard
 * service is unavailable.
 */
package com.brarerio.vgmap.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {
    public static void copyText(Context context, String text){
        ClipboardManager cm = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) return;
        ClipData clip = ClipData.newPlainText(null,text);
        cm.setPrimaryClip(clip);
    }
}
