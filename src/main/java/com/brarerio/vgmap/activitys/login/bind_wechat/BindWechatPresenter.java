/*
 * Links WeChat to the signed-in account. It first checks that WeChat is installed, then asks
 * UMShareAPI for the user's platform info with authorisation forced. From the returned map and the
 * stored user's phone it builds a ThirdLoginData and sends bindPhoneByThird; on success it
 * refreshes the login and closes the screen. Every callback does nothing once the view is
 * finishing. Separately, recordCloseBindWechatActivityCount keeps a per-user skip counter and
 * timestamp in shared preferences.
 */
package com.brarerio.vgmap.activitys.login.bind_wechat;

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
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.Map;

public class BindWechatPresenter implements BindWechatContract.Presenter {

    private BindWechatContract.View mView;

    public BindWechatPresenter(BindWechatContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onClickBind(String phone) {
        // When WeChat is missing, the method stops only if getUnInstallMessage returns text. A
        // null message lets the flow continue to the authorisation below.
        if (!(UMShareAPI.get(mView.getContext())).isInstall((Activity) mView,
                SHARE_MEDIA.WEIXIN)) {
            String msg = CommonUtil.getUnInstallMessage(SHARE_MEDIA.WEIXIN);
            if (msg != null) {
                mView.toastMsg(msg);
                return;
            }
        }
        mView.showHud();

        UMShareConfig config = new UMShareConfig();
        // Requests a fresh authorisation whenever user info is fetched, so the returned map comes
        // from a new grant.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(mView.getContext()).setShareConfig(config);

        (UMShareAPI.get(mView.getContext())).getPlatformInfo((Activity) mView, SHARE_MEDIA.WEIXIN,
                new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        if (!mView.isViewFinish()) {
                            // The HUD stays up here because bindPhoneForWechat dismisses it when
                            // the link request finishes.
                            bindPhoneForWechat(platform, data);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                        if (!mView.isViewFinish()) {
                            mView.disMissHud();
                            mView.toastMsg("授权出错或网络不可用");
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {

                        if (!mView.isViewFinish()) {
                            mView.disMissHud();
                            mView.toastMsg("已取消绑定");
                        }
                    }
                });
    }

    //跳过后，保存该次用户跳过提醒绑定微信的时间
    @Override
    public void recordCloseBindWechatActivityCount() {
        // If there is no stored user or user record, nothing is written.
        UserBean userBean = UserRepository.getInstance().getUser().getUserBean();
        if (null != userBean && null != userBean.user) {
            // Keys are built from the uid plus a fixed suffix, so each account has its own
            // counter; uid 42 gives "42cloase_bind_wechat_activity_count_key".
            int count = SharedPrefrenceManager.getInstance(MyApplication.getContext()).
                    getAsInt(userBean.user.uid + "cloase_bind_wechat_activity_count_key");
            SharedPrefrenceManager.getInstance(MyApplication.getContext()).
                    putInt(userBean.user.uid + "cloase_bind_wechat_activity_count_key", count + 1);
            // Stores the current time in milliseconds under a per-uid key.
            SharedPrefrenceManager.getInstance(MyApplication.getContext()).
                    putLong(userBean.user.uid + "no_show_wechat_activity_time", System.currentTimeMillis());
        }
    }


    private void bindPhoneForWechat(SHARE_MEDIA platform, Map<String, String> data) {

        final ThirdLoginData thirdLoginData = new ThirdLoginData();
        // Takes the phone from the stored user, so a logged-in user with a user record is
        // required. The phone passed to onClickBind is not used.
        thirdLoginData.phone = UserRepository.getInstance().getUser().getUserBean().user.phone;
        thirdLoginData.type = CommonUtil.getThirdLoginParam(platform);
        // Fields are read by key from the authorisation map; any key that is absent leaves its
        // field null.
        thirdLoginData.thirdId = data.get("uid");
        thirdLoginData.unionid = data.get("unionid");
        thirdLoginData.uname = data.get("name");
        thirdLoginData.sex = data.get("gender");
        thirdLoginData.picurl = data.get("iconurl");
        // picurls gets the same value as picurl.
        thirdLoginData.picurls = thirdLoginData.picurl;

        UserRepository.getInstance().bindPhoneByThird(thirdLoginData, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean response) {
                if (!mView.isViewFinish()) {
                    mView.disMissHud();
                    mView.toastMsg("微信绑定成功！");
                    // Refreshes the stored login with the bound phone and the current auth id,
                    // passing no callback.
                    UserRepository.getInstance().refreshLogin(thirdLoginData.phone, UserRepository.getInstance().getAuthId(), null);
                    mView.finishActivity();
                }
            }

            @Override
            public void onError(String message) {

                if (!mView.isViewFinish()) {
                    mView.disMissHud();
                    mView.toastMsg(message);
                }
            }
        });

    }
}
