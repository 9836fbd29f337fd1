/*
 * Drives the settings screen from app state and network results. start sets row visibility from
 * the login state, the user's identities and the red-hint counts handed in by the view.
 * updateVersion and unBindWechat call remote services and report back through the view, checking
 * isViewFinish before each callback updates it so a closed screen is left alone. setMessageNotify
 * writes the ring and vibrate choice to stored preferences and to the NetEase IM client. The
 * constructor registers itself with the view, so the view must accept setPresenter at that point.
 */
package com.brarerio.vgmap.activitys.setting;

import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.brarerio.vgmap.activitys.setting.model.SettingModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.RedHintBean;
import com.brarerio.vgmap.bean.VersionNumberBean;
import com.brarerio.vgmap.data.VersionNumberDataSource;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.download_apk.DownloadApkModelImpl;
import com.brarerio.vgmap.event.ChatMainFragmentChangeEvent;
import com.brarerio.vgmap.event.LogoutEvent;
import com.brarerio.vgmap.event.RxBus;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.vgmap.neteaseim.config.UserPreferences;

public class SettingPresenter implements SettingContract.Presenter {

    private SettingContract.View mView;

    /**
     * Created once per presenter and reused for every version request.
     */
    private VersionNumberDataSource mVersionSource;

    public SettingPresenter(SettingContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
        mVersionSource = new VersionNumberDataSource();
    }

    @Override
    public void updateVersion(final int isAlertAtOnce) {
        //如果已有未安装的新安装包，直接提示安装
        if(new DownloadApkModelImpl().isHasNoInstallNewApk()){
            // The flag alone is not enough: if no file exists at the download path, the method
            // falls through to a network request.
            File f = new File(DownloadApkModelImpl.DOWDLOAD_PATH);
            if(f.exists()){
                mView.toShowInstallAPKDialog(f);
                return;
            }
        }


        // Only the value 1 shows the hud and, on success, the update dialog. Any other value runs
        // a silent check that still updates the version row and the new-version marker.
        if(isAlertAtOnce == 1){
            mView.showHud();
        }


        mVersionSource.updateVersion(new Callback<VersionNumberBean>() {
            @Override
            public void onResponse(Call<VersionNumberBean> call, Response<VersionNumberBean> response) {
                VersionNumberBean versionNumberBean = response.body();
                // A null body, such as from an error status, dismisses the hud and shows a message.
                if(!mView.isViewFinish()){
                    mView.dismissHud();
                    if (versionNumberBean != null && versionNumberBean.isSucceed()) {
                        mView.setVersionBean(versionNumberBean);
                        mView.setBanbenvis(versionNumberBean.androidBuild);
                        if(isAlertAtOnce == 1) {
                            mView.showUpdateDialog(versionNumberBean.androidBuild);
                        }
                    } else {
                        // An unsuccessful bean shows the server's errmsg text instead of the
                        // generic network message.
                        mView.toastMsg(versionNumberBean != null ? versionNumberBean.errmsg : "当前网络不可用或连接不到服务器");
                    }
                }
            }

            @Override
            public void onFailure(Call<VersionNumberBean> call, Throwable t) {
                if(!mView.isViewFinish()){
                    mView.dismissHud();
                    mView.toastMsg("当前网络不可用或连接不到服务器");
                }
            }
        });
    }

    @Override
    public void loginOut() {
        //调用接口退出
        UserRepository.getInstance().logOut(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {

            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {

            }
        });

        //清空登录信息
        UserRepository.getInstance().clearUser(new BaseCallback<String>() {
            @Override
            public void onSucceed(String string) {
                // Both events are posted only after local user data is cleared; this does not wait
                // for the remote logOut result.
                RxBus.getInstance().post(new LogoutEvent());
                RxBus.getInstance().post(new ChatMainFragmentChangeEvent());
            }

            @Override
            public void onError(String error) {

            }
        });

        // Runs as soon as both requests have started, without waiting for either of them to
        // report.
        mView.finishActivity();
    }

    @Override
    public void unBindWechat() {
        // Both callbacks dismiss the hud, but only while the view is still open.
        mView.showHud();
        new SettingModelImpl().unBindWechat(new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean baseResponseBean) {
                if(!mView.isViewFinish()){
                    mView.dismissHud();
                    mView.toastMsg("解绑成功");
                    mView.setBindSuccess();
                }
            }

            @Override
            public void onError(String error) {
                if(!mView.isViewFinish()){
                    mView.dismissHud();
                    mView.toastMsg(error);
                }
            }
        });
    }

    //为红点提示设置可见性
    private void initData(){
        //未登录则隐藏退出按钮
        if(!UserRepository.getInstance().userIsLogin()){
            mView.setQuitLoginVisibility(View.GONE);
            mView.setIdenChangeVisibility(View.GONE);
            mView.setChangePwdVisibility(View.GONE);
            mView.setNowLoginPhoneVisibility(View.GONE);
        } else {

            // A logged-in user with no hint data gets no changes, so the rows keep whatever
            // visibility they already had.
            RedHintBean redHintBean = mView.getIntentData();
            if(redHintBean != null){
                RedHintBean.MapBean map = redHintBean.map;

                if(UserRepository.getInstance().isNormalIdenty()){
                    // A normal user sees the switch row only with a positive org count and an org
                    // identity. For example, a count of 3 shows the row with red-dot text "3",
                    // while 0 hides it.
                    if(map.getMineOrgCount() > 0 && UserRepository.getInstance().isHasOrgIdentity()){  //普通用户可切换

                        mView.setIdenChangeVisibility(View.VISIBLE);
                        mView.setRedDotText(String.valueOf(map.getMineOrgCount()));
                    } else {
                        mView.setIdenChangeVisibility(View.GONE);
                    }
                } else if(UserRepository.getInstance().isOrgIdenty()){
                    // For an org identity only the normal count matters. A user who matches
                    // neither identity check keeps the switch row unchanged.
                    if(map.getMineNormalCount() > 0){

                        mView.setIdenChangeVisibility(View.VISIBLE);
                        mView.setRedDotText(String.valueOf(map.getMineNormalCount()));
                    } else {
                        mView.setIdenChangeVisibility(View.GONE);
                    }
                }

                //用户所针对的销售员身份是否为销售员，不是则隐藏
                if(UserRepository.getInstance().isHasSaleIdentity()){
                    // Location visibility depends only on the sale identity, not on the hint
                    // counts.
                    mView.setLocationVisibility(View.VISIBLE);
                } else {
                    mView.setLocationVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void start() {
        initData();
    }

    @Override
    public void setMessageNotify(boolean ring) {
        // Ring and vibrate always follow the same single flag.
        UserPreferences.setRingToggle(ring);
        UserPreferences.setVibrateToggle(ring);

        // The stored config is changed and saved back before it is pushed to NIMClient, so the
        // preference and the live IM setting hold the same values.
        StatusBarNotificationConfig config = UserPreferences.getStatusConfig();
        config.ring = ring;
        config.vibrate = ring;
        UserPreferences.setStatusConfig(config);
        NIMClient.updateStatusBarNotificationConfig(config);
        // The icon is updated last, after both stores hold the new value.
        mView.setImgMessageActivited(ring);

    }

    /**
     * Turns notifications on or off as a whole, in preferences and in the IM client; any exception
     * is printed and swallowed.
     */
    private void setToggleNotification(boolean on) {

        try {

            UserPreferences.setNotificationToggle(on);
            NIMClient.toggleNotification(on);

        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
