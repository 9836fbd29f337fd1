/*
 * Drives the comment detail screen for a course comment: it loads the top comment and its paged
 * replies through GoodsCourseDetailsCommentModelImpl, keeps them in its own lists, and pushes
 * changes to the view. Data arrives only through the CommentCallBack built in initCommentCallBack,
 * which hands each page to handleData; that stores commentDetailBean and mainUserId, rebuilds the
 * top media lists and replaces or appends replies. Like and reply actions require a logged-in
 * user, and likes and the reply dialog also refuse a sales identity; they then call
 * OperateGoodCourseModelImpl and refresh or post a PostCommentDetailEvent on RxBus. Every async
 * callback returns early once the view reports it is finished.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.comment_detail;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.model.GoodsCourseDetailsCommentModel;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.model.GoodsCourseDetailsCommentModelImpl;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.model.OperateGoodCourseModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.PostCommentDetailEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodCourseCommentDetailPresenter implements GoodCourseCommentDetailContract.Presenter {

    private GoodCourseCommentDetailContract.View mView;
    /**
     * Null until the first data callback reaches handleData; clickZan writes into it, so a like on
     * the top comment must not be handled before the first load.
     */
    private CommentDetailBean commentDetailBean;
    /**
     * Cleared and refilled in place rather than replaced, so the list objects returned by
     * getMediaList and getTopImageList stay the same instances across refreshes.
     */
    private List<ImageVideoItem> mMediaList = new ArrayList<>();
    /**
     * Replies shown in the list; page 1 replaces its contents, later pages append, and
     * clickZanWithItem indexes it by adapter position.
     */
    private List<CommentDetailBean.ReplyListBean> mReplyList = new ArrayList<>();
    private List<ForumsPublishPicJson> mTopImgList = new ArrayList<>();
    private GoodsCourseDetailsCommentModel model;
    private GoodsCourseDetailsCommentModelImpl.CommentCallBack callBack;
    /**
     * Author uid of the top comment, copied from each loaded bean; empty string until the first
     * load.
     */
    private String mainUserId = "";
    /**
     * Order matters: initCommentCallBack must run before the model is built, because the model
     * receives callBack and would otherwise get null.
     */
    public GoodCourseCommentDetailPresenter(GoodCourseCommentDetailContract.View view){
        mView = view;
        mView.setPresenter(this);
        initCommentCallBack();
        model = new GoodsCourseDetailsCommentModelImpl(mView,mView.getCommentId(),callBack);
    }

    @Override
    public void start() {

    }

    @Override
    public void clickZan(String commentId, String praiseStatus, String suid) {
        // When not logged in, opens login instead; the cast requires the view to be an Activity.
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法操作");
        } else {
            // Only a status of "00" starts a like; it is flipped to "01" and the count raised
            // locally before the request, e.g. 4 becomes 5, so the UI updates at once. Any other
            // status does nothing, so a second tap after the flip is ignored.
            if (TextUtils.equals(praiseStatus, "00")) {
                commentDetailBean.commentInfo.praiseStatus = "01";
                commentDetailBean.commentInfo.praiseCount ++;
                mView.setHasZanFlg();
                // Posted before the server replies, so subscribers to PostCommentDetailEvent learn
                // of the change right away.
                RxBus.getInstance().post(new PostCommentDetailEvent());
                new OperateGoodCourseModelImpl().assistCommentOperate(commentId, "00", suid, new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean bean) {
                        if(mView.isViewFinished()){
                            return;
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if(mView.isViewFinished()){
                            return;
                        }
                        // On failure the like control is re-enabled and the error shown.
                        mView.setAssistEnable(true);
                        mView.toastMsg(errorMsg);
                    }
                });
            }
        }
    }

    @Override
    public void clickZanWithItem(String commentId, String praiseStatus, String suid, int position) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法操作");
        } else {
            if (TextUtils.equals(praiseStatus, "00")) {
                // position must be a valid index in mReplyList, the list the adapter shows; the
                // reply is marked and counted locally before the request.
                mReplyList.get(position).praiseStatus = "01";
                mReplyList.get(position).praiseCount ++;
                mView.setItemHasZanFlg(position);
                new OperateGoodCourseModelImpl().assistCommentOperate(commentId, "00", suid, new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean bean) {
                        if(mView.isViewFinished()){
                            return;
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if(mView.isViewFinished()){
                            return;
                        }

                        mView.toastMsg(errorMsg);
                    }
                });
            }
        }
    }

    @Override
    public void commentPostOrDiscussitem(String commentId, String suid, String mainuid, String content, String itemUid, String itemName) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        } else {
            // Empty or null content returns without showing the hud or sending anything.
            if (!TextUtils.isEmpty(content)) {
                mView.showHud("正在回复");
                new OperateGoodCourseModelImpl().commentPostDetail(commentId, suid, mainuid, content, itemUid, itemName, new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean bean) {
                        if(mView.isViewFinished()){
                            return;
                        }
                        mView.dismissHud();
                        mView.toastMsg("回复成功");
                        RxBus.getInstance().post(new PostCommentDetailEvent());
                        // Reloads through the model so the new reply shows up.
                        commentDetailRefresh();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        if(mView.isViewFinished()){
                            return;
                        }

                        mView.dismissHud();
                        mView.toastMsg(errorMsg);
                    }
                });
            }
        }
    }

    @Override
    public void commentDetailRefresh() {
        model.refreshPostComment();
    }

    @Override
    public void commentDetailLoadMore() {
        model.loadMorePostComment();
    }

    //点击回复
    @Override
    public void clickReply(String commentId) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法操作");
        } else {
            mView.showCommentReplyDialog(commentId);
        }
    }

    /**
     * Runs for every page that arrives, not just the first, so both media lists are cleared first
     * to avoid duplicating the top comment's images.
     */
    public void handleCommentList(CommentDetailBean bean) {
        mTopImgList.clear();
        mMediaList.clear();
        mView.setTopInfoData(bean, UserRepository.getInstance().userIsLogin());
        if (!TextUtils.isEmpty(bean.commentInfo.picJson)) {
            // With images the bottom margin is 0; without, it is 20 passed as is rather than
            // through dp2px. The top margin is 11dp in both cases.
            mView.setMarginLayoutParam(0, ViewUtils.dp2px(MyApplication.getContext(), 11),0, 0);
            List<ForumsPublishPicJson> picJsonList = new ArrayList<>();
            try {
                // Malformed JSON is swallowed and treated as no images; the view is still
                // notified, with empty lists.
                picJsonList = new Gson().fromJson(bean.commentInfo.picJson, new TypeToken<List<ForumsPublishPicJson>>() {
                }.getType());
            } catch (Exception e) {
                picJsonList = new ArrayList<>();
            }
            for (int i = 0; i < picJsonList.size(); i++) {
                // Each pic entry becomes one ImageVideoItem, so mMediaList and mTopImgList keep
                // the same length and order.
                mMediaList.add(CommonUtil.getMediaBean(picJsonList.get(i)));
            }
            mTopImgList.addAll(picJsonList);
            mView.adapterNotifyImgVideo();
        } else {
            mView.setMarginLayoutParam(0, ViewUtils.dp2px(MyApplication.getContext(), 11), 0, 20);
        }
        mView.setChangeDataView(bean);
    }

    @Override
    public List<ImageVideoItem> getMediaList() {
        return mMediaList;
    }

    @Override
    public List<ForumsPublishPicJson> getTopImageList() {
        return mTopImgList;
    }

    @Override
    public List<CommentDetailBean.ReplyListBean> getCommentList() {
        return mReplyList;
    }

    @Override
    public void clickMoreOperate() {
        // Logged-out users get no menu; the tap is ignored.
        if(UserRepository.getInstance().userIsLogin()) {
            mView.showTopMoreOperateDialog();
        }
    }

    @Override
    public CommentDetailBean getCommentDetailBean() {
        return commentDetailBean;
    }

    @Override
    public void itemLongClickOperate(CommentDetailBean.ReplyListBean replyListBean, int position) {
        if(UserRepository.getInstance().userIsLogin()) {
            mView.showItemOperateDialog(replyListBean, position);
        }
    }

    @Override
    public String getMainUserId() {
        return mainUserId;
    }

    @Override
    public void deleteItemComment(String replyId, boolean isSelf) {
        // With isSelf the activity is finished after deletion; otherwise the detail is reloaded.
        new OperateGoodCourseModelImpl().deleteMonthComment(replyId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if(mView.isViewFinished()){
                    return;
                }
                mView.toastMsg("删除成功");
                RxBus.getInstance().post(new PostCommentDetailEvent());
                if(isSelf){
                    mView.finisheActivity();
                }else{
                    commentDetailRefresh();
                }
            }

            @Override
            public void onError(String errorMsg) {
                if(mView.isViewFinished()){
                    return;
                }

                mView.toastMsg(errorMsg);
            }
        });
    }

    @Override
    public void receiveEvent(Object event) {
        // Only LoginEvent is handled, triggering a full reload; any other event is ignored.
        if (event instanceof LoginEvent) {
            commentDetailRefresh();
        }
    }

    private void initCommentCallBack(){
        // Each callback returns early once the view is finished, so late network replies never
        // touch a finished screen.
        callBack = new GoodsCourseDetailsCommentModelImpl.CommentCallBack() {
            @Override
            public void errorCallBack(String msg) {
                if(mView.isViewFinished()){
                    return;
                }
                mView.toastMsg(msg);
            }

            @Override
            public void noMoreCallBack() {
                if(mView.isViewFinished()){
                    return;
                }
                mView.finishRefreshLoadMore();
                // No more pages: stops the spinner and turns load-more off; nothing in this class
                // turns it back on.
                mView.setRefreshEnableLoarMore(false);
            }

            @Override
            public void commentDataCallBack(CommentDetailBean bean) {
                if(mView.isViewFinished()){
                    return;
                }
                mView.finishRefreshLoadMore();
                handleData(bean);
            }
        };
    }

    private void handleData(CommentDetailBean bean){
        commentDetailBean = bean;
        mainUserId = bean.commentInfo.userUid;
        handleCommentList(bean);
        // Page 1 replaces the replies; later pages append. Example: page 1 with 10 replies gives
        // 10 rows, page 2 with 10 more gives 20. An empty page 1 shows the no-data view and
        // returns without notifying the adapter, leaving the list cleared.
        if (bean.pager.currentPage == 1) {
            mReplyList.clear();
            if (bean.replyList == null || bean.replyList.size() == 0) {
                mView.setNoDataView();
                return;
            } else {
                mView.resetNoDataView();
            }
        }
        mReplyList.addAll(bean.replyList);
        mView.adapterNotifyCommentList();
    }
}
