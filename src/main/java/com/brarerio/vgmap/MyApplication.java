package com.brarerio.vgmap;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.init.IMHelper;

import brarerio.vgmap.neteaseim.NimApplication;

/**
 * 应用入口：初始化云信（用上次登录保存的云信账号）、云信界面回调、微信api和分享SDK
 */
public class MyApplication extends NimApplication {

    public static MyApplication instance;

    private static IWXAPI mWxApi;

    /**
     * 微信开放平台的AppID，与各支付页面PayReq.appId一致
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initIM();
        registerToWechat();
        // 分享SDK：DropUpListDialog等通过DeviceConfig.context取应用上下文
        UMShareAPI.get(this);
    }

    /**
     * 云信账号和token在登录成功后由UserRepository.saveUser保存
     */
    private void initIM() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        NimApplication.init(this, sharedPreferences.getString("key_im_account", null),
                sharedPreferences.getString("key_im_token", null));
        IMHelper.init();
    }

    private void registerToWechat() {
        mWxApi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true);
        mWxApi.registerApp(WECHAT_APP_ID);
    }

    public static Context getContext() {
        return instance;
    }

    public static IWXAPI getWechatApi() {
        return mWxApi;
    }
}
