/*
 * Declares what the comment detail screen and its presenter expose to each other: the view shows a
 * HUD and messages, reports whether it is finishing and receives results, while the presenter
 * sends a reply.
 */
package com.brarerio.vgmap.activitys.special_topic.experience.comment.detail;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public class ExperCommentDetailContract {
    interface View extends BaseView<Presenter> {
        void showHud();

        void dismissHud();

        void showMsg(String msg);

        boolean isViewFinished();

        void zanSuccend(boolean isAdd);

        void replySuccend();

    }

    interface Presenter extends BasePresenter {

        /**
         * 回复评论
         */
        void replyDynamicComment(String dyid,String pcoid,String repuid,String comments);
    }
}
