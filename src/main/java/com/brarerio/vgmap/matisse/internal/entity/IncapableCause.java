/*
 * Describes why an item cannot be picked and how to tell the user. A Filter returns one of these,
 * and handleCause shows it as a dialog, a short Toast, or nothing.
 */
package com.brarerio.vgmap.matisse.internal.entity;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

/**
 * <p>description：某一项不能被选中的原因，以及提示方式</p>
 */
public class IncapableCause {

    public static final int TOAST = 0x00;
    public static final int DIALOG = 0x01;
    public static final int NONE = 0x02;

    private final int mForm;
    private final String mMessage;

    public IncapableCause(int form, String message) {
        mForm = form;
        mMessage = message;
    }

    /**
     * 按原因的提示方式告诉用户：对话框、Toast 或不提示
     */
    public static void handleCause(Context context, IncapableCause cause) {
        // A null cause means the item passed, so nothing is shown.
        if (cause == null) {
            return;
        }
        switch (cause.mForm) {
            case NONE:
                break;
            case DIALOG:
                new AlertDialog.Builder(context)
                        .setMessage(cause.mMessage)
                        .setPositiveButton("确定", null)
                        .show();
                break;
            // Any form value other than NONE or DIALOG falls through to the Toast.
            case TOAST:
            default:
                Toast.makeText(context, cause.mMessage, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
