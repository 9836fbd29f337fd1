package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;

/**
 * Stand-in for the NIM UIKit's PinYin helper of contact search: set up once, then checked.
 */
public class PinYin {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** Whether init has run. */
    public static boolean validate() {
        return context != null;
    }
}
