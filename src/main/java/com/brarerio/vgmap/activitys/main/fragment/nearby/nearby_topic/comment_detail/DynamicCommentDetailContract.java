/*
 * Defines the two sides of the comment detail screen: a Presenter that owns the comment, its reply
 * list and the draft reply state, and a View that the presenter drives with hint text, input
 * state, list refreshes, progress display and navigation. The presenter's network callbacks check
 * isViewFinish before calling any other View method.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.comment_detail;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NearByReplyListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.RequestCommentData;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByCommentItem;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByItem;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;

import java.util.List;

public interface DynamicCommentDetailContract {
    interface Presenter extends BasePresenter{

        void showCommentInfo(NearByReplyListBean bean);

        String getCommentUid();

        BaseListLiveDataSource<NearByReplyListBean> getReplyListDataSource();

        /**
         * Reports the first restriction found, by opening login or showing a message; it returns
         * nothing.
         */
        void onLimitByIdentity();

        /**
         * Needs the comment loaded by showCommentInfo first, because the hint is built from that
         * comment.
         */
        void judgeEditShowHint();

        void onClickReplyCommentOrReply(NearByItem item, int position);

        void onClickPublishBtn(String content);

        void onClickPraiseComment(NearByCommentItem item, int position);

        void onClickDeleteComment(int viewType, String id);

        List<NearByItem> getReplyList();

        RequestCommentData getRequestCommentData();

        void setMarkerListBean(MarkerListBean markerListBean);

        void initEditTextStatus();
    }
    interface View extends BaseView<Presenter> {
        boolean isViewFinish();

        void setEditTextHint(String content);

        void setEditTextStatus(boolean clickable);

        /**
         * The presenter passes -99 after rebuilding or extending the whole list, and a row
         * position after changing a single item.
         */
        void notifyAdapterDataChange(int pos);

        void toLoginActivity();

        void toastMsg(String msg);

        void refreshLayoutFinishLoadMore();

        void refreshLayoutEnableLoadMore(boolean enableLoadMore);

        void setRlRefreshVisibility(int visibility);

        void clearEditText();

        void disMissHud();

        void showHud();

        void finishActivity();

        /**
         * Called right before finishActivity once the main comment has been deleted.
         */
        void setResultToDynamicDetail();

        void setEtCommentFocus(boolean requestFocus);
    }
}
