package brarerio.vgmap.neteaseim;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.util.NIMUtil;

import brarerio.vgmap.neteaseim.config.UserPreferences;
import brarerio.vgmap.neteaseim.session.SessionHelper;

/**
 * 云信初始化类
 */
public class NimApplication extends Application {
    /**
     * Set only by init; getContext returns null until init has run.
     */
    private static Application mAppContext;
    public static StatusBarNotificationConfig mNotificationConfig;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // load during init.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 网易云信SDK初始化
     *
     * @param context
     * @param account 云信账号
     * @param token   云信账号token
     */
    public static void init(Application context, String account, String token) {
        // SDK初始化
        mAppContext = context;
        // A null LoginInfo from getLoginInfo means no automatic login at SDK start; the app logs
        // in later through NetEaseIM.
        NIMClient.init(mAppContext, getLoginInfo(account, token), NimSDKOptionConfig.getSDKOptions(mAppContext));

        // 以下逻辑只在主进程初始化时执行
        if (NIMUtil.isMainProcess(mAppContext)) {
            // 初始化UIKit模块
            initUIKit();

            // PinYin is set up only in the main process, where contact queries run.
            PinYin.init(context);
            PinYin.validate();

            //初始化消息提醒
            NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
        }
    }

    public static Context getContext() {
        return mAppContext;
    }

    /**
     * Returns null when account or token is empty; the UIKit account is then left unchanged.
     */
    public static LoginInfo getLoginInfo(String account, String token) {
        LoginInfo loginInfo = null;
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            //配置并缓存自己的账号
            NimUIKit.setAccount(account);
            loginInfo = new LoginInfo(account, token);
        }
        return loginInfo;
    }

    private static void initUIKit() {
        // 初始化UIKit
        NimUIKit.init(mAppContext, buildUIKitOptions());
        // 会话窗口的定制初始化。
        SessionHelper.init();
    }

    private static UIKitOptions buildUIKitOptions() {
        UIKitOptions options = new UIKitOptions();
        // The UIKit cache sits in an "/app" subfolder of the directory returned by
        // NimSDKOptionConfig.a.
        options.appCacheDir = NimSDKOptionConfig.a(mAppContext) + "/app";
        return options;
    }
}
