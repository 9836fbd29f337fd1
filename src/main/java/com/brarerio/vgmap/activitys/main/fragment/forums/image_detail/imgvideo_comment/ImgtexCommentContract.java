/*
 * Declares the view and presenter contract for a post's comment list. The presenter holds the
 * comment list and the post detail, and the view reads them through getCommentList and getInfoBean
 * when told to redraw. The view supplies the post id, sort type and comment id, and carries out
 * the UI commands: toasts, loading HUD, load-more state, reply and delete dialogs, and single-row
 * or full-list refreshes. The presenter's methods take the user's clicks and the list loads.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.imgvideo_comment;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;

import java.util.List;

public interface ImgtexCommentContract {

    /**
     * Extends BaseView with this contract's presenter type, so setPresenter is how the view
     * receives the presenter instance.
     */
    interface View extends BaseView<Presneter>{
        //toast信息
        void toastMsg(String msg);

        //显示加载框
        void showHud(String loadingText);

        //隐藏加载框
        void dismissHud();

        //View是否已经销毁或者finished
        boolean isViewFinished();

        //获取帖子id
        String getPosterId();

        //获取排序类型
        String getSortType();

        //获取评论ID
        String getCommentId();

        //recyclerVIew 滑动到顶部
        void recyclerviewScroll();

        //启用禁用loadmore功能
        void setEnableLoadMore(boolean enable);

        //关闭loadmore 加载
        void finishLoadMore();

        //展示对评论的回复框
        void showCommentReplyDialog(String commentId, String replyId, String replyName);

        //展示评论回复底部Dialog
        void showBottomReplyDialog(String hint);

        //显示删除确认框
        void showCheckDialog(String commentId);

        //刷新指定item
        void setItemZan(int position);

        //显示无数据
        void setNoDataView();

        //设置列表数据
        void setAdapterListData();
    }
    /**
     * setAdapterListData and setItemZan take no list, so the view always pulls the current data
     * from getCommentList and getInfoBean here.
     */
    interface Presneter extends BasePresenter{
        //点击item回复
        void clickReplyItem(ForumsPostDetailBean.CommenListBean bean);

        //点击回复 bottom
        void clickReplyBottom(String hint);

        //item 长按事件
        void itemLongClick(ForumsPostDetailBean.CommenListBean bean);

        //删除评论
        void deleteItemComment(String  commentId);

        //点击item辅助点击事件
        void clickZanWithItem(String commentId, String praiseStatus, int position);

        //评论贴子或者回复贴子
        void commentPostOrDiscussitem(String posterId,String commentId, String repliedUid, String replyContent, String parentId, String commentType);

        //评论列表刷新下拉刷新
        void detailListRefresh(String sortRules, String commentId, String choiceId);

        //评论列表加载更多
        void detailListLoarMore(String sortRules, String commentId, String choiceId);

        //获取评论列表数据
        List<ForumsPostDetailBean.CommenListBean> getCommentList();

        //获取整个帖子详细数据
        ForumsPostDetailBean getInfoBean();
    }
}
