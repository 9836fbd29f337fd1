/*
 * Declares the view–presenter pair for the main screen. The Presenter does the work and calls into
 * the View, which shows results such as toasts, loading huds, red dots and a series of dialogs, or
 * moves to other screens. Presenter methods called from the View carry user choices back, such as
 * accepting or refusing an invitation bean the View was given. View extends BaseView typed on this
 * Presenter, and Presenter extends BasePresenter, so each side is typed against the other.
 */
package com.brarerio.vgmap.activitys.main;

import android.content.Context;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ForumsMsgNotifyBean;
import com.brarerio.vgmap.bean.InvitationLoginBean;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.bean.RedHintBean;
import com.brarerio.vgmap.bean.VersionNumberBean;

import java.io.File;

public interface MainContract {
    interface View extends BaseView<MainContract.Presenter>{

        /** 提示信息*/
        void toastMsg(String msg);

        /** 设置红点提示*/
        void initNormalIdenRedDot(RedHintBean.MapBean mapBean);

        /** 设置红点提示*/
        void initOrgIdenRedDot(RedHintBean.MapBean mapBean);

        /** 设置红点提示*/
        void initSaleIdenRedDot(RedHintBean.MapBean mapBean);

        /** 设置红点提示*/
        void initNoLoginRedDot(RedHintBean.MapBean mapBean);

        /** 显示机构有新学分的弹窗*/
        void showOrgHasNewCreditDialog(String action, OrgDetailBean.InfoBean info);

        /** 退出*/
        void finishActivity();

        /** 显示加载*/
        void showHud();

        /** 关闭加载*/
        void dismissHud();

        /** 跳转到登录页面*/
        void toLoginActivity();

        void toSetPreferenceActivity();

        /**
         * Gives the Presenter a way to check whether the screen has finished before it calls other
         * View methods.
         */
        boolean isViewFinish();

        Context getContext();

        void showBindWechatDialog();

        void showOpenPushDialog();

        /**
         * Sits beside the Presenter's onClickBindWechat and recordCloseBindWechatDialogCount: the
         * View reports whether the bind prompt is due, and the Presenter is told of a click or a
         * close.
         */
        boolean needShowBindWechatDialog();

        void showPersonMsgNotEditDialog();

        void showOrgInfoNotEditDialog();

        void showThirtyDayNotEditDialog();

        void showUnreadPostDialog();

        void showOrgHasNewStartPicDialog();

        void showGpsNotOpenDialog();

        /**
         * Both invite dialogs get the invite id and the bean. The bean comes back through
         * onUserClickAcceptInvite or onUserClickRefuseInvite, and commitInvite takes it along with
         * a message.
         */
        void showAllInviteValidDialog(String inviteId, InvitationLoginBean invitationLoginBean);

        void showHasValidInviteDialog(String inviteId, InvitationLoginBean invitationLoginBean);

        void showNewInviteColleagueDialog(InvitationLoginBean invitationLoginBean);

        void judgeViewPagerCurrentItem(int position);

        void showNewVersionDialog(VersionNumberBean versionNumberBean);

        void toShowInstallAPKDialog(File file);

        /*初始化普通用户动态列表上方小红点*/
        void initNormalForumsBean(ForumsMsgNotifyBean forumsMsgNotifyBean);

        /*初始化机构用户动态列表上方小红点*/
        void initOrgForumsBean(ForumsMsgNotifyBean forumsMsgNotifyBean);

        /*初始化销售用户动态列表上方小红点*/
        void initSalerForumsBean(ForumsMsgNotifyBean forumsMsgNotifyBean);

        /*初始化未登录用户动态列表上方小红点*/
        void initNoLoginForumsBean(ForumsMsgNotifyBean forumsMsgNotifyBean);

    }
    /**
     * initRedDot and initForumsMessage take the same bean types as the View's four per-identity
     * red-dot setters (normal, org, sales, not logged in), so one Presenter call can feed
     * whichever View setter fits the current identity.
     */
    interface Presenter extends BasePresenter{

        void handleFromWe17(String lon);

        void onUserClickCancelStartPic();

        void onUserClickRefuseInvite(InvitationLoginBean invitationLoginBean);

        void onUserClickAcceptInvite(InvitationLoginBean invitationLoginBean);

        void onClickBindWechat();

        void commitInvite(InvitationLoginBean bean,String message);

        void onUserClickPersonMsgNextTime();

        void onUserHandleEditOrg();

        void onUserHandleCreditDialog();

        void onUserClickNoHintPost();

        void onReceviceChangeIdentityEvent();

        void onActivityReceviceMarkerLoadFinish();

        void recordCloseBindWechatDialogCount();

        void judgeShowOpenPushDialog();

        void requestNetToShowAllDialog();

        /** 判断是否需要刷新动态*/
        void judgeNeedRefreshDynamic(int position);

        /** 初始化动态的上方小红点*/
        void initForumsMessage(ForumsMsgNotifyBean forumsMsgNotifyBean);

        /** 初始化底部按钮的小红点*/
        void initRedDot(RedHintBean.MapBean mapBean);

        void getIMTotalCount();
    }
}
