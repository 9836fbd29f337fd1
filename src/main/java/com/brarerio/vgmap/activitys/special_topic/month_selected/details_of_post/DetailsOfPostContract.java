/*
 * Declares the two sides of the post-detail screen's MVP split. View lists what the Presenter can
 * call on the screen, and Presenter lists what the screen forwards user actions and data to. View
 * extends BaseView parameterised with this Presenter, and Presenter extends BasePresenter, so the
 * two are paired through those base types.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post;

import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
import com.brarerio.vgmap.bean.PostDetailJsonBean;

import java.util.List;

public interface DetailsOfPostContract {
    /**
     * Most methods are one-way UI commands: setters, dialogs and the hud. getCollectIndex and
     * isViewFinished are the only ones that return values back to the presenter.
     */
    interface View extends BaseView<Presenter>  {

        void dismissHud();

        void finishActivity();

        /**
         * The element type is the same PostDetailContentBean that MonthSelectedContentUtils parses
         * from postContentJson.
         */
        void notifyTopInfoAdapter(List<PostDetailJsonBean.PostDetailContentBean> timeList);

        void setTopInfoData(ForumsPostDetailBean bean, boolean hasZanFlg);

        void setHasZanFlg(String hasZanFlg);

        void toastMsg(String msg);

        void setNeedChangeView(ForumsPostDetailBean bean);

        void setNormalView(ForumsPostDetailBean bean);

        void refreshChildFragmentWithoutSort();

        void setCollectAchieved(boolean collectAchieved);

        void setAssistCount(int count);

        void setAssistEnable(boolean enable);

        void setConcernAchieved(boolean concernAchieved);

        void showRemoveConcernDialog();

        void showReplyDialogFragment();

        int getCollectIndex();

        void setOutLinkView(ForumsPostDetailBean bean);

        void showHud(String msg);

        boolean isViewFinished();
    }

    interface Presenter extends BasePresenter {
        void operateTopInfoData(ForumsPostDetailBean bean);

        void clickOnBackPressed();

        void deletePostFromDetail(String adminId);

        void clickZan(String post_id);

        void clickAttention();

        void clickCollect(String post_id);

        void setOrRemoveAttention();

        void receiveEvent(Object object);

        void clickWriteReply();

        /**
         * Returns ImageVideoItem, the same element type as MonthSelectedItem.imageList.
         */
        List<ImageVideoItem> getMediaList();

        String getForumsId();

        /**
         * Comment images come in as ForumsPublishPicJson, a different type from the ImageVideoItem
         * list that getMediaList returns, so callers must convert between them.
         */
        void commentPicJson(String postId, String uid, String cmtid, String cmtuid, List<ForumsPublishPicJson> imageList, String content);

        ForumsPostDetailBean.PostInfoBean getInfoData();
    }
}
