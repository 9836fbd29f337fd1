/*
 * Defines the two sides of the course comment list screen. The View shows comments, toasts, a
 * progress HUD and load-more state, and it exposes the post id and the sort type. The Presenter
 * loads and pages comments, praises them, replies to them, deletes them and handles bus events.
 * The view is handed the presenter through setPresenter, and the presenter owns the comment list
 * and the post detail that the view reads back when it redraws.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.thread_comments_list;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;

import java.util.List;

public interface GoodCourseCommentListContract {

    interface View extends BaseView<Presenter>{

        void toastMsg(String msg);

        void showHud(String msg);

        void dismissHud();

        void finisheActivity();

        /**
         * Callers check this before any view call made from an async callback.
         */
        boolean isViewFinished();

        String getPostId();

        void adapterNotifyChange();

        void adapterNotifyItemChange(int position);

        void setNodataView();

        void stopRecyclerview();

        void moveRecyclerviewToTop();

        void setEnableLoarMore(boolean isEnable);

        void finishLoadMore();

        void showCommentReplyDialog(ForumsPostDetailBean.CommenListBean bean);

        String getSortType();
    }

    interface Presenter extends BasePresenter{

        void clickZan(String commentId,String praiseStatus,String userUid,int position);

        void detailListRefresh(String postId, String orderType, String sortType);

        void detailListLoarMore(String postId, String orderType, String sortType);

        void commentPostOrDiscussitem(String postId, String commentId, String userId, String content, String addressId,String flag);

        void clickCommentListItemreply(ForumsPostDetailBean.CommenListBean bean);

        void deleteItemComment(String commentId);

        List<ForumsPostDetailBean.CommenListBean> getCommentList();

        ForumsPostDetailBean getPostDetailBean();

        void receiveEvent(Object event);
    }
}
