/*
 * Drives an answer detail screen: it checks login and seller status before likes, replies and
 * follows, sends those requests, and turns paged comment detail data into the lists the view's
 * adapters read. The constructor builds the LiveDataCallBack first and then hands it to
 * ForumsPostCommentModelImpl. Refresh and load-more calls return nothing; results come back
 * through that callback to handleData. handleData replaces commentInfoBean, rebuilds the top media
 * lists, and resets or extends the reply list. Getters return the same list instances every time,
 * and the lists are only cleared and refilled, so adapters bound to them stay valid.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.answer_detail;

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
import com.brarerio.vgmap.activitys.main.fragment.forums.questions_answers_detail.event.QuestionConcernEvent;
import com.brarerio.vgmap.activitys.person_space.model.PersonSpaceModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.AnswerCommentPostEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 回答中心的Presenter层
 */
public class AnswersDetailPresenter implements AnswerDetailContract.Presenter {

    //model用来处理数据
    private ForumsPostCommentModel model;
    /**
     * The view is also cast to Activity when the login screen is opened, so the object passed to
     * the constructor must be an Activity.
     */
    private AnswerDetailContract.View mView;
    //主评论人的uid
    private String mainUserId = "";

    /**
     * mMediaList and mTopInfoList are filled in step from the same parsed picJson, so index i in
     * one matches index i in the other.
     */
    private List<ImageVideoItem> mMediaList = new ArrayList<>();
    private List<CommentDetailBean.ReplyListBean> mReplyList = new ArrayList<>();
    private List<ForumsPublishPicJson> mTopInfoList = new ArrayList<>();

    /**
     * Must be set before the model is built, because the model receives this reference in the
     * constructor.
     */
    private ForumsPostCommentModelImpl.LiveDataCallBack callBack;

    /**
     * Replaced as a whole on every data callback, so the like and follow handlers below always
     * edit the bean from the latest response.
     */
    private CommentDetailBean commentInfoBean = new CommentDetailBean();


    public AnswersDetailPresenter(AnswerDetailContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
        // Runs before the model is created; the other order would pass a null callback into
        // ForumsPostCommentModelImpl.
        initCommentCallBack();
        model = new ForumsPostCommentModelImpl(mView.getCommentId(), mView, callBack);
    }

    @Override
    public void start() {
    }

    @Override
    public String getMainUserId() {
        return mainUserId;
    }

    @Override
    public void clickZan(String coid, String praiseflg) {
        // Checks run in order: login, then seller identity, then the like flag; only "00" leads to
        // a request, and other flag values do nothing.
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法操作");
        } else if (TextUtils.equals(praiseflg, "00")) {
            //进行赞的操作
            commentInfoBean.commentInfo.praiseStatus = "01";
            // The local bean and the view are updated before the server answers, so a count of 5
            // shows 6 at once.
            commentInfoBean.commentInfo.praiseCount += 1;
            mView.setHasZanFlg("01");
            // Posted right away so that listeners refresh without waiting for the request.
            RxBus.getInstance().post(new AnswerCommentPostEvent());
            new PostDetailModelImpl().assistCommentOperate(coid, "00", new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean bean) {
                    if (mView.isViewFinished()) {
                    }
                }

                @Override
                public void onError(String msg) {
                    if (!mView.isViewFinished()) {
                        mView.setAssistEnable(true);
                        // On failure only the button is re-enabled and the message shown; the
                        // praise status and count set above stay as they are.
                        mView.toastMsg(msg);
                    }
                }
            });
        }
    }

    //发表评论或评论列表对评论或回复操作
    @Override
    public void commentPostOrDiscussitem(String discussId, String coid, String duid, String content, String picJson, String videoJson) {
        if (!UserRepository.getInstance().userIsLogin()) {
            //进行登录操作
            LoginActivity.start((Activity) mView);
            return;
        }
        // Empty content is dropped without a message, and no progress indicator is shown.
        if (!TextUtils.isEmpty(content)) {
            mView.showHud("正在回复");
            new PostDetailModelImpl().commentPostDetail(discussId, coid, duid, content, picJson, videoJson, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean bean) {
                    if (!mView.isViewFinished()) {
                        mView.dismissHud();
                        mView.toastMsg("评论成功");
                        // After a successful post the list reloads from page one with the view's
                        // coid; the result arrives through the callback, which clears the reply
                        // list.
                        commentDetailRefresh(mView.getCoid());
                        RxBus.getInstance().post(new AnswerCommentPostEvent());
                    }
                }

                @Override
                public void onError(String msg) {
                    if (!mView.isViewFinished()) {
                        mView.dismissHud();
                        mView.toastMsg(msg);
                    }
                }
            });
        }
    }

    @Override
    public void commentDetailRefresh(String coid) {
        // Refresh and load-more share the same model, and both report through callBack rather than
        // a return value.
        model.forumsCommentDetailRefresh(coid, "02");
    }

    @Override
    public void commentDetailLoadMore(String coid) {
        model.forumsCommentDetailLoadMore(coid, "02");
    }


    //点击回复的回调
    @Override
    public void clickReply(String uname) {
        if (!UserRepository.getInstance().userIsLogin()) {
            //如果用户没有登录，进行登录操作
            LoginActivity.start((Activity) mView);
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            //如果是销售身份无法评论
            mView.toastMsg("销售身份无法操作");
        } else {
            //如果是用户那么进行评论
            mView.showCommentReplyDialog(uname);
        }
    }



    /**
     * 处理顶部信息中的图片和视频
     */
    public void operateTopInfoData(CommentDetailBean data) {
        // Both lists are cleared first because handleData calls this method for every page,
        // including load-more, so media would otherwise pile up.
        mTopInfoList.clear();
        mMediaList.clear();
        mView.handleTopInfo(data, UserRepository.getInstance().userIsLogin());
        if (!TextUtils.isEmpty(data.commentInfo.picJson)) {
            List<ForumsPublishPicJson> picJsons = new ArrayList<>();
            try {
                // A parse failure is swallowed and picJsons stays the empty list made above, so no
                // media is added and the top adapter is notified with an empty list.
                picJsons = new Gson().fromJson(data.commentInfo.picJson, new TypeToken<List<ForumsPublishPicJson>>() {
                }.getType());
            } catch (Exception e) {

            }

            for (int i = 0; i < picJsons.size(); i++) {
                mMediaList.add(CommonUtil.getMediaBean(picJsons.get(i)));
            }
            mTopInfoList.addAll(picJsons);
            mView.notifyTopAdapter();
            // With media the bottom margin is 0; without it the margin is 20. The top margin is
            // 11dp in both cases.
            mView.setMarginLayoutParam(0, ViewUtils.dp2px(MyApplication.getContext(), 11), 0, 0);
        } else {
            mView.setMarginLayoutParam(0, ViewUtils.dp2px(MyApplication.getContext(), 11), 0, 20);
        }
        // Called last, after the lists are filled, so the view sees the complete data.
        mView.setCanChangeViewData(data);
    }

    //获取评论的图片和视频
    @Override
    public List<ImageVideoItem> getMediaList() {
        return mMediaList;
    }

    //拿到评论中得列表中的数据源
    @Override
    public List<CommentDetailBean.ReplyListBean> getCommentList() {
        return mReplyList;
    }


    //拿到顶部的图片和视频的集合
    @Override
    public List<ForumsPublishPicJson> getTopImgVideoList() {
        return mTopInfoList;
    }

    @Override
    public CommentDetailBean getCommentInfoBean() {
        return commentInfoBean;
    }

    @Override
    public void clickTopConcern() {
        if (!UserRepository.getInstance().userIsLogin()) {
            //如果用户没有登录，进行登录操作
            LoginActivity.start((Activity) mView);
        } else if (TextUtils.equals(commentInfoBean.commentInfo.follerflg, "02")) {
            // A "02" flag leads to a follow request. You can't follow yourself, so a matching uid
            // only shows a message. Any other flag opens a confirmation dialog before unfollowing.
            if (TextUtils.equals(UserRepository.getInstance().getUid(), commentInfoBean.commentInfo.userUid)) {
                mView.toastMsg("无法关注自己");
            } else {
                operateConcernStatus(commentInfoBean.commentInfo.follerflg, commentInfoBean.commentInfo.userUid);
            }
        } else {
            //对于取消关注要进行提示
            mView.showCheckRemoveConcernDialog(commentInfoBean.commentInfo.follerflg, commentInfoBean.commentInfo.userUid);
        }
    }

    @Override
    public void operateConcernStatus(String followerFlag, String uid) {
        // The progress text depends on the flag: "01" means cancelling, and anything else means
        // following.
        mView.showHud(TextUtils.equals(followerFlag, "01") ? "正在取消" : "正在关注");
        new PersonSpaceModelImpl().attendUser(uid, followerFlag, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                mView.dismissHud();
                mView.toastMsg(TextUtils.equals(followerFlag, "02") ? "关注成功" : "取消关注成功");
                // The flag flips on success, "02" to "01" and any other value to "02". The event
                // carries the new value, so a follow sent with "02" posts "01".
                if (TextUtils.equals(followerFlag, "02")) {
                    commentInfoBean.commentInfo.follerflg = "01";
                    mView.setConcernAchieved(true);
                } else {
                    mView.setConcernAchieved(false);
                    commentInfoBean.commentInfo.follerflg = "02";
                }
                RxBus.getInstance().post(new QuestionConcernEvent(uid, TextUtils.equals(followerFlag, "02") ? "01" : "02"));
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public void itemLongClickDelete(CommentDetailBean.ReplyListBean oldItem, int position) {
        if (UserRepository.getInstance().userIsLogin()) {
            // Only the logged-in user's own replies offer the delete dialog; long presses on other
            // users' replies, or while logged out, do nothing.
            if (TextUtils.equals(oldItem.uid, UserRepository.getInstance().getUid())) {
                mView.showDeleteItemReplyDialog(oldItem, position);
            }
        }
    }

    @Override
    public void deleteItemReply(String coid, boolean isFinish) {
        new PostDetailModelImpl().deleteDetailComment(coid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (!mView.isViewFinished()) {
                    mView.toastMsg("删除成功");
                    RxBus.getInstance().post(new AnswerCommentPostEvent());
                    // With isFinish set, the screen closes after deletion; otherwise the reply
                    // list reloads from page one.
                    if (isFinish) {
                        mView.finisheActivity();
                    } else {
                        commentDetailRefresh(mView.getCoid());
                    }
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    private void initCommentCallBack() {
        callBack = new ForumsPostCommentModelImpl.LiveDataCallBack() {
            @Override
            public void dataOnChangeCallBack(CommentDetailBean data) {
                // Every callback first checks isViewFinished, so a response that arrives after the
                // screen closes does not touch its views.
                if (!mView.isViewFinished()) {
                    mView.finishLoadMore();
                    handleData(data);
                }
            }

            @Override
            public void noMoreDataCallBack() {
                if (!mView.isViewFinished()) {
                    mView.finishLoadMore();
                    // Load-more is switched off once the model reports no further pages.
                    mView.setEnableLoarMore(false);
                }
            }

            @Override
            public void errorLoadCallBack(String msg) {
                if (!mView.isViewFinished()) {
                    mView.toastMsg(msg);
                }
            }
        };
    }

    private void handleData(CommentDetailBean mData) {
        commentInfoBean = mData;
        // Kept for getMainUserId, so the view can tell the main commenter apart in the reply list.
        mainUserId = mData.commentInfo.userUid;
        operateTopInfoData(mData);
        // Page one resets the list. If there are no replies, the no-data view is shown and the
        // method returns before appending. Load-more is only switched on when totalPages is over
        // 1: 3 pages turn it on, and 1 leaves it unchanged.
        if (mData.pager.currentPage == 1) {
            mReplyList.clear();
            if (mData.replyList == null || mData.replyList.size() == 0) {
                mView.setNoDataView();
                return;
            }
            if (mData.pager.totalPages > 1) {
                mView.setEnableLoarMore(true);
            }
            mView.resetNodataView();
        }
        // Later pages append. A second page of 10 replies after a first page of 10 gives 20 items,
        // and the adapter is then notified once.
        mReplyList.addAll(mData.replyList);
        mView.notifyBottomAdapter();
    }
}
