/*
 * Defines the two sides of the information or sign-up detail screen. The presenter drives a View
 * to show the loaded detail, the progress hud, toasts, dialogs and the follow, praise and collect
 * button states, and the screen calls the Presenter to load data, follow or unfollow an
 * organization, praise, collect and report view and share counts. The presenter registers itself
 * through the view's setPresenter when it is built.
 */
package com.brarerio.vgmap.activitys.org_detail.information_detail;

import android.content.Context;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.OrgInfoAndEntryDetailBean;
import com.brarerio.vgmap.constants.LoginType;

public interface InformationDetailContract {
    /**
     * Implemented by the screen. The presenter calls isViewFinsih inside its network callbacks
     * before updating the screen, so that method has to answer correctly even after the screen has
     * closed.
     */
    interface View extends BaseView<Presenter>
    {
        /**
         * 显示提示框
         * */
        void showHud();

        /**
         * 隐藏提示框
         * */
        void dissMissHud();

        /**
         * 获取context
         * */
        Context getActivityContext();

        /**
         * 展示数据
         * */
        void setInfoAndEntryDetail(OrgInfoAndEntryDetailBean bean);

        /**
         * Toast信息提示框
         * */
        void toastMsg(String message);

        /**
         * 页面是否结束
         * */
        boolean isViewFinsih();

        /**
         * 设置关注按钮状态
         * */
        void setConcernBtnState(boolean follow);

        /**
         * 用户点击了点赞按钮后的结果回调
         * */
        void setPraiseState(boolean hasPraise);

        /**
         * 设置按钮的可见性
         * */
        void setConcernBtnVisibility(int visibility);

        /**
         * 显示登录对话框
         * */
        void showLoginDialog(@LoginType int loginType);
        /**
         * 信息已删除提示
         * */
        void showDeleteHint();

        /**
         * 已关注时显示确认对话框
         * */
        void showRebackDialog(int orgid);

        /**
         * 用户点击了收藏之后的回调
         * @param isCollectd 当前是否收藏，true为已收藏，false为未收藏
         * */
        void setCollectStatus(boolean isCollectd);

        /**
         * 跳转到登录页面
         * */
        void goLogin();
    }

    /**
     * The click methods take the current follow, praise or collect state from the caller. Each
     * checks login first and sends the user to a login prompt instead of making a request when
     * nobody is logged in.
     */
    interface Presenter extends BasePresenter
    {
        /**
         * 获取信息或者报名的详细情况
         * */
        void getInfoAndSignUpDetail(String nid);

        /**
         * 关注网络请求
         * */
        void addConcernRequest(int orgid);

        /**
         * 取消关注网络请求
         * */
        void cancelConcernRequest(int orgid);

        /**
         * 显示关注按钮的状态
         * */
        void showConcernBtnState(OrgInfoAndEntryDetailBean bean);

        /**
         * 用户点击关注按钮后的回调
         * @param follow 用户是否已经关注按钮，true为已关注，false为未关注
         * @param org_id 进入该页面的机构id
         * */
        void onUserClickAttentionBtn(boolean follow,int org_id);

        /**
         * 统计浏览数+1
         * */
        void addEntryOrInfoReading(String nid);

        /**
         * 点赞功能
         * */
        void onUserClickPraise(String nid, OrgInfoAndEntryDetailBean.EntryOrInfobean bean);

        /**
         * 收藏或取消收藏
         * */
        void onUserClickCollect(String nid, OrgInfoAndEntryDetailBean.EntryOrInfobean bean);

        /**
         * 上报机构分享统计
         * */
        void censusOrgShare(String id,int type);
    }
}
