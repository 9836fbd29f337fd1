/*
 * Declares the two halves of the dynamic detail screen: the presenter side, which the screen calls
 * for comment, reply, praise, delete and paging actions, and the view side, which the presenter
 * drives to show content, dialogs, toasts and list state. The presenter also exposes the comment
 * list and detail bean it holds, so the view reads the same data it renders.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;

import java.util.List;

public interface MonthDynamicDetailContract {
    interface Presneter extends BasePresenter {

        /**
         * 评论或回复帖子
         *
         * @param poserId
         * @param parentType
         * @param commentId
         */
        void commentPostOrDiscussitem(String poserId, String parentType, String commentId, String content, String replyUid, String replyName);

        /**
         * lastId marks where paging continues; the presenter passes an empty string for a full
         * refresh.
         */
        void detailListRefresh(String sortType, String lastId);

        void detailListLoarMore(String sortType, String lastId);

        /**
         * 点击了回复
         *
         * @param hint
         */
        void clickReplyBottom(String hint);
        /**
         * 点击了回复
         *
         * @param bean
         */
        void clickReplyItem(ForumsPostDetailBean.CommenListBean bean);

        /**
         * 侦听删除评论
         *
         * @param commentId
         */
        void deleteItemComment(String commentId);

        /**
         * 评论长按点击时

         * @param bean
         */
        void itemLongClick(ForumsPostDetailBean.CommenListBean bean);

        /**
         * 赞item评论
         *
         * @param commentId
         */
        void clickZanWithItem(String commentId, String commentType, String posterUid,int position);

        /**
         * @return 评论列表
         */
        List<ForumsPostDetailBean.CommenListBean> getCommentList();

        /**
         * @return 详情信息
         */
        ForumsPostDetailBean getInfoBean();

        /**
         * 点赞
         */
        void clickAssist();
    }

    interface View extends BaseView<Presneter> {

        void showHud(String msg);

        /**
         * Supplies the post id the presenter reads at construction and for post praise requests.
         */
        String getPosterId();

        String getSortType();

        /**
         * 关闭刷新
         */
        void finishLoadMore();

        /**
         * 页面是不是已经销毁
         *
         * @return
         */
        boolean isViewFinished();

        void setAdapterListData();

        void toastMsg(String msg);

        void showCommentReplyDialog(String getCommentId, String hintName, String uid);

        void showCheckDialog(String getCommentId, String content);

        void setEnableLoadMore(boolean enableLoadMore);

        void setNoDataView();

        void dismissHud();

        /**
         * 顶部主贴内容赋值
         */
        void setContentData(ForumsPostDetailBean bean);

        void setAssistCount(int count);

        void recyclerviewScroll();

        void showBottomReplyDialog(String getCommontId);

        /**
         * 赞评论
         */

        void setItemZan(int position);

        /**
         * Receives a status flag string the presenter sets before updating the praise count.
         */
        void setHasZanFlg(String flg);
    }
}
