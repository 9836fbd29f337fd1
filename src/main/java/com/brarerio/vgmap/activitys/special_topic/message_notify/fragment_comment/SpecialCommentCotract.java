/*
 * Defines the contract between the topic comment-notification list screen and its presenter. The
 * view exposes load-more, empty-state and toast controls plus the topic id. The presenter loads
 * pages into a list it owns and sends replies. The presenter reads getStid for every request and
 * checks isViewFinished before touching the view from async callbacks.
 */
package com.brarerio.vgmap.activitys.special_topic.message_notify.fragment_comment;

import com.brarerio.vgmap.activitys.special_topic.message_notify.bean.SpecialMsgCommentBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

/**
 * 专题评论页
 */
public interface SpecialCommentCotract {
    interface View extends BaseView<Presenter>{
        void finishLoadMore();

        boolean isViewFinished();

        void toastMsg(String msg);

        void setEnableLoadMore(boolean enableLoaderMore);

        void setNoDataView();

        void adapterNotify();

        String getStid();
    }
    interface Presenter extends BasePresenter{

        void refreshData();

        void loadMore();

        List<SpecialMsgCommentBean.ListBean> getCommentList();

        void commentPostOrDiscussitem(String commentId, String toUid, String repLyId, String commentContent, String mcidList, String commentType);

        void commentCourseOrDiscussitem(String commentId, String toUid, String repLyId, String commentContent, String mcidList, String commentType);

        void addTeacherDetailComment(String tid,String pcontent);
    }
}
