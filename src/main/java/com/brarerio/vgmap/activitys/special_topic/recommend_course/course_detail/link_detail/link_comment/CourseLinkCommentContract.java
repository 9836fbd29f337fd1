/*
 * Defines the pairing between the link-comment screen and its presenter. The View exposes HUD,
 * toast, list refresh, result and navigation operations. The Presenter takes user actions and bus
 * events and supplies the post info used for new comments.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.link_detail.link_comment;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;

import java.util.List;

public interface CourseLinkCommentContract {

    interface View extends BaseView<Presenter>{

        void showHud(String msg);

        void dismissHud();

        boolean isViewFinished();

        void refreshChildFragmentWithoutSort();

        void toastMsg(String msg);

        /**
         * The activity's implementation also finishes the screen, handing replyCount back as its
         * result.
         */
        void setResultData(int replyCount);

        void singleBack();

        void showReplyDialogFragment();

        void setBottomVis(int visibility);
    }

    interface Presenter extends BasePresenter{

        void commentPicJson(String postId, String commentId, String userId, String contents, List<ForumsPublishPicJson> pic,String type);

        void onBackClicked();

        void receiveEvent(Object o);

        void clickReply();

        ForumsPostDetailBean.PostInfoBean getInfoData();
    }
}
