/*
 * Drives a comment detail screen. It builds a model from the view's comment id and a callback,
 * receives each loaded page through that callback, and keeps the top comment, its media and the
 * growing reply list that the view's adapters read through the getters. Loaded data flows from the
 * model into handleData, which stores the bean and author id, redraws the top comment and then
 * replaces or extends the reply list. Likes, replies and deletions go through separate
 * PostDetailModelImpl requests; replies and deletions end by posting a PostCommentDetailEvent and
 * refreshing. Every async callback here first checks isViewFinished, so results that arrive late
 * never touch a finished view.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.model.ForumsPostCommentModel;
import com.brarerio.vgmap.activitys.main.fragment.forums.model.ForumsPostCommentModelImpl;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.model.PostDetailModelImpl;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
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

public class CommentDetailPresenter implements CommentDetailContract.Presenter {
    private CommentDetailContract.View mView;
    private ForumsPostCommentModel model;
    /**
     * Parallel to mTopImgList: handleCommentList fills both from the same parsed picture list in
     * the same order, so index i in each refers to the same picture.
     */
    private List<ImageVideoItem> mMediaList = new ArrayList<>();
    /**
     * Accumulates replies across pages: handleData clears it on page 1 and appends later pages,
     * and clickZanWithItem indexes into it by adapter position.
     */
    private List<CommentDetailBean.ReplyListBean> mReplyList = new ArrayList<>();
    private List<ForumsPublishPicJson> mTopImgList = new ArrayList<>();
    /**
     * Latest bean delivered by the model; it stays null until the first load arrives, so clickZan
     * needs a completed load before it can update commentInfo.
     */
    private CommentDetailBean commentDetailBean;
    /**
     * Author uid of the top comment, copied from each load; it stays empty until the first one.
     */
    private String mainUserId = "";
    private ForumsPostCommentModelImpl.LiveDataCallBack callBack;

    public CommentDetailPresenter(CommentDetailContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
        // The callback must exist before the model is built, because the model receives the
        // callBack field's value in its constructor; reversing these two lines would pass it null.
        initCommentCallBack();
        model = new ForumsPostCommentModelImpl(mView.getCommentId(), mView, callBack);
    }

    @Override
    public void start() {

    }

    @Override
    public void clickZan(String commentId, String hasAssist) {
        if (!UserRepository.getInstance().userIsLogin()) {
            // Login needs the view to be an Activity; the cast throws ClassCastException
            // otherwise.
            LoginActivity.start((Activity) mView);
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法操作");
        } else {
            // Only hasAssist "00" does anything. The status becomes "01" and the count rises
            // before the request is sent, so the screen updates at once; for example, a count of 4
            // shows 5 immediately.
            if (TextUtils.equals(hasAssist, "00")) {
                commentDetailBean.commentInfo.praiseStatus = "01";
                commentDetailBean.commentInfo.praiseCount++;
                mView.setHasZanFlg();
                RxBus.getInstance().post(new PostCommentDetailEvent());
                new PostDetailModelImpl().assistCommentOperate(commentId, "00", new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean data) {
                        if (mView.isViewFinished()) {
                            return;
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        // On failure the assist control is re-enabled and the message shown; the
                        // status and count set above are left as they are.
                        if (!mView.isViewFinished()) {
                            mView.setAssistEnable(true);
                            mView.toastMsg(errMsg);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void clickZanWithItem(String commentId, String hasAssist, int position) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法操作");
        } else {
            if (TextUtils.equals(hasAssist, "00")) {
                // position must be a valid index into mReplyList, or get throws
                // IndexOutOfBoundsException; the reply is updated in place before the request, as
                // in clickZan.
                mReplyList.get(position).praiseStatus = "01";
                mReplyList.get(position).praiseCount++;
                mView.setItemHasZanFlg(position);
                new PostDetailModelImpl().assistCommentOperate(commentId, "00", new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean data) {
                        if (mView.isViewFinished()) {
                            return;
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        if (!mView.isViewFinished()) {
                            // Failure here only shows the message; no control is re-enabled.
                            mView.toastMsg(errMsg);
                        }
                    }
                });
            }

        }
    }

    @Override
    public void commentPostOrDiscussitem(String user_Content, String forumsInfoId, String repUserId, String dataUserName,
                                         String coid, String userType) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        } else {
            // Nothing happens when dataUserName is empty; the hud appears only once a request is
            // actually sent.
            if (!TextUtils.isEmpty(dataUserName)) {
                mView.showHud("正在回复");
                new PostDetailModelImpl().commentPostDetail(user_Content, forumsInfoId, repUserId, dataUserName,
                        coid, userType, new BaseCallback<BaseResponseBean>() {
                            @Override
                            public void onSucceed(BaseResponseBean data) {
                                if (!mView.isViewFinished()) {
                                    mView.dismissHud();
                                    mView.toastMsg("回复成功");
                                    // Other subscribers learn that the comments changed, then this
                                    // screen reloads through the model, whose callback ends in
                                    // handleData.
                                    RxBus.getInstance().post(new PostCommentDetailEvent());
                                    commentDetailRefresh(mView.getCoid());
                                }
                            }

                            @Override
                            public void onError(String errMsg) {
                                if (!mView.isViewFinished()) {
                                    mView.dismissHud();
                                    mView.toastMsg(errMsg);
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void commentDetailRefresh(String coid) {
        // Both paging calls pass the fixed type code "02"; results arrive asynchronously through
        // callBack rather than as a return value.
        model.forumsCommentDetailRefresh(coid, "02");
    }

    @Override
    public void commentDetailLoadMore(String coid) {
        model.forumsCommentDetailLoadMore(coid, "02");
    }

    @Override
    public void clickReply(String coid) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法操作");
        } else {
            mView.showCommentReplyDialog(coid);
        }
    }

    /**
     * Rebuilds the top comment's media from its picJson string; both lists are cleared first so
     * that a refresh never duplicates pictures.
     */
    public void handleCommentList(final CommentDetailBean data) {
        //数据处理
        mTopImgList.clear();
        mMediaList.clear();
        mView.setTopInfoData(data, UserRepository.getInstance().userIsLogin());
        if (!TextUtils.isEmpty(data.commentInfo.picJson)) {
            // With pictures the bottom margin is 0; without them it is 20, passed unconverted. The
            // top margin is 11 dp either way.
            mView.setMarginLayoutParam(0, ViewUtils.dp2px(MyApplication.getContext(), 11), 0, 0);
            List<ForumsPublishPicJson> pictureList = new ArrayList<>();
            // Malformed JSON is caught and treated as no pictures, so the lists stay empty and the
            // adapter is still notified.
            try {
                pictureList = new Gson().fromJson(data.commentInfo.picJson, new TypeToken<List<ForumsPublishPicJson>>() {
                }.getType());
            } catch (Exception e) {
                pictureList = new ArrayList<>();
            }

            for (int i = 0; i < pictureList.size(); i++) {
                mMediaList.add(CommonUtil.getMediaBean(pictureList.get(i)));
            }
            mTopImgList.addAll(pictureList);
            mView.adapterNotifyImgVideo();
        } else {
            mView.setMarginLayoutParam(0, ViewUtils.dp2px(MyApplication.getContext(), 11), 0, 20);

        }
        mView.setChangeDataView(data);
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
        // Logged-out users get no dialog and no prompt.
        if (UserRepository.getInstance().userIsLogin()) {
            mView.showTopMoreOperateDialog();
        }
    }

    @Override
    public CommentDetailBean getCommentDetailBean() {
        return commentDetailBean;
    }

    @Override
    public void itemLongClickOperate(CommentDetailBean.ReplyListBean item, int position) {
        // Only the logged-in author of a reply, matched by uid, gets the operate dialog.
        if (UserRepository.getInstance().userIsLogin() && TextUtils.equals(item.uid, UserRepository.getInstance().getUid())) {
            mView.showItemOperateDialog(item, position);
        }
    }

    @Override
    public String getMainUserId() {
        return mainUserId;
    }

    @Override
    public void deleteItemComment(String commentId, final boolean isFinishActivity) {
        new PostDetailModelImpl().deleteDetailComment(commentId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (!mView.isViewFinished()) {
                    mView.toastMsg("删除成功");
                    RxBus.getInstance().post(new PostCommentDetailEvent());
                    // When true, the screen closes instead of reloading.
                    if (isFinishActivity) {
                        mView.finisheActivity();
                    } else {
                        commentDetailRefresh(mView.getCoid());
                    }
                }
            }

            @Override
            public void onError(String errMsg) {
                if (!mView.isViewFinished()) {
                    mView.toastMsg(errMsg);
                }
            }
        });
    }

    @Override
    public void receiveEvent(Object object) {
        if (object instanceof LoginEvent) {
            // After a login the detail is reloaded, so setTopInfoData receives the new login
            // state.
            commentDetailRefresh(mView.getCoid());
        }
    }

    private void initCommentCallBack() {
        this.callBack = new ForumsPostCommentModelImpl.LiveDataCallBack() {
            @Override
            public void dataOnChangeCallBack(CommentDetailBean data) {
                if (!mView.isViewFinished()) {
                    // Stops the refresh or load-more indicator before handing the page on.
                    mView.finishRefreshLoadMore();

                    handleData(data);

                }
            }

            @Override
            public void noMoreDataCallBack() {
                if (!mView.isViewFinished()) {
                    mView.finishRefreshLoadMore();
                    // Turns load-more off once the model reports no further pages.
                    mView.setRefreshEnableLoarMore(false);
                }
            }

            @Override
            public void errorLoadCallBack(String errMsg) {
                if (!mView.isViewFinished()) {
                    mView.toastMsg(errMsg);
                }
            }
        };
    }

    /**
     * Stores the bean and author id and redraws the top comment on every page. Page 1 replaces the
     * reply list, or shows the empty view and stops if there are no replies; other pages append.
     * For example, page 1 with 10 replies gives 10 rows, and page 2 with 10 more gives 20.
     */
    private void handleData(CommentDetailBean data) {
        commentDetailBean = data;
        mainUserId = data.commentInfo.userUid;
        handleCommentList(data);
        if (data.pager.currentPage == 1) {
            mReplyList.clear();
            if (data.replyList == null || data.replyList.size() == 0) {
                mView.setNoDataView();
                return;
            } else {
                mView.resetNoDataView();
            }
        }
        mReplyList.addAll(data.replyList);
        mView.adapterNotifyCommentList();
    }
}
