/*
 * Pairs a view interface and a presenter interface for the course detail screen. The presenter
 * takes the post detail data and user actions (reply, like, collect, follow, delete, comment with
 * images). It drives the screen back through the View setters, the progress and dialog calls, and
 * finishActivity.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail;

import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
import com.brarerio.vgmap.bean.PostDetailJsonBean;

import java.util.List;

public interface GoodCourseDetailContract {

    /**
     * getCollectIndex and isViewFinished are the only queries the presenter can make of the view;
     * every other method is a void command.
     */
    interface View extends BaseView<Presenter> {

        /**
         * Three alternative content setups take the same bean, and the interface leaves the choice
         * among them to the presenter.
         */
        void setNormalView(ForumsPostDetailBean data);

        void setNeedChangeView(ForumsPostDetailBean data);

        void setOutLinkView(ForumsPostDetailBean data);

        void setAssistCount(int netAssistCount);

        void setAssistEnable(boolean enable);

        void setConcernAchieved(boolean concernAchieved);

        void setCollectAchieved(boolean collectAchieved);

        void refreshChildFragmentWithoutSort();

        void setTopInfoData(ForumsPostDetailBean data, boolean isFromWeb);

        void showReplyDialogFragment();

        void dismissHud();

        void showHud(String str);

        void setHasZanFlg(String flg);

        void finishActivity();

        int getCollectIndex();

        boolean isViewFinished();

        void notifyTopInfoAdapter(List<PostDetailJsonBean.PostDetailContentBean> contentBeans);

        void toastMsg(String str);

        void showRemoveConcernDialog();

    }

    interface Presenter extends BasePresenter {

        /**
         * 处理topInfoData
         * @param data
         */
        void operateTopInfoData(ForumsPostDetailBean data);

        /**
         * The event arrives as an untyped Object, so the implementation must check its runtime
         * type before using it.
         */
        void receiveEvent(Object obj);

        ForumsPostDetailBean.PostInfoBean getInfoData();

        String getForumsId();

        void setOrRemoveAttention();

        void clickAttention();

        List<ImageVideoItem> getMediaList();

        /**
         * 点击了回复按钮
         */
        void clickWriteReply();

        /**
         * 点击了点赞按钮
         * @param zanFlg
         */
        void clickZan(String zanFlg);

        /**
         * 点击了收藏按钮
         * @param collectFlg
         */
        void clickCollect(String collectFlg);

        void clickOnBackPressed();

        /**
         * 删除动态
         * @param forumsId
         */
        void deletePostFromDetail(String forumsId);

        /**
         * All ids and popScale are passed as Strings, and the interface itself imposes no format
         * on them; images go as ForumsPublishPicJson entries.
         */
        void commentPicJson(String forumsId,String netReplyId,String orgId,String content,
                            List<ForumsPublishPicJson> ivImageVideoBean,String popScale);
    }
}
