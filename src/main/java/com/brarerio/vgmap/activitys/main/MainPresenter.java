/*
 * Runs the main screen. On start, a logged-out user without saved preferences is sent to set them,
 * and red-dot counts, forum messages and the IM unread count are refreshed. After the map's first
 * markers load, a chain of checks runs in order: a downloaded APK waiting to install, a new
 * version, a colleague invitation, then hints decided from local data, ending with the
 * push-notification and location checks. Each branch stops at one dialog. The remaining methods
 * handle accepting or refusing invitations, WeChat binding through Umeng, saving when hints were
 * dismissed in SharedPreferences, and choosing the forum and red-dot setup for each identity.
 */
package com.brarerio.vgmap.activitys.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.init.IMHelper;
import com.brarerio.vgmap.api.InvitationLoginApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ForumsMsgNotifyBean;
import com.brarerio.vgmap.bean.InvitationLoginBean;
import com.brarerio.vgmap.bean.InviteValidBean;
import com.brarerio.vgmap.bean.RedHintBean;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.bean.VersionNumberBean;
import com.brarerio.vgmap.data.InvitationLoginDataSource;
import com.brarerio.vgmap.data.ThirdLoginData;
import com.brarerio.vgmap.data.VersionNumberDataSource;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.domain.download_apk.DownloadApkModelImpl;
import com.brarerio.vgmap.domain.forums_msg.ForumsMsgManager;
import com.brarerio.vgmap.domain.login.LoginImpl;
import com.brarerio.vgmap.event.IMUnreadCountEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.NetWorkUtil;

import java.io.File;
import java.util.Map;

import brarerio.vgmap.neteaseim.api.NetEaseIM;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页：启动后的各种提示弹窗、底部红点
 */
public class MainPresenter implements MainContract.Presenter {

    /** 开启推送的提示、完善个人资料的提示，关闭后间隔7天再提示*/
    private static final long HINT_DURATION = 7 * 24 * 60 * 60 * 1000L;

    private MainContract.View mView;
    private VersionNumberDataSource mVersionSource;
    private InvitationLoginDataSource mInvitationSource;
    private LoginImpl mLoginImpl;

    public MainPresenter(MainContract.View view) {
        this.mView = view;
        this.mVersionSource = new VersionNumberDataSource();
        this.mInvitationSource = new InvitationLoginDataSource();
        this.mLoginImpl = new LoginImpl();
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // 未登录且没有设置过偏好，先去设置偏好
        if (!UserRepository.getInstance().userIsLogin() && !SharedPrefrenceManager.getInstance(MyApplication.getContext())
                .getAsBoolean("key_user_preference_has_set")) {
            // The method does not return here, so the red-dot, forum and IM refreshes still run
            // before the preference screen.
            mView.toSetPreferenceActivity();
        }
        RedHintRepository.getInstance().requestRedHintNum();
        ForumsMsgManager.getInstance().getForumsMessageBean();
        // A logged-out user posts a count of 0.
        getIMTotalCount();
    }

    /**
     * 一起学带着位置打开：未登录先去登录，已登录显示地图
     */
    @Override
    public void handleFromWe17(String lon) {
        // Only emptiness is checked. The value itself is not used further.
        if (TextUtils.isEmpty(lon)) {
            return;
        }
        if (!UserRepository.getInstance().userIsLogin()) {
            mView.toLoginActivity();
        } else {
            // Page index 2 is selected on the pager.
            mView.judgeViewPagerCurrentItem(2);
        }
    }

    @Override
    public void onActivityReceviceMarkerLoadFinish() {
        // 地图首次打点完成后再请求各种提示，避免和地图加载抢资源
        requestNetToShowAllDialog();
    }

    /**
     * 依次判断：新版本 -> 同事邀请 -> 本地的各种提示，同一时间只弹一个
     */
    @Override
    public void requestNetToShowAllDialog() {
        //已下载好未安装的新版本，直接提示安装
        if (new DownloadApkModelImpl().isHasNoInstallNewApk()) {
            File file = new File(DownloadApkModelImpl.DOWDLOAD_PATH);
            // If the APK is flagged but its file is gone, the code falls through to the online
            // version check.
            if (file.exists()) {
                mView.toShowInstallAPKDialog(file);
                return;
            }
        }
        mVersionSource.updateVersion(new Callback<VersionNumberBean>() {
            @Override
            public void onResponse(Call<VersionNumberBean> call, Response<VersionNumberBean> response) {
                if (mView.isViewFinish()) {
                    return;
                }
                VersionNumberBean bean = response.body();
                // A null body is treated the same as "no new version" and moves on to the
                // invitation check.
                if (bean != null && bean.isSucceed() && bean.isHasNewVersion()) {
                    handleNewVersion(bean);
                } else {
                    requestNewInvite();
                }
            }

            @Override
            public void onFailure(Call<VersionNumberBean> call, Throwable t) {
                if (!mView.isViewFinish()) {
                    requestNewInvite();
                }
            }
        });
    }

    /**
     * wifi下静默下载，下载完提示安装；否则提示更新
     */
    private void handleNewVersion(final VersionNumberBean bean) {
        // Only network type 1 with a non-forced update downloads silently. A forced update always
        // shows the update dialog straight away.
        if (NetWorkUtil.checkedNetWorkType(mView.getContext()) == 1 && !bean.isForce()) {
            new DownloadApkModelImpl().downLoadApk(bean.androidBuild, bean.androidDurl, new BaseCallback<File>() {
                @Override
                public void onSucceed(File file) {
                    if (!mView.isViewFinish()) {
                        mView.toShowInstallAPKDialog(file);
                    }
                }

                @Override
                public void onError(String msg) {
                    // A failed download falls back to the normal update dialog.
                    if (!mView.isViewFinish()) {
                        mView.showNewVersionDialog(bean);
                    }
                }
            });
        } else {
            mView.showNewVersionDialog(bean);
        }
    }

    private void requestNewInvite() {
        // Invitations are fetched only for logged-in users.
        if (!UserRepository.getInstance().userIsLogin()) {
            showLocalDialog();
            return;
        }
        mInvitationSource.findNewInvite(new Callback<InvitationLoginBean>() {
            @Override
            public void onResponse(Call<InvitationLoginBean> call, Response<InvitationLoginBean> response) {
                if (mView.isViewFinish()) {
                    return;
                }
                InvitationLoginBean bean = response.body();
                // Only a successful response with at least one invitation shows the dialog.
                // Anything else falls through to the local hints.
                if (bean != null && bean.isSucceed() && bean.list != null && !bean.list.isEmpty()) {
                    mView.showNewInviteColleagueDialog(bean);
                } else {
                    showLocalDialog();
                }
            }

            @Override
            public void onFailure(Call<InvitationLoginBean> call, Throwable t) {
                if (!mView.isViewFinish()) {
                    showLocalDialog();
                }
            }
        });
    }

    /**
     * 不需要请求网络的提示
     */
    private void showLocalDialog() {
        // Without a logged-in user and a user object, everything goes straight to the push and
        // location check.
        if (UserRepository.getInstance().userIsLogin() && UserRepository.getInstance().getUser() != null) {
            UserBean userBean = UserRepository.getInstance().getUser().getUserBean();
            // The bind-WeChat dialog needs both the LoginImpl rule and the view's own check to
            // agree.
            if (mLoginImpl.isShowBindwechatDialog(userBean) && mView.needShowBindWechatDialog()) {
                mView.showBindWechatDialog();
                return;
            }
            // For organization users, checks run in order: organization info not edited, then a
            // new start picture, then timeflg "01". The first match wins.
            if (UserRepository.getInstance().isOrgIdenty()) {
                if (userBean.isHasNoEditOrg()) {
                    mView.showOrgInfoNotEditDialog();
                    return;
                }
                if (userBean.isHasNewStartPic()) {
                    mView.showOrgHasNewStartPicDialog();
                    return;
                }
                if (TextUtils.equals(userBean.timeflg, "01")) {
                    mView.showThirtyDayNotEditDialog();
                    return;
                }
            } else if (UserRepository.getInstance().isNormalIdenty() && userBean.isHasNoEditOrg()
                    && System.currentTimeMillis() - SharedPrefrenceManager.getInstance(MyApplication.getContext())
                    .getAsLong(userBean.user.uid + "person_msg_next_time") > HINT_DURATION) {
                mView.showPersonMsgNotEditDialog();
                return;
            }
            // An organization user who matched none of the organization dialogs still reaches this
            // check, unless they turned off post hints.
            if (UserRepository.getInstance().isOrgIdenty() && !SharedPrefrenceManager.getInstance(MyApplication.getContext())
                    .getAsBoolean("key_no_hint_post")) {
                RedHintRepository.getInstance().requestUnReadPostNum(new BaseCallback<String>() {
                    @Override
                    public void onSucceed(String data) {
                        if (!mView.isViewFinish()) {
                            // Success shows the dialog without looking at the returned string.
                            mView.showUnreadPostDialog();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (!mView.isViewFinish()) {
                            judgeShowOpenPushDialog();
                        }
                    }
                });
                // This returns so the push check runs only from the error callback, never at the
                // same time as the unread-post dialog.
                return;
            }
        }
        judgeShowOpenPushDialog();
    }

    @Override
    public void judgeShowOpenPushDialog() {
        long lastTime = SharedPrefrenceManager.getInstance(MyApplication.getContext())
                .getAsLong("key_open_push_dialog_duration");
        if (!IMHelper.isOpenedPushNotification && System.currentTimeMillis() - lastTime > HINT_DURATION) {
            // The timestamp is written when the dialog is shown, so the 7-day wait starts from
            // showing it.
            SharedPrefrenceManager.getInstance(MyApplication.getContext())
                    .putLong("key_open_push_dialog_duration", System.currentTimeMillis());
            mView.showOpenPushDialog();
            return;
        }
        // The location dialog appears only when both the GPS and network providers are off. It has
        // no waiting period, so it can show on every run.
        LocationManager locationManager = (LocationManager) mView.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            mView.showGpsNotOpenDialog();
        }
    }

    @Override
    public void onUserClickCancelStartPic() {
        // 不再提醒新启动图，直到服务端再次标记
        UserBean userBean = UserRepository.getInstance().getUser().getUserBean();
        if (userBean != null) {
            // This changes only the in-memory user object and does not persist anything.
            userBean.rstaStatus = "00";
        }
    }

    @Override
    public void onUserClickRefuseInvite(InvitationLoginBean invitationLoginBean) {
        commitInvite(invitationLoginBean, InvitationLoginApi.INVITESTATUS_REFUSE);
    }

    /**
     * 接受前先检查邀请的机构是否还有效
     */
    @Override
    public void onUserClickAcceptInvite(final InvitationLoginBean invitationLoginBean) {
        // Only the first invitation is used. The list is non-empty whenever this dialog was shown
        // from requestNewInvite.
        final InvitationLoginBean.ListBean invite = invitationLoginBean.list.get(0);
        mView.showHud();
        mInvitationSource.checkInviteHasShoper(UserRepository.getInstance().getAuthId(), invite.rid, new Callback<InviteValidBean>() {
            @Override
            public void onResponse(Call<InviteValidBean> call, Response<InviteValidBean> response) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.dismissHud();
                InviteValidBean bean = response.body();
                if (bean == null) {
                    mView.toastMsg("当前网络不可用或连接不到服务器");
                } else if (!bean.isSucceed()) {
                    mView.toastMsg(bean.errmsg);
                } else if (bean.list == null || bean.list.isEmpty()) {
                    mView.toastMsg("邀请已失效");
                } else if (bean.list.size() >= Math.max(invite.cnt, invitationLoginBean.list.size())) {
                    mView.showAllInviteValidDialog(invite.rid, invitationLoginBean);
                } else {
                    mView.showHasValidInviteDialog(invite.rid, invitationLoginBean);
                }
            }

            @Override
            public void onFailure(Call<InviteValidBean> call, Throwable t) {
                if (!mView.isViewFinish()) {
                    mView.dismissHud();
                    mView.toastMsg("当前网络不可用或连接不到服务器");
                }
            }
        });
    }

    /**
     * @param message 01接受，02拒绝
     */
    @Override
    public void commitInvite(InvitationLoginBean bean, final String message) {
        mView.showHud();
        // The first invitation's rid is sent with the status constant passed in.
        mInvitationSource.acceptInvite(UserRepository.getInstance().getAuthId(), bean.list.get(0).rid, message,
                new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        if (mView.isViewFinish()) {
                            return;
                        }
                        mView.dismissHud();
                        BaseResponseBean responseBean = response.body();
                        if (responseBean == null) {
                            mView.toastMsg("当前网络不可用或连接不到服务器");
                        } else if (responseBean.isSucceed()) {
                            // Only acceptance refreshes the login, because joining an organization
                            // changes the user's identity. The null argument means no callback.
                            if (TextUtils.equals(message, InvitationLoginApi.INVITESTATUS_ACCEPT)) {
                                mView.toastMsg("已加入");
                                // 加入机构后身份有变化，刷新用户信息
                                UserRepository.getInstance().refreshLogin(UserRepository.getInstance().getUserPhone(),
                                        UserRepository.getInstance().getAuthId(), null);
                            } else {
                                mView.toastMsg("已拒绝");
                            }
                        } else {
                            mView.toastMsg(responseBean.errmsg);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        if (!mView.isViewFinish()) {
                            mView.dismissHud();
                            mView.toastMsg("当前网络不可用或连接不到服务器");
                        }
                    }
                });
    }

    /**
     * 微信授权后绑定到当前手机号
     */
    @Override
    public void onClickBindWechat() {
        // The install check works like third-party login. A missing app with no available message
        // still goes on to authorization.
        if (!UMShareAPI.get(mView.getContext()).isInstall((Activity) mView, SHARE_MEDIA.WEIXIN)) {
            String msg = CommonUtil.getUnInstallMessage(SHARE_MEDIA.WEIXIN);
            if (msg != null) {
                mView.toastMsg(msg);
                return;
            }
        }
        mView.showHud();
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(mView.getContext()).setShareConfig(config);
        UMShareAPI.get(mView.getContext()).getPlatformInfo((Activity) mView, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (!mView.isViewFinish()) {
                    // The progress indicator stays visible until bindWechat's request returns.
                    bindWechat(platform, data);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (!mView.isViewFinish()) {
                    mView.dismissHud();
                    mView.toastMsg("授权出错或网络不可用");
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (!mView.isViewFinish()) {
                    mView.dismissHud();
                    mView.toastMsg("已取消绑定");
                }
            }
        });
    }

    private void bindWechat(SHARE_MEDIA platform, Map<String, String> data) {
        final ThirdLoginData thirdLoginData = new ThirdLoginData();
        // This needs a logged-in user with user data, because the phone number is read without a
        // null check.
        thirdLoginData.phone = UserRepository.getInstance().getUser().getUserBean().user.phone;
        thirdLoginData.type = CommonUtil.getThirdLoginParam(platform);
        thirdLoginData.thirdId = data.get("uid");
        thirdLoginData.unionid = data.get("unionid");
        thirdLoginData.uname = data.get("name");
        thirdLoginData.sex = data.get("gender");
        thirdLoginData.picurl = data.get("iconurl");
        // picurls repeats picurl, as in BindPhoneActivity.
        thirdLoginData.picurls = thirdLoginData.picurl;
        UserRepository.getInstance().bindPhoneByThird(thirdLoginData, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean response) {
                if (!mView.isViewFinish()) {
                    mView.dismissHud();
                    mView.toastMsg("微信绑定成功！");
                    // The login is refreshed after binding so the cached user reflects the new
                    // WeChat link.
                    UserRepository.getInstance().refreshLogin(thirdLoginData.phone, UserRepository.getInstance().getAuthId(), null);
                }
            }

            @Override
            public void onError(String message) {
                if (!mView.isViewFinish()) {
                    mView.dismissHud();
                    mView.toastMsg(message);
                }
            }
        });
    }

    @Override
    public void onUserClickPersonMsgNextTime() {
        UserBean userBean = UserRepository.getInstance().getUser().getUserBean();
        if (userBean != null && userBean.user != null) {
            // The key is per user id and is read by showLocalDialog to wait HINT_DURATION before
            // the personal-info hint shows again.
            SharedPrefrenceManager.getInstance(MyApplication.getContext())
                    .putLong(userBean.user.uid + "person_msg_next_time", System.currentTimeMillis());
        }
    }

    @Override
    public void onUserHandleEditOrg() {
        Intent intent = new Intent(mView.getContext(), EditMainPageOrSmallAppActivity.class);
        // The extra tells the edit screen it was opened from the main screen.
        intent.putExtra("org_showtopico", EditMainPageOrSmallAppActivity.FROM_MAINACTIVITY);
        mView.getContext().startActivity(intent);
    }

    @Override
    public void onUserHandleCreditDialog() {
        RedHintRepository.getInstance().requestRedHintNum();
    }

    @Override
    public void onUserClickNoHintPost() {
        SharedPrefrenceManager.getInstance(MyApplication.getContext()).putBoolean("key_no_hint_post", true);
    }

    @Override
    public void onReceviceChangeIdentityEvent() {
        RedHintRepository.getInstance().requestRedHintNum();
        ForumsMsgManager.getInstance().getForumsMessageBean();
    }

    /**
     * 记录关闭绑定微信弹窗的次数和时间，一周内不再提示
     */
    @Override
    public void recordCloseBindWechatDialogCount() {
        UserBean userBean = UserRepository.getInstance().getUser().getUserBean();
        if (null != userBean && null != userBean.user) {
            // Both the close count and the close time are stored per user id. The count increases
            // by one on each close.
            int count = SharedPrefrenceManager.getInstance(MyApplication.getContext())
                    .getAsInt(userBean.user.uid + "close_bind_wechat_dialog_count_key");
            SharedPrefrenceManager.getInstance(MyApplication.getContext())
                    .putInt(userBean.user.uid + "close_bind_wechat_dialog_count_key", count + 1);
            SharedPrefrenceManager.getInstance(MyApplication.getContext())
                    .putLong(userBean.user.uid + "no_show_wechat_dialog_time", System.currentTimeMillis());
        }
    }

    /**
     * 切到论坛时，有新帖子就刷新论坛
     */
    @Override
    public void judgeNeedRefreshDynamic(int position) {
        // Position 1 refreshes forum messages. Positions 3 and 4 refresh red-dot counts. Other
        // positions do nothing.
        if (position == 1) {
            ForumsMsgManager.getInstance().getForumsMessageBean();
        } else if (position == 3 || position == 4) {
            RedHintRepository.getInstance().requestRedHintNum();
        }
    }

    @Override
    public void initForumsMessage(@NonNull ForumsMsgNotifyBean forumsMsgNotifyBean) {
        // The order matters: logged out, then sale, then organization, then normal. A user who
        // passes both the sale and organization checks gets the sale setup.
        if (!UserRepository.getInstance().userIsLogin()) {
            mView.initNoLoginForumsBean(forumsMsgNotifyBean);
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.initSalerForumsBean(forumsMsgNotifyBean);
        } else if (UserRepository.getInstance().isOrgIdenty()) {
            mView.initOrgForumsBean(forumsMsgNotifyBean);
        } else {
            mView.initNormalForumsBean(forumsMsgNotifyBean);
        }
    }

    @Override
    public void initRedDot(@NonNull RedHintBean.MapBean mapBean) {
        if (!UserRepository.getInstance().userIsLogin()) {
            mView.initNoLoginRedDot(mapBean);
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.initSaleIdenRedDot(mapBean);
        } else if (UserRepository.getInstance().isOrgIdenty()) {
            mView.initOrgIdenRedDot(mapBean);
        } else {
            mView.initNormalIdenRedDot(mapBean);
        }
    }

    @Override
    public void getIMTotalCount() {
        // The count is posted on every call, so listeners also receive a reset to 0 after logout.
        int count = UserRepository.getInstance().userIsLogin() ? NetEaseIM.getTotalUnreadCount() : 0;
        RxBus.getInstance().post(new IMUnreadCountEvent(count));
    }
}
