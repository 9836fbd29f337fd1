/*
 * Defines how the experience comment dialog and its presenter talk to each other. The view reports
 * a send tap to the presenter. The presenter answers through the view's progress indicator,
 * toasts, finish check and success callback.
 */
package com.brarerio.vgmap.activitys.special_topic.experience.comment;

import com.brarerio.vgmap.activitys.special_topic.bean.ExperienceBean;
import com.brarerio.vgmap.activitys.special_topic.experience.comment.bean.ExperComBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface ExperCommentContract {

    interface Presenter extends BasePresenter {

        /**
         * The content is the text to post. The isreply flag chooses between a reply and a
         * top-level comment, and touid and tcoid name the reply target.
         */
        void onClickPublishBtn(ExperienceBean.ListBean dtata, ExperComBean.ListBean data, String touid, String tcoid, String content, boolean isreply);
    }

    interface View extends BaseView<Presenter> {

        void showHud();

        void disMissHud();

        boolean isViewFinish();

        void toastMsg(String info);

        void onCommentSucced();
    }
}
