/*
 * Defines the MVP contract for the question-and-answer detail screen. Presneter covers loading and
 * paging the post and its answers, posting replies with picture JSON, liking, following, deleting
 * and handling bus events. View lists what the presenter can read from the screen or drive on it,
 * such as ids, sort type, refresh state, dialogs, a progress hud and finishing. The two are tied
 * together because View extends BaseView<Presneter>.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.questions_answers_detail;

import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;

import java.util.List;

/**
 * 论坛详情页约束者
 */

public interface QuestionAnswersDetailContract {
    /**
     * Presenter half of the contract, built on BasePresenter.
     */
    interface Presneter extends BasePresenter {

        /**
         * 初始化页面刷新
         * @param postid
         * @param uid
         */
        void detailListRefresh(String postid, String uid,String sortType);

        /**
         * Takes the same postid, uid and sortType as detailListRefresh.
         */
        void detailListLoarMore(String postid, String uid,String sortType);

        /**
         * 初始化后获得适配器的数据源输入到适配器里去存储
         * @return
         */
        List<ImageVideoItem> getMediaList();

        /**
         * 提交回复，传图片Json串
         * @param orgid
         * @param postid
         * @param content
         * @param picjson
         * @param commentid
         */
        void commentPicJson(String orgid, String postid, String content,String picjson, List<ForumsPublishPicJson> url, String commentid);

        /**
         * Accepts any event object; telling events apart by type is left to the implementation.
         */
        void receiveEvent(Object eventMsg);

        /**
         * 获得数据源给更新UI用
         * @return
         */
        List<ForumsPostDetailBean.CommenListBean> getAndwerList();
        /**
         * Returns the loaded post as a whole, alongside the answer list from getAndwerList.
         */
        ForumsPostDetailBean getQuestionBean();

        /**
         * 关注状态
         */
        public void operateConcernStatus(String uid, String orgid);

        /**
         * 初始化后获得数据源给UI用
         * @return
         */
        void operateTopInfoData(ForumsPostDetailBean postDetailBean);

        void clickBackPressed();

        /**
         * Receives both the long-pressed answer and its position in the list.
         */
        void longReplyItemClickListener(ForumsPostDetailBean.CommenListBean commenListBean, int position);

        /**
         * 赞
         */
        void clickZan();

        /**
         * 点击头部的关注按钮
         */
        void clickTopInfpConcern();

        /**
         * 点击底部的提问按钮
         */
        void clickQuestionBottom();

        /**
         * 点击下面某个答主的关注按钮
         */
        void clickItemConcern(ForumsPostDetailBean.CommenListBean mBean);

        /**
         * 删除帖子
         * @param postid
         */
        void deletePostFromDetail(String postid);

        /**
         * 删除答案
         * @param commentid
         */
        void deleteItemComment(String commentid);
    }

    /**
     * View half of the contract, tied to the presenter type above through BaseView<Presneter>.
     */
    interface View extends BaseView<Presneter>{
        String getPosterId();

        String getCommentId();

        void handleTopInfo(ForumsPostDetailBean postDetailBean, boolean isEvent);

        void setCanChangeViewData(ForumsPostDetailBean postDetailBean);

        void setConcernStatus(boolean isConcern);

        /**
         * Takes four margins in start, top, end, bottom order.
         */
        void setMarginLayoutParam(int start, int top, int end, int bottom);

        /**
         * Takes an int visibility in the form of Android's View visibility constants.
         */
        void setRefreshLayoutVis(int visibility);

        void setRefreshEnableLoarMore(boolean isEnableLoarMore);

        /**
         * 展示回复对话框
         */
        void showReplyDialogFragment();

        /**
         * 可能找不到数据而应该显示的布局
         */
        void setNoDataView();

        /**
         * 刷新结束
         */
        void finishRefreshLoadMore();

        void setAssistEnable(boolean isEnable);

        void toastMsg(String msg);

        void notifyAdapterData(List<ForumsPublishPicJson> localJsonList);

        /**
         * Sets the like flag for a single answer, picked by commentid; the flag is an int, not a
         * boolean.
         */
        void setHasZanFlg(String commentid, int hasZan);

        void finisheActivity();

        boolean isViewFinished();

        /**
         * Takes the two ids mbusref and mbususerref, which are passed along to the confirmation
         * dialog.
         */
        void showCheckRemoveConcernDialog(String mbusref, String mbususerref);

        void updateBottomList();

        void bottomAdapterNotifyChange();

        void showDeleteItemReplyDialog(ForumsPostDetailBean.CommenListBean mBean,int position);

        void dismissHud();

        /**
         * showHud takes the message to display; dismissHud takes no argument.
         */
        void showHud(String s);

        void resetNoDataView();

        void showHasDeleteDialog();

        void finishActivity();

        /**
         * Supplies a sort type as a string, matching the sortType parameter of the presenter's
         * refresh and load-more calls.
         */
        String getSortType();


    }
}
