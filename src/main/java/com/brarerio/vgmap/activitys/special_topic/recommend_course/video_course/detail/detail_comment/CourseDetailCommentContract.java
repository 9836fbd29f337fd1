/*
 * MVP contract between the course comment fragment and its presenter. The presenter publishes the
 * comment list as LiveData and handles refresh, paging, posting, praising and deleting. The view
 * supplies the lid and creator uid and shows a progress HUD, toasts, the end-of-list state and
 * praise updates.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.detail_comment;

import android.arch.lifecycle.LiveData;

import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.bean.VideoCourseCommentBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface CourseDetailCommentContract {
    interface Presenter extends BasePresenter {

        void refreshList();

        void commentVideoCourse(String glid, String way, String toId, String content, String type);

        LiveData<VideoCourseCommentBean> getCommentListliveData();

        void loadMoreData();

        /**
         * The fragment passes the adapter position here, and its parseStatusSet(int) indexes its
         * own list by that same position.
         */
        void priseComment(int position, String glid, String status, String uid);

        void deleteItemComment(String commentId);

    }

    interface View extends BaseView<CourseDetailCommentContract.Presenter> {

        String getLid();

        String getCreateUid();

        /**
         * The fragment also returns true while detached, when no activity is present.
         */
        boolean isViewFinished();

        void showHud();

        void dismissHud();

        void setNoMoreData();

        void toastMsg(String msg);

        void parseStatusSet(int position);
    }
}
