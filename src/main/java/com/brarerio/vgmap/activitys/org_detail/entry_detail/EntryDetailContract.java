/*
 * Defines the contract between the entry-detail screen and its presenter. Presenter holds the
 * actions the screen triggers: loading detail, following, praising and statistic reports. View
 * holds the callbacks the presenter uses to show results, dialogs and loading state.
 */
package com.brarerio.vgmap.activitys.org_detail.entry_detail;

import android.content.Context;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.OrgInfoAndEntryDetailBean;
import com.brarerio.vgmap.constants.LoginType;

public interface EntryDetailContract {
    interface Presenter extends BasePresenter{
        /**
         * 获取详情页面提供的信息
         * @param nid
         */
        void getInfo(String nid);

        /**
         * 关注
         * @param orgId
         */
        void addAttention(int orgId);

        /**
         *取消关注
         * @param orgId
         */
        void cancleAttention(int orgId);

        /**
         * 增加阅读数量
         * @param nid
         */
        void addEntryOrInfoReading(String nid);

        /**
         * 根据用户登录和关注状态判断是否可以关注还是弹窗
         */
        void addOrRemoveAttention(int orgId, boolean isAttention);

        /**
         * 用户点赞
         *
         */
        void onUserClickPraise(String nid, OrgInfoAndEntryDetailBean.EntryOrInfobean entry);

        /**
         * 通过我的招聘来获取，要根据身份判断显示哪些布局
         * @param nid
         */
        void getNidFromMyEntry(String nid);

        /**
         * 上报机构被分享次数
         * @param orgId
         */
        void censusOrgShare(String orgId,int isYdqyzh);

        /**
         * Reports a phone statistic for the given id; the presenter forwards it without a
         * callback.
         */
        void addPhoneCount(String ydid);

    }
    interface View extends BaseView<Presenter> {

        /**
         * 不显示加载框
         */
        void dissMissHud();

        /**
         * 回显当前详情页码
         * @param entryDetailBean
         */
        void setInfoAndEntryDetail(OrgInfoAndEntryDetailBean entryDetailBean);

        /**
         * 显示加载框
         */
        void showHud();

        /**
         * 没登录时设置点击更多和关注按钮显示
         * @param bean
         */
        void setMoreAndAttentionNoLogin(OrgInfoAndEntryDetailBean bean);

        /**
         * 机构用户
         * @param bean
         */
        void setMoreAndAttentionOrg(OrgInfoAndEntryDetailBean bean);

        /**
         * 销售员用户
         * @param bean
         */
        void setMoreAndAttentionSale(OrgInfoAndEntryDetailBean bean);

        /**
         * 普通用户
         * @param bean
         */
        void setMoreAndAttentionVisableNormal(OrgInfoAndEntryDetailBean bean);

        /**
         * 显示登录提示窗
         */
        void showLoginDialog(@LoginType int loginType);

        /**
         * 设置关注状态
         * @param b
         */
        void setConcerned(boolean b);

        /**
         * Called with the new praise state before the praise request is sent, so the screen
         * changes at once.
         */
        void setPraiseState(boolean b);

        /**
         * 显示回退对话框
         * @param orgId
         */
        void showRebackDialog(int orgId);

        /**
         * Shows a short text message, used both for success notices and for error text from
         * requests.
         */
        void toastMsg(String s);

        /**
         * 是否完成当前页
         * @return
         */
        boolean isViewFinsih();

        /**
         * 删除提示
         */
        void showDeleteHint();

        Context getActivityContext();

        /**
         * Called next to setConcerned on each successful follow or unfollow, with the same value.
         */
        void setConcernBtnState(boolean b);

        /**
         * Counterpart of setInfoAndEntryDetail, used when the detail is loaded through
         * getNidFromMyEntry.
         */
        void setDetailFromMyEntry(OrgInfoAndEntryDetailBean entryDetailBean);

        void finishActivity();
    }
}
