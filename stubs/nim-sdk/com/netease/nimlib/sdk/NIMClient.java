package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the NetEase IM (NIM) SDK entry point. No vendor chat server is reachable here: the
 * services handed out keep their data in memory (see com.netease.nimlib.NimServer).
 */
public class NIMClient {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();
    private static Context context;
    private static boolean notificationOn = true;
    private static StatusBarNotificationConfig notificationConfig = new StatusBarNotificationConfig();

    /**
     * Starts the SDK; a non-null LoginInfo logs that account in at once, as the SDK's automatic
     * login with a saved account does.
     */
    public static void init(Context ctx, LoginInfo loginInfo, SDKOptions options) {
        // The sdkStorageRootPath option is ignored here, since nothing is written to files.
        context = ctx.getApplicationContext();
        if (options != null && options.statusBarNotificationConfig != null) {
            notificationConfig = options.statusBarNotificationConfig;
        }
        if (loginInfo != null) {
            getService(AuthService.class).login(loginInfo);
        }
    }

    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = SERVICES.get(clazz);
        if (service == null) {
            try {
                service = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("no such service: " + clazz.getName(), e);
            }
            SERVICES.put(clazz, service);
        }
        return clazz.cast(service);
    }

    public static void toggleNotification(boolean on) {
        notificationOn = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }
}
