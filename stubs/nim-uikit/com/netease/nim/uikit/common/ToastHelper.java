package com.netease.nim.uikit.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the NIM UIKit's ToastHelper: shows short or long toasts from a text or a string id.
 */
public class ToastHelper {

    public static void showToast(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int textId) {
        showToast(context, context.getString(textId));
    }

    public static void showToastLong(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG).show();
    }

    public static void showToastLong(Context context, int textId) {
        showToastLong(context, context.getString(textId));
    }
}
