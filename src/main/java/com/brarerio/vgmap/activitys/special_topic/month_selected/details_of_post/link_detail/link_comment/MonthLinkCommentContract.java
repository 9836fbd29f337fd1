/*
 * Pairs the comment screen's View, which the activity implements for HUD, toasts, list refreshes,
 * results and back handling, with a Presenter that sends comments, handles back presses, bus
 * events and reply clicks, and exposes the stored post info.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.link_detail.link_comment;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;

import java.util.List;

public interface MonthLinkCommentContract {
    interface View extends BaseView<MonthLinkCommentContract.Presenter> {

        void showHud(String msg);

        void dismissHud();

        boolean isViewFinished();

        /**
         * Reloads both comment lists, keeping each one's current sort.
         */
        void refreshChildFragmentWithoutSort();

        void toastMsg(String msg);

        /**
         * Delivers the count as the screen's result and closes the screen.
         */
        void setResultData(int count);

        void singleBack();

        void showReplyDialogFragment();

        /**
         * Takes an android.view.View visibility constant, such as View.VISIBLE.
         */
        void setBottomVis(int i);
    }

    interface Presenter extends BasePresenter {

        /**
         * The second argument becomes the comment id; the activity passes an empty string.
         */
        void commentPicJson(String id,String s,String mBeanUserUid,String content,List<ForumsPublishPicJson> picJson,String type);

        void onBackClicked();

        void receiveEvent(Object o);

        void clickReply();

        /**
         * Returns post info from the last ForumsPostDetailEvent received.
         */
        ForumsPostDetailBean.PostInfoBean getInfoData();

    }
}
