/*
 * Two static helpers for Android contexts. The first tells whether a context can still be used for
 * screen work: it unwraps wrappers down to an activity and checks that activity's state. The
 * second builds an intent that opens this app's notification settings, choosing the action and
 * extras by platform level.
 */
package com.brarerio.vgmap.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class ContextUtils {

    /**
     * True when the context is null or belongs to an activity that is finishing or destroyed; an
     * application context is never finishing.
     */
    public static boolean isContextFinishing(Context context) {
        if (context == null) {
            return true;
        }
        // Wrapper layers, such as a themed wrapper around an activity, are peeled off until an
        // activity is found or a wrapper has no further base; the check that the base is not the
        // wrapper itself keeps a self-wrapping context from looping forever.
        while (!(context instanceof Activity) && context instanceof ContextWrapper
                && ((ContextWrapper) context).getBaseContext() != null
                && ((ContextWrapper) context).getBaseContext() != context) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
            return activity.isFinishing()
                    || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
        }
        // Any non-activity base, a service as much as the application, is reported as usable.
        return false;
    }

    /**
     * 打开本应用通知设置页的Intent
     */
    public static Intent getNotificationSettingIntent(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets the intent be started from a non-activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The settings constant exists only from API 26, so API 21 to 25 use the same action
            // by its string and pass the package and uid as plain extras.
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            // Below Lollipop the app's details page, addressed by a package: URI, stands in for a
            // notification page.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        return intent;
    }
}
