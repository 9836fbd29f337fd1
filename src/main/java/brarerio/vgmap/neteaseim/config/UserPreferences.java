package brarerio.vgmap.neteaseim.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import brarerio.vgmap.neteaseim.NimApplication;

/**
 * 云信消息提醒设置，保存在本地
 */
public class UserPreferences {

    private final static String KEY_NOTIFICATION_TOGGLE = "key_notification_toggle";
    private final static String KEY_RING_TOGGLE = "key_ring_toggle";
    private final static String KEY_VIBRATE_TOGGLE = "key_vibrate_toggle";
    private final static String KEY_STATUS_BAR_NOTIFICATION_CONFIG = "key_status_bar_notification_config";

    /** 是否开启消息提醒，默认开启*/
    public static boolean getNotificationToggle() {
        return getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    public static void setNotificationToggle(boolean on) {
        saveBoolean(KEY_NOTIFICATION_TOGGLE, on);
    }

    /** 新消息是否响铃，默认响铃*/
    public static boolean getRingToggle() {
        return getBoolean(KEY_RING_TOGGLE, true);
    }

    public static void setRingToggle(boolean on) {
        saveBoolean(KEY_RING_TOGGLE, on);
    }

    public static void setVibrateToggle(boolean on) {
        saveBoolean(KEY_VIBRATE_TOGGLE, on);
    }

    /**
     * 没保存过时按响铃、震动开关生成
     */
    public static StatusBarNotificationConfig getStatusConfig() {
        String json = getSharedPreferences().getString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, null);
        StatusBarNotificationConfig config = null;
        if (!TextUtils.isEmpty(json)) {
            config = new Gson().fromJson(json, StatusBarNotificationConfig.class);
        }
        if (config == null) {
            config = new StatusBarNotificationConfig();
            config.ring = getRingToggle();
            config.vibrate = getBoolean(KEY_VIBRATE_TOGGLE, true);
        }
        return config;
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        getSharedPreferences().edit()
                .putString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, new Gson().toJson(config))
                .apply();
    }

    private static boolean getBoolean(String key, boolean value) {
        return getSharedPreferences().getBoolean(key, value);
    }

    private static void saveBoolean(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).apply();
    }

    private static SharedPreferences getSharedPreferences() {
        return NimApplication.getContext().getSharedPreferences("nim_user_preferences", Context.MODE_PRIVATE);
    }
}
