/*
 * Declares the two sides of the "me" page's model-view-presenter split: View holds what the screen
 * can display or open, and Presenter holds what the screen reports back. Screen state is organised
 * by identity. Logged out, visitor, organisation manager and course consultant each have an init
 * method for the layout, taking a UserBean except when logged out. Each also has a matching
 * red-dot method for the badges, taking RedHintBean.MapBean except when logged out. Presenter
 * input comes from user clicks, generic events, login-state setup, badge data and user info
 * changes.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine;

import android.content.Context;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.RedHintBean;
import com.brarerio.vgmap.bean.UserBean;

public interface MineContract {

    /**
     * Typed as BaseView of this contract's own Presenter, so a view pairs only with a presenter of
     * this contract. Besides drawing, it offers isViewFinished and getActivityContext, so a caller
     * can check that the fragment is still alive and get a Context from it.
     */
    interface View extends BaseView<Presenter> {
        /**
         * 设置顶部标题
         */
        void setMineTop();

        /**
         * 判断当前的fragment的视图是否已经销毁
         *
         * @return
         */
        boolean isViewFinished();

        /**
         * 得到context
         *
         * @return
         */
        Context getActivityContext();

        /**
         * 显示hud
         */
        void showHud();

        /**
         * 关闭hud
         */
        void disMissHud();

        /**
         * 跳转到登录页面
         */
        void toLoginActivity();

        /**
         * 跳转到管理员机构列表界面
         */
        void toMyOrgListActivity();

        /**
         * 跳转到添加机构界面
         */
        void toAddOrgBasicInfoActivity();

        /**
         * 跳转到试听界面
         */
        void toNormalAuditionActivity();

        /**
         * 跳转到关注界面
         */
        void toAttentionActivity();

        /**
         * 跳转到海报和开屏图界面
         */
        void toPosterAndStartPicActivity();

        /**
         * 跳转到分享二维码界面
         */
        void toShareCodeActivityNew();

        /**
         * 跳转到我收藏的机构界面
         */
        void toMyFollowOrgActivity();

        /**
         * 跳转到机构试听列表界面
         */
        void toOrgAuditionListActivity();

        /**
         * 跳转到编辑用户头像昵称界面
         */
        void toEditPersonalMsgActivity();

        /**
         * 显示toast信息
         *
         * @param msg
         */
        void toastMsg(String msg);

        /**
         * 切换身份时显示的弹窗
         */
        void showSwitchidenDialog();

        /**
         * 初始化未登录界面
         */
        void initNoLogin();

        /**
         * 初始化登录时的界面
         *
         * @param bean
         */
        void initIsLogin(UserBean bean);

        /**
         * 初始化未登录时的状态
         */
        void initNoLoginRedDot();

        /**
         * 初始化身份标记为游客的状态
         *
         * @param bean
         */
        void initNormalIden(UserBean bean);

        /**
         * 初始化身份标记为游客时的角标
         */
        void initNormalIdenRedDot(RedHintBean.MapBean bean);

        /**
         * 初始化身份标记为机构管理时的角标
         */
        void initOrgIdenRedDot(RedHintBean.MapBean bean);

        /**
         * 初始化身份标记为机构管理时的界面
         *
         * @param bean
         */
        void initOrgIden(UserBean bean);

        /**
         * 初始化身份标记为课程顾问时的界面
         *
         * @param bean
         */
        void initSaleIden(UserBean bean);

        /**
         * 初始化身份标记为课程顾问时的角标
         */
        void initSaleIdenRedDot(RedHintBean.MapBean bean);

        /**
         * 显示课程顾问添加机构的确认dialog
         */
        void showSaleAddOrgConfirmDialog();

        /**
         * 设置切换身份图标的可见性
         *
         * @param visibility
         */
        void setImgChangeIdenVisibility(int visibility);
    }

    /**
     * judgeEvent takes a plain Object, so an implementation must check the event's runtime type
     * itself. initRedDot takes the same MapBean type that the View's badge methods take, and
     * onUserInfoChange takes the same UserBean that its init methods take.
     */
    interface Presenter extends BasePresenter {
        /**
         * 处理接收到的事件
         *
         * @param event
         */
        void judgeEvent(Object event);

        /**
         * 处理用户未登录时的点击事件
         */
        void onUserClickLogin();

        /**
         * 处理用户的蓝色背景点击事件
         */
        void onUserClickBlueBackground();

        /**
         * 处理用户点击当前身份的点击事件
         */
        void onUserClickNowIden();

        /**
         * 处理用户在登录时点击头像的点击事件
         */
        void onUserClickImgHeader();

        /**
         * 处理用户点击报名或咨询的点击事件
         */
        void onUserClickSignupOrConsult();

        /**
         * 处理用户点击广告位的点击事件
         */
        void onUserClickAdvertPoster();

        /**
         * 处理用户点击“我”页面机构管理的点击事件
         */
        void onUserClickMyOrg();

        /**
         * 初始化登录状态
         */
        void initLoginState();

        /**
         * 初始化红色角标
         *
         * @param bean
         */
        void initRedDot(RedHintBean.MapBean bean);

        /**
         * 处理用户信息改变
         *
         * @param bean
         */
        void onUserInfoChange(UserBean bean);
    }
}
