package brarerio.vgmap.neteaseim;

import android.content.Context;
import android.os.Environment;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import brarerio.vgmap.neteaseim.config.UserPreferences;

/**
 * 云信SDK初始化配置
 */
public class NimSDKOptionConfig {

    public static SDKOptions getSDKOptions(Context context) {
        SDKOptions options = new SDKOptions();
        // 消息提醒：按本地保存的设置
        options.statusBarNotificationConfig = loadStatusBarNotificationConfig();
        // 云信数据的存放目录
        options.sdkStorageRootPath = a(context);
        return options;
    }

    /**
     * 应用的缓存目录：有外部存储时用外部存储下的应用目录，否则用内部存储
     */
    static String a(Context context) {
        String storageRootPath = null;
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                    && context.getExternalCacheDir() != null) {
                storageRootPath = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (storageRootPath == null) {
            storageRootPath = context.getCacheDir().getAbsolutePath();
        }
        return storageRootPath + "/" + context.getPackageName();
    }

    private static StatusBarNotificationConfig loadStatusBarNotificationConfig() {
        StatusBarNotificationConfig config = UserPreferences.getStatusConfig();
        NimApplication.mNotificationConfig = config;
        return config;
    }

    /**
     * 登录云信后按本地保存的提醒设置刷新
     */
    public static void refreshNotificationConfig() {
        NIMClient.updateStatusBarNotificationConfig(loadStatusBarNotificationConfig());
    }
}
