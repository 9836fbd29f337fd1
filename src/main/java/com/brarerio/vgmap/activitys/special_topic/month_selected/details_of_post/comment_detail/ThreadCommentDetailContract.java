/*
 * Declares the two sides of the comment-detail screen: a View that draws the screen and a
 * Presenter that holds its data and handles user actions. The presenter hands its detail bean, top
 * images, reply list and media list to the view through getters. The view passes ids back through
 * getPosterId, getCommentId and getToUserId, and it is told to redraw through calls such as
 * setChangeDataView and the adapter notify methods.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.comment_detail;

import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;

import java.util.List;

public interface ThreadCommentDetailContract {

    /**
     * Each screen update the presenter asks for goes through these methods. isViewFinished lets a
     * caller check whether the screen has ended before it updates the screen.
     */
    interface View extends BaseView<Presenter> {
        //显示更多点击操作
        void showTopMoreOperateDialog();

        void setAssistEnable(boolean isTop);

        //显示操作弹框
        void showItemOperateDialog(CommentDetailBean.ReplyListBean commentListBeans, int position);

        void resetNoDataView();

        void setChangeDataView(CommentDetailBean dataBeans);

        void adapterNotifyCommentList();

        void adapterNotifyImgVideo();

        void finishRefreshLoadMore();

        //顶部赞操作
        void setHasZanFlg();

        //item点赞操作
        void setItemHasZanFlg(int position);

        boolean isViewFinished();

        void toastMsg(String msg);

        void showHud(String msg);

        void dismissHud();

        void finisheActivity();

        void setRefreshEnableLoarMore(boolean isRefresh);

        void setNoDataView();

        // 更新顶部文章信息
        void setTopInfoData(CommentDetailBean dataBeans, boolean isCollectionHot);

        void setMarginLayoutParam(int left, int top, int right, int bottom);

        //弹出评论框
        void showCommentReplyDialog(String hintInfo);

        String getPosterId();

        String getCommentId();

        String getToUserId();

    }

    /**
     * The list getters return the presenter's lists themselves. adapterNotifyCommentList and
     * adapterNotifyImgVideo are the calls that tell the view those lists have changed.
     */
    interface Presenter extends BasePresenter {
        void receiveEvent(Object event);

        CommentDetailBean getCommentDetailBean();//获取顶部文章信息

        List<ForumsPublishPicJson> getTopImageList();

        List<CommentDetailBean.ReplyListBean> getCommentList();

        List<ImageVideoItem> getMediaList();

        String getMainUserId();

        /**
         * The six parameters are all Strings, so passing topicId, postId and discussId in the
         * wrong order still compiles. Callers must keep the declared order.
         */
        void commentPostOrDiscussitem(String topicId, String postId, String discussId, String content, String location, String replyObjId);

        void deleteItemComment(String postId, boolean isDeleteTopicOrPost);

        void clickMoreOperate();

        void clickZan(String postId, String topicId, String type);

        /**
         * discussId, topicId and postId are in a different order here than in clickZan and
         * commentPostOrDiscussitem. All are Strings, so the compiler cannot catch a swap.
         */
        void clickZanWithItem(String discussId, String topicId, String postId, int position);

        //加载更多信息
        void commentDetailLoadMore();

        //刷新信息
        void commentDetailRefresh();

        //长按操作
        void itemLongClickOperate(CommentDetailBean.ReplyListBean replyBean, int position);

        /**
         * Takes only the discuss id. Any other ids a reply needs must come from state the
         * presenter already holds or from the view's getters.
         */
        void clickReply(String discussId);
    }

}
