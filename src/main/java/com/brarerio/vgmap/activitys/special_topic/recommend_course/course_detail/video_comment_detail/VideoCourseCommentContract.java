/*
 * Defines the two sides of the video comment detail screen. Presenter covers loading, liking,
 * replying and deleting, and hands back the CommentDetailBean and reply list it holds. View
 * supplies the ids the presenter needs and the UI updates it can request. The activity implements
 * View and forwards user gestures to Presenter, and reads data back through getCommentInfo and
 * getReplyList.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.video_comment_detail;

import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface VideoCourseCommentContract {
    interface Presenter extends BasePresenter {
        //刷新数据
        void commentDetailRefresh();
        //加载更多
        void commentDetailLoadMore();
        //点击点赞
        void clickZan(String mCommentId,String praiseStatus, String userUid);
        //点击回复的人
        void clickReplyBottom(String hintText);
        //评论或回复
        void commentPostOrDiscussitem(String posterId, String commentId, String toId,String content, String fileIds, String type);
        //拿到commentDetailBean
        CommentDetailBean getCommentInfo();
        //拿到回复列表
        List<CommentDetailBean.ReplyListBean> getReplyList();
        //长按item
        void itemLongClickDelete(CommentDetailBean.ReplyListBean bean,int position);
        //删除讨论或回复
        void deleteComment(String commentId, boolean fromDiscuss);
    }

    interface View extends BaseView<Presenter> {
        /**
         * @return 这个界面是否已经finishing
         */
        boolean isViewFinished();

        void toastMsg(String msg);

        void showHud(String label);

        void dismissHud();

        void finisheActivity();

        /**
         * These getters let the presenter read the current ids from the screen instead of
         * receiving them in each call; getToUserId changes as replies are tapped.
         */
        String getCommentId();

        String getToUserId();

        String getPosterId();

        //设置为已点赞状态
        void setHasZanFlg(String zanflg);

        //设置加载更多是否可用
        void setEnableLoadMore(boolean canLoadMore);

        //完成加载更多
        void finishLoadMore();

        //设置加载更多之后没有更多了
        void setNoDataView();

        //取消无数据的显示
        void resetNoDataView();

        //弹出我要回复的对话框
        void showCommentReplyDialog(String hint);

        //刷新适配器数据
        void adapterNotifyChange();

        //设置顶部信息
        void setTopInfo(CommentDetailBean bean);

        //item长按显示
        void showItemOperateDialog(CommentDetailBean.ReplyListBean bean, int position);
    }
}
