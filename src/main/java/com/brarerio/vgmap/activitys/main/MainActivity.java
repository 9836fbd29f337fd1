/*
 * Runs the five-tab home screen as the View half of MainContract: a pager driven by a BottomBar,
 * tab badges fed by RxBus events and LiveData, and dialogs the presenter asks for. initViews3
 * builds the pager, subscribes to the bus and the LiveData sources, and only then creates
 * MainPresenter, which must hand itself back through setPresenter before start and handleFromWe17
 * run. The presenter picks the badge and forums methods by user identity (normal, org, sales, not
 * logged in) and decides which dialog to show. The activity only draws the result and passes
 * clicks back. mNeedShowBindWechatDialog is written by bus events and read by the presenter
 * through needShowBindWechatDialog.
 */
package com.brarerio.vgmap.activitys.main;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.View;

import butterknife.BindView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.edit_personl_msg.EditPersonalMsgActivity;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.adapter.MainPagerAdapter;
import com.brarerio.vgmap.activitys.poster_startpic.PosterAndStartPicActivity;
import com.brarerio.vgmap.activitys.prefrence_set.AddChildInfoActivity;
import com.brarerio.vgmap.api.InvitationLoginApi;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.ForumsMsgNotifyBean;
import com.brarerio.vgmap.bean.InvitationLoginBean;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.bean.RedHintBean;
import com.brarerio.vgmap.bean.VersionNumberBean;
import com.brarerio.vgmap.data.main.MainRepository;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.UpdateManager;
import com.brarerio.vgmap.domain.forums_msg.ForumsMsgManager;
import com.brarerio.vgmap.event.BindWeChatSuccessEvent;
import com.brarerio.vgmap.event.BindWechatDialogEvent;
import com.brarerio.vgmap.event.ChangeIdentyEvent;
import com.brarerio.vgmap.event.ClickMapEvent;
import com.brarerio.vgmap.event.DoubleClickTabOneEvent;
import com.brarerio.vgmap.event.IMUnreadCountEvent;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.LogoutEvent;
import com.brarerio.vgmap.event.MineToTopEvent;
import com.brarerio.vgmap.event.NearByEvent;
import com.brarerio.vgmap.event.NearbyRedCountReadEvent;
import com.brarerio.vgmap.event.RecommendTopEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.event.SystemBarEvent;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.rxbus.RxBusUtils;
import com.brarerio.vgmap.weigets.BottomBar;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.NoScrollViewPager;

import java.io.File;

import rx.functions.Action1;

/**
 * 首页：推荐、论坛、地图、附近、我的 五个tab
 */
public class MainActivity extends BaseActivity implements MainContract.View {

    /** 一起学打开时带过来的位置*/
    public static final String ARG_LON = "lon";

    /**
     * Bound by ButterKnife from activity_main; every badge call below uses its indices
     * BottomBar.ONE, THREE and FOUR.
     */
    @BindView(R.id.bottom_bar)
    BottomBar bottomBar;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewPager;

    /**
     * Assigned only in setPresenter; the bus handler, the LiveData observers and every dialog
     * callback dereference it.
     */
    private MainContract.Presenter mPresenter;
    /**
     * Created in initViews3, so showHud and dismissHud work only after that has run.
     */
    private KProgressHUD mHud;
    /** 登录页面会自己提示绑定微信，登录时不再弹绑定微信的弹窗*/
    private boolean mNeedShowBindWechatDialog = true;

    /**
     * The layout must hold the bottom_bar and viewpager ids that the BindView fields expect.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * The order matters: the views and listeners exist before the presenter starts, and the
     * presenter exists before start is called on it.
     */
    @Override
    protected void initViews3() {
        super.initViews3();
        mHud = HUDUtils.create(this);
        initViewPager();
        initRxBus();
        initLiveData();
        // mPresenter is assigned only in setPresenter, so the call below relies on this
        // constructor having called it.
        new MainPresenter(this);
        mPresenter.start();
        // The ARG_LON extra is null when the screen was opened without it; the presenter gets that
        // null as is.
        mPresenter.handleFromWe17(getIntent().getStringExtra(ARG_LON));
    }

    private void initViewPager() {
        // The adapter's page order has to match the labels and the double-click indices below (0
        // recommend, 1 forums, 2 map, 3 nearby, 4 mine).
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        // 5个tab都保留，切换时不重建
        viewPager.setOffscreenPageLimit(4);
        bottomBar.setbottomBarTex(new String[]{"推荐", "论坛", "地图", "附近", "我的"});
        // 底部栏默认选中地图
        viewPager.setCurrentItem(bottomBar.getCurrentTab(), false);
        bottomBar.setOnTabItemClickListener(new BottomBar.OnTabItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // A tap moves the pager without animation, then lets the presenter decide from the
                // index whether a refresh is needed.
                viewPager.setCurrentItem(index, false);
                mPresenter.judgeNeedRefreshDynamic(index);
            }
        });
        // Each index posts its own event, which that tab's page reacts to; an index outside 0 to 4
        // posts nothing.
        bottomBar.setOnTabDoubleClickListener(new BottomBar.OnTabDoubleClickListener() {
            @Override
            public void onItemDoubleClick(int index) {
                // 再次点击当前tab：回到顶部或刷新
                switch (index) {
                    case 0:
                        RxBus.getInstance().post(new RecommendTopEvent());
                        break;
                    case 1:
                        RxBus.getInstance().post(new DoubleClickTabOneEvent());
                        break;
                    case 2:
                        RxBus.getInstance().post(new ClickMapEvent());
                        break;
                    case 3:
                        RxBus.getInstance().post(new NearByEvent());
                        break;
                    case 4:
                        RxBus.getInstance().post(new MineToTopEvent());
                        break;
                }
            }
        });
    }

    private void initRxBus() {
        // A single subscription for every event type, branching on instanceof; it is released when
        // the activity is destroyed. Events of other types fall through every branch and are
        // ignored.
        RxBusUtils.registerWithOnDestoryRelease(this, this, RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof IMUnreadCountEvent) {
                    setIMUnreadCount(((IMUnreadCountEvent) o).unReadCount);
                } else if (o instanceof BindWechatDialogEvent) {
                    // The event carries the new value, so a login screen that shows its own bind
                    // prompt can switch this dialog off.
                    mNeedShowBindWechatDialog = ((BindWechatDialogEvent) o).showBindDialog;
                } else if (o instanceof BindWeChatSuccessEvent) {
                    // Once WeChat is bound, the presenter should no longer offer the bind dialog.
                    mNeedShowBindWechatDialog = false;
                } else if (o instanceof SystemBarEvent) {
                    // The same black-text flag goes to both the base class and the immersion bar,
                    // so the two status bar settings stay in step.
                    setSystemFontDark(((SystemBarEvent) o).isBlackText);
                    immersionBar.statusBarDarkFont(((SystemBarEvent) o).isBlackText).init();
                } else if (o instanceof ChangeIdentyEvent || o instanceof LogoutEvent) {
                    // After an identity switch or logout, the presenter recomputes its
                    // identity-based state and then fetches the IM count again.
                    mPresenter.onReceviceChangeIdentityEvent();
                    mPresenter.getIMTotalCount();
                } else if (o instanceof LoginEvent) {
                    mPresenter.onReceviceChangeIdentityEvent();
                    mPresenter.getIMTotalCount();
                    // 用户在登录页面登录后，检查收到的邀请等提示
                    if (((LoginEvent) o).flag != null) {
                        mPresenter.requestNetToShowAllDialog();
                    }
                } else if (o instanceof NearbyRedCountReadEvent) {
                    // This hides only the dot on tab THREE; the number badge set by
                    // setIMUnreadCount is a separate view and stays as it is.
                    bottomBar.setTabRedDotVisibility(BottomBar.THREE, View.GONE);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        }));
    }

    private void initLiveData() {
        // A null bean, or one with a null map, is skipped, so the badges keep their previous
        // state.
        RedHintRepository.getInstance().getRedHintLiveData().observe(this, new Observer<RedHintBean>() {
            @Override
            public void onChanged(@Nullable RedHintBean redHintBean) {
                if (redHintBean != null && redHintBean.map != null) {
                    mPresenter.initRedDot(redHintBean.map);
                }
            }
        });
        // Null notifications are skipped; the presenter then calls one of the four
        // init...ForumsBean methods, depending on identity.
        ForumsMsgManager.getInstance().getNotifyLiveData().observe(this, new Observer<ForumsMsgNotifyBean>() {
            @Override
            public void onChanged(@Nullable ForumsMsgNotifyBean forumsMsgNotifyBean) {
                if (forumsMsgNotifyBean != null) {
                    mPresenter.initForumsMessage(forumsMsgNotifyBean);
                }
            }
        });
        MainRepository.getInstance().getMarkerFirstLoadFinishLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean finish) {
                // The presenter is called on every change, whatever the Boolean value is, null
                // included.
                mPresenter.onActivityReceviceMarkerLoadFinish();
            }
        });
    }

    private void setIMUnreadCount(int count) {
        // The count goes on tab THREE and is capped for display: 150 shows "99+", 99 shows "99",
        // and 0 or less hides the badge.
        if (count > 0) {
            bottomBar.setTabRedCountVisibility(BottomBar.THREE, View.VISIBLE);
            bottomBar.setTabRedCountText(BottomBar.THREE, count > 99 ? "99+" : String.valueOf(count));
        } else {
            bottomBar.setTabRedCountVisibility(BottomBar.THREE, View.GONE);
        }
    }

    /** 论坛tab上的未读帖子数*/
    private void setForumsCount(int count) {
        // The same capping as the IM count, but on tab ONE: 100 shows "99+" and 5 shows "5".
        if (count > 0) {
            bottomBar.setTabRedCountVisibility(BottomBar.ONE, View.VISIBLE);
            bottomBar.setTabRedCountText(BottomBar.ONE, count > 99 ? "99+" : String.valueOf(count));
        } else {
            bottomBar.setTabRedCountVisibility(BottomBar.ONE, View.GONE);
        }
    }

    private void setRedDot(int index, boolean show) {
        // GONE rather than INVISIBLE, so a hidden dot takes no space.
        bottomBar.setTabRedDotVisibility(index, show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void initNormalIdenRedDot(RedHintBean.MapBean mapBean) {
        // For a normal user, the nearby dot shows when the two nearby counters sum above zero,
        // e.g. 0 + 2. The mine dot shows for its own counters, and for the mine-org count only if
        // the user also holds an org identity.
        setRedDot(BottomBar.THREE, mapBean.getTranearlikcnt() + mapBean.getTranearadvcnt() > 0);
        setRedDot(BottomBar.FOUR, mapBean.getTrarescnt() > 0 || mapBean.getTracomcnt() > 0
                || (mapBean.getMineOrgCount() > 0 && UserRepository.getInstance().isHasOrgIdentity()));
    }

    @Override
    public void initOrgIdenRedDot(RedHintBean.MapBean mapBean) {
        // For an org user, the nearby dot uses the admin nearby counters. The mine dot shows if
        // any one of its eleven counters is positive.
        setRedDot(BottomBar.THREE, mapBean.getAdmnearlikcnt() + mapBean.getAdnearadvcnt() > 0);
        setRedDot(BottomBar.FOUR, mapBean.getVisitorCount() > 0 || mapBean.getAllFansAndHbFans() > 0
                || mapBean.getAdmrescnt() > 0 || mapBean.getAdmnewcomcnt() > 0 || mapBean.getAdmrecrecnt() > 0
                || mapBean.getAdmcalcnt() > 0 || mapBean.getAdmteacnt() > 0 || mapBean.getAdmiconcnt() > 0
                || mapBean.getAdmintcnt() > 0 || mapBean.getAdmfescnt() > 0 || mapBean.getMineNormalCount() > 0);
    }

    @Override
    public void initSaleIdenRedDot(RedHintBean.MapBean mapBean) {
        // Sales users never get a nearby dot; only the sales counter drives the mine dot.
        setRedDot(BottomBar.THREE, false);
        setRedDot(BottomBar.FOUR, mapBean.getSalconcnt() > 0);
    }

    @Override
    public void initNoLoginRedDot(RedHintBean.MapBean mapBean) {
        // With no login, both dots are cleared and mapBean is not read.
        setRedDot(BottomBar.THREE, false);
        setRedDot(BottomBar.FOUR, false);
    }

    @Override
    public void showOrgHasNewCreditDialog(String action, OrgDetailBean.InfoBean info) {
        // The message is the org name in quotes followed by the action text; "去看看" reports to the
        // presenter, and "知道了" has no listener.
        new IOSStyleDialog(this, "提示", "“" + info.rbioname + "”" + action, "去看看", "知道了",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.onUserHandleCreditDialog();
                    }
                }, null).show();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public void toLoginActivity() {
        LoginActivity.start(this);
    }

    @Override
    public void toSetPreferenceActivity() {
        AddChildInfoActivity.start(this);
    }

    @Override
    public boolean isViewFinish() {
        // Lets the presenter check whether the view is still usable before it touches it.
        return isFinishing();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showBindWechatDialog() {
        // 弹窗关闭没有回调，显示即记一次，一周内不再提示
        mPresenter.recordCloseBindWechatDialogCount();
        // Tapping bind hands over to the presenter; the authorization result comes back through
        // onActivityResult.
        DialogUtil.showBindWechatDialog(this, new DialogUtil.BindWechatListener() {
            @Override
            public void bindWechat() {
                mPresenter.onClickBindWechat();
            }
        });
    }

    @Override
    public void showOpenPushDialog() {
        // "去开启" opens this app's system settings page; declining does nothing and records nothing.
        new IOSStyleDialog(this, "开启推送通知", "及时收到消息和机构动态提醒", "去开启", "暂不开启",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(CommonUtil.getAppDetailSettingIntent());
                    }
                }, null).show();
    }

    @Override
    public boolean needShowBindWechatDialog() {
        // Starts true and changes only through the bind WeChat bus events.
        return mNeedShowBindWechatDialog;
    }

    @Override
    public void showPersonMsgNotEditDialog() {
        // Going to edit opens the editor directly; only "下次再说" is reported, so the presenter can
        // note the refusal.
        new IOSStyleDialog(this, "完善个人资料", "完善个人资料，为您推荐更合适的机构和课程", "去完善", "下次再说",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(MainActivity.this, EditPersonalMsgActivity.class));
                    }
                }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.onUserClickPersonMsgNextTime();
            }
        }).show();
    }

    @Override
    public void showOrgInfoNotEditDialog() {
        // The incomplete-info dialog and the 30-day dialog both send their positive button to
        // onUserHandleEditOrg, so one presenter path serves both.
        new IOSStyleDialog(this, "完善机构信息", "您的机构信息还不完整，完善后才能更好地展示给家长", "去完善", "暂不",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.onUserHandleEditOrg();
                    }
                }, null).show();
    }

    @Override
    public void showThirtyDayNotEditDialog() {
        new IOSStyleDialog(this, "提示", "您的机构主页已30天没有更新了，去更新一下吧", "去更新", "暂不",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.onUserHandleEditOrg();
                    }
                }, null).show();
    }

    @Override
    public void showUnreadPostDialog() {
        // "不再提醒" is reported to the presenter; "去看看" opens the poster screen directly.
        new IOSStyleDialog(this, "提示", "您有新的海报待查看", "去看看", "不再提醒",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(MainActivity.this, PosterAndStartPicActivity.class));
                    }
                }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.onUserClickNoHintPost();
            }
        }).show();
    }

    @Override
    public void showOrgHasNewStartPicDialog() {
        // Opens the same PosterAndStartPicActivity as the unread poster dialog; cancel is reported
        // to the presenter.
        new IOSStyleDialog(this, "提示", "您的机构需要重新设置启动图", "去设置", "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(MainActivity.this, PosterAndStartPicActivity.class));
                    }
                }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.onUserClickCancelStartPic();
            }
        }).show();
    }

    @Override
    public void showGpsNotOpenDialog() {
        // Opens the system location source settings; cancel does nothing.
        new IOSStyleDialog(this, "提示", "定位服务未开启，开启后为您显示附近的机构", "去开启", "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                }, null).show();
    }

    @Override
    public void showAllInviteValidDialog(String inviteId, final InvitationLoginBean invitationLoginBean) {
        // Only the first entry's name is shown, so the list must be non-empty or get(0) throws.
        // Joining commits the whole bean with the accept status.
        new IOSStyleDialog(this, "提示", "确定加入“" + invitationLoginBean.list.get(0).onames + "”吗？", "加入", "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.commitInvite(invitationLoginBean, InvitationLoginApi.INVITESTATUS_ACCEPT);
                    }
                }, null).show();
    }

    @Override
    public void showHasValidInviteDialog(String inviteId, final InvitationLoginBean invitationLoginBean) {
        // The commit is the same as in the all-valid case; only the message differs, and the
        // presenter decides from the bean which invites to send.
        new IOSStyleDialog(this, "提示", "部分机构的邀请已失效，是否加入其余机构？", "加入", "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.commitInvite(invitationLoginBean, InvitationLoginApi.INVITESTATUS_ACCEPT);
                    }
                }, null).show();
    }

    @Override
    public void showNewInviteColleagueDialog(final InvitationLoginBean invitationLoginBean) {
        // Both buttons return the same bean to the presenter, which handles the accept or refuse
        // request.
        DialogUtil.showAcceptorRefuseDialog(this, invitationLoginBean, new DialogUtil.ShowAcceptorRefuseCallBack() {
            @Override
            public void onAcceptClick() {
                mPresenter.onUserClickAcceptInvite(invitationLoginBean);
            }

            @Override
            public void onRefuseClick() {
                mPresenter.onUserClickRefuseInvite(invitationLoginBean);
            }
        });
    }

    @Override
    public void judgeViewPagerCurrentItem(int position) {
        // A page change made from code must also update the bar, because moving the pager does not
        // move the bar's highlight.
        viewPager.setCurrentItem(position, false);
        bottomBar.updateTabView(position);
    }

    /**
     * 提示更新，确认后由系统下载，下载完成自动打开安装
     */
    @Override
    public void showNewVersionDialog(VersionNumberBean versionNumberBean) {
        // The builder calls run in this order: init binds the context, the next three set target
        // version, force flag and URL, and update starts the check.
        UpdateManager.getInstance()
                .init(this)
                .lastestVerCode(versionNumberBean.androidBuild)
                .isForce(versionNumberBean.isForce())
                .downloadUrl(versionNumberBean.androidDurl)
                .update();
    }

    @Override
    public void toShowInstallAPKDialog(final File file) {
        new IOSStyleDialog(this, "提示", "wifi环境下已为您下载好最新版本，是否立即安装？（无需消耗流量）",
                "立即安装", "暂不安装", true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The FileProvider authority below must match a provider declared in the manifest;
                // otherwise getUriForFile throws IllegalArgumentException.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // From Android 7 a file Uri may not leave the app, so the installer gets the
                // FileProvider's content Uri with read access.
                intent.setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(MainActivity.this, "com.brarerio.vgmap.test.fileprovider", file)
                        : Uri.fromFile(file), "application/vnd.android.package-archive");
                // The read grant lets the installer open the content Uri; without it the package
                // installer cannot read the APK on Android 7 and later.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The installer starts in a new task instead of on top of this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }, null).show();
    }

    @Override
    public void initNormalForumsBean(ForumsMsgNotifyBean forumsMsgNotifyBean) {
        // A normal user counts only normal forum content; sales users and logged-out users share
        // the general count below.
        setForumsCount(forumsMsgNotifyBean.getNormalForumsContentUnReadCount());
    }

    @Override
    public void initOrgForumsBean(ForumsMsgNotifyBean forumsMsgNotifyBean) {
        setForumsCount(forumsMsgNotifyBean.getAdminForumsContentUnReadCount());
    }

    @Override
    public void initSalerForumsBean(ForumsMsgNotifyBean forumsMsgNotifyBean) {
        setForumsCount(forumsMsgNotifyBean.getForumsContentUnReadCount());
    }

    @Override
    public void initNoLoginForumsBean(ForumsMsgNotifyBean forumsMsgNotifyBean) {
        setForumsCount(forumsMsgNotifyBean.getForumsContentUnReadCount());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 绑定微信的授权结果交给友盟
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected String getPageName() {
        return "首页";
    }
}
