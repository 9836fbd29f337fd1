package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.DeviceConfig;

/**
 * Stand-in for the Umeng share SDK's entry point. A platform's client app is looked up on the
 * device; the sign-in with a platform (getPlatformInfo) cannot reach the platform here and answers
 * as a failed one (client missing) or a cancelled one.
 */
public class UMShareAPI {

    /** Action code of getPlatformInfo in UMAuthListener callbacks. */
    private static final int ACTION_GET_PLATFORM_INFO = 2;

    private static UMShareAPI instance;
    private final Context context;
    private UMShareConfig config = new UMShareConfig();

    private UMShareAPI(Context context) {
        this.context = context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context.getApplicationContext());
            DeviceConfig.context = instance.context;
        }
        return instance;
    }

    /** Whether the platform's client app is installed. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return isInstalled(activity, platform);
    }

    static boolean isInstalled(Context context, SHARE_MEDIA platform) {
        try {
            context.getPackageManager().getPackageInfo(platform.getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(final Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (!isInstalled(activity, platform)) {
                    listener.onError(platform, ACTION_GET_PLATFORM_INFO, new IllegalStateException("没有安装应用"));
                } else {
                    listener.onCancel(platform, ACTION_GET_PLATFORM_INFO);
                }
            }
        });
    }

    /** Results of the platforms' screens; none are started here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Lets go of the activity a share or sign-in was started from; nothing is held here. */
    public void release() {
    }
}
