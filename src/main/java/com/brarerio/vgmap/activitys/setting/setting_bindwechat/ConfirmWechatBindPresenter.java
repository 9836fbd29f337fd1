/*
 * Runs the WeChat binding. It checks that WeChat is installed, shows a HUD and asks the Umeng
 * social SDK for the WeChat profile with authorization forced. It then sends the profile fields to
 * UserRepository.bindPhoneByThird. After the bind succeeds it refreshes the login and passes the
 * refreshed user's WeChat name to the View. Each callback that touches the UI first asks whether
 * the View is finishing and returns if so, and each failure path dismisses the HUD and shows a
 * toast. The View is cast to Activity for the SDK calls, so it must be an Activity.
 */
package com.brarerio.vgmap.activitys.setting.setting_bindwechat;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.ThirdLoginData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.Map;

public class ConfirmWechatBindPresenter implements ConfirmWechatBindContract.Presenter {

    private ConfirmWechatBindContract.View mView;

    public ConfirmWechatBindPresenter(ConfirmWechatBindContract.View view) {
        mView = view;
        // Registering from the constructor is how the View gets its presenter, so callers only
        // need to construct this object.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void onClickBind(String phone) {
        // When WeChat is not installed, the flow stops only if CommonUtil returns a message. With
        // a null message it continues into the authorization call anyway.
        if (!UMShareAPI.get(MyApplication.getContext()).isInstall((Activity) mView, SHARE_MEDIA.WEIXIN)) {
            String message = CommonUtil.getUnInstallMessage(SHARE_MEDIA.WEIXIN);
            if (message != null) {
                mView.toastMsg(message);
                return;
            }
        }
        mView.showHud("正在加载");
        UMShareConfig reconfig = new UMShareConfig();
        // Asks for authorization on each profile request. The config is set on the shared
        // UMShareAPI instance, so it also applies to later calls made through that instance.
        reconfig.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(MyApplication.getContext()).setShareConfig(reconfig);
        // The profile arrives as a string map. onComplete forwards it to the bind step, while
        // onError and onCancel end the flow with a toast.
        UMShareAPI.get(MyApplication.getContext()).getPlatformInfo((Activity) mView, SHARE_MEDIA.WEIXIN, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (mView.isViewFinished()) {
                    return;
                }
                bindPhoneForWechat(share_media, map);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (mView.isViewFinished()) {
                    return;
                }
                mView.dismissHud();
                mView.toastMsg("授权出错或网络不可用");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (mView.isViewFinished()) {
                    return;
                }
                mView.dismissHud();
                mView.toastMsg("已取消绑定");
            }
        });
    }

    private void bindPhoneForWechat(SHARE_MEDIA share_media, Map<String, String> map) {
        ThirdLoginData data = new ThirdLoginData();
        // The phone comes from the logged-in user held by UserRepository. The phone argument of
        // onClickBind is not passed down to this method.
        data.phone = UserRepository.getInstance().getUser().getUserBean().user.phone;
        data.type = CommonUtil.getThirdLoginParam(share_media);
        // Reads the keys "uid", "unionid", "name", "gender" and "iconurl" from the map. A missing
        // key leaves that field null.
        data.thirdId = map.get("uid");
        data.unionid = map.get("unionid");
        data.uname = map.get("name");
        data.sex = map.get("gender");
        data.picurl = map.get("iconurl");
        data.picurls = data.picurl;
        UserRepository.getInstance().bindPhoneByThird(data, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean response) {
                if (mView.isViewFinished()){
                    return;
                }
                // Reloads the user after a successful bind. The refreshed UserBean supplies the
                // WeChat name handed to the View, and the null argument is passed through
                // unchanged.
                UserRepository.getInstance().refreshLoginWithCallBack(data.phone,
                        UserRepository.getInstance().getAuthId(), null, new BaseCallback<UserBean>() {
                            @Override
                            public void onSucceed(UserBean data) {
                                if (mView.isViewFinished()){
                                    return;
                                }
                                mView.dismissHud();
                                mView.toastMsg("微信绑定成功！");


                                mView.returnWechatName(data.user.weixinname);
                            }

                            @Override
                            public void onError(String msg) {
                                // On refresh failure the HUD is dismissed and the message is
                                // shown.
                                if (mView.isViewFinished()){
                                    return;
                                }
                                mView.dismissHud();
                                mView.toastMsg(msg);
                            }
                        });
            }

            @Override
            public void onError(String msg) {
                if (mView.isViewFinished())
                    return;
                mView.dismissHud();
                mView.toastMsg(msg);
            }
        });
    }
}
