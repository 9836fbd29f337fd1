/*
 * Pairs the link detail screen with its presenter. The presenter registers itself through
 * setPresenter. It then drives the view from asynchronous callbacks: the link address, counts and
 * states, collect and praise changes, and toasts.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.link_detail;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.data.ShareInfoData;

public interface MonthLinkDetailContract {

    interface View extends BaseView<Presenter> {
        void toastMsg(String msg);

        /**
         * Callers check this first, so results that arrive after the screen closes change nothing.
         */
        boolean isViewFinished();

        void setLinkDetail(String url);

        void setCollectAchieved(boolean b);

        /**
         * The link detail activity ignores the argument and just marks praise as done.
         */
        void setHasZanFlg(String s);

        void setAssistCount(int i);

        /**
         * 设置文章详情相关的信息
         * @param detailBean
         */
        void setDetailBean(ForumsPostDetailBean.PostInfoBean detailBean);

    }

    interface Presenter extends BasePresenter {

        /**
         * 帖子点赞
         *
         * @param thPostId 帖子id
         */
        void clickAssist(String thPostId);

        /**
         * 收藏或取消收藏帖子
         * @param thPostId 帖子id
         */
        void clickCollect(String thPostId);

        void getLinkDetail(String postId);

        /**
         * Share data for the share dialog; the activity only opens the dialog when this is
         * non-null.
         */
        ShareInfoData getShareData();
    }
}
