/*
 * Drives a single comment's detail screen: it loads the comment and its replies, renders them, and
 * handles praise, reply and delete actions. The constructor registers itself with the view and
 * builds the model callback, and refresh and load-more go through PostDetailsCommentModel. Results
 * return through CommentCallBack to handleData, which stores the bean, rebuilds the top media
 * lists and replaces or extends the reply list. User actions check login and sales identity, call
 * OperateMonthSeletedModelImpl, and post PostCommentDetailEvent on RxBus. The getters hand back
 * the live lists, so the view's adapters see every clear and add made here before each notify
 * call.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.comment_detail;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.special_topic.month_selected.model.OperateMonthSeletedModelImpl;
import com.brarerio.vgmap.activitys.special_topic.month_selected.model.PostDetailsCommentModel;
import com.brarerio.vgmap.activitys.special_topic.month_selected.model.PostDetailsCommentModelImpl;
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

public class ThreadCommentDetailPresenter implements ThreadCommentDetailContract.Presenter {
    private PostDetailsCommentModelImpl.CommentCallBack callBack;
    private ThreadCommentDetailContract.View mView;
    private PostDetailsCommentModel model;
    // 媒体数据
    private List<ImageVideoItem> mMediaList = new ArrayList<>();
    // 评论列表
    private List<CommentDetailBean.ReplyListBean> mReplyList = new ArrayList<>();
    // 上方图片列表
    private List<ForumsPublishPicJson> mTopImgList = new ArrayList<>();
    /**
     * Null until the first commentDataCallBack arrives, and clickZan dereferences it, so praising
     * the top comment needs a loaded page.
     */
    private CommentDetailBean commentDetailBean;
    /**
     * Empty until data loads, then holds the uid of the top comment's author, which the view
     * passes to the reply adapter to decide how reply names are shown.
     */
    private String mainUserId = "";

    public ThreadCommentDetailPresenter(ThreadCommentDetailContract.View view){
        mView = view;
        mView.setPresenter(this);
        // Must run before the model is built, because the model receives callBack here and would
        // otherwise hold null.
        initCommentCallBack();
        model = new PostDetailsCommentModelImpl(mView,mView.getCommentId(),callBack);
    }
    @Override
    public void start() {

    }

    @Override
    public void clickZan(final String commentId, String status, String toUid) {
        // Every login redirect casts mView to Activity, so the view implementation must be an
        // Activity.
        if(!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        }else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法操作");
        }else if (TextUtils.equals(status, "00")){
            commentDetailBean.commentInfo.praiseStatus = "01";
            commentDetailBean.commentInfo.praiseCount = commentDetailBean.commentInfo.praiseCount + 1;
            mView.setHasZanFlg();
            // 刷新选中的列表
            RxBus.getInstance().post(new PostCommentDetailEvent());
            new OperateMonthSeletedModelImpl().assistCommentOperate(commentId, "00", toUid, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean bean) {
                    if (!mView.isViewFinished()) {}
                }

                @Override
                public void onError(String msg) {
                    // A failure re-enables the view's praise control and shows the message.
                    if (!mView.isViewFinished()) {
                        mView.setAssistEnable(true);
                        mView.toastMsg(msg);
                    }
                }
            });
        }
    }

    @Override
    public void clickZanWithItem(final String commentId, String status, String toUid, final int position) {
        if(!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        }else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法操作");
        }else if (TextUtils.equals(status, "00")){
            // position indexes mReplyList directly, so it must be a valid adapter position within
            // the current list.
            mReplyList.get(position).praiseStatus = "01";
            mReplyList.get(position).praiseCount = mReplyList.get(position).praiseCount +1;
            mView.setItemHasZanFlg(position);
            new OperateMonthSeletedModelImpl().assistCommentOperate(commentId, "00", toUid, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean bean) {
                    if (!mView.isViewFinished()) {}
                }

                @Override
                public void onError(String msg) {
                    if (!mView.isViewFinished()) {
                        mView.toastMsg(msg);
                    }
                }
            });
        }
    }

    @Override
    public void commentPostOrDiscussitem(String postOrComment, String orgid, String toUid, String content, String picJson, String copyId) {
        if(!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        }else {
            // Empty content sends nothing and gives no feedback; unlike praise and reply, this
            // path has no sales-identity check.
            if(!TextUtils.isEmpty(content)) {
                mView.showHud("正在回复");
                new OperateMonthSeletedModelImpl().commentPostDetail(postOrComment, orgid, toUid, content, picJson, copyId, new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean bean) {
                        if (!mView.isViewFinished()) {
                            mView.dismissHud();
                            mView.toastMsg("回复成功");
                            RxBus.getInstance().post(new PostCommentDetailEvent());
                            // Reloads from the first page so the new reply appears in the rebuilt
                            // list.
                            commentDetailRefresh();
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
    }

    @Override
    public void commentDetailRefresh() {
        model.refreshPostComment();
    }

    @Override
    public void commentDetailLoadMore() {
        model.loadMorePostComment();
    }

    @Override
    public void clickReply(String commentId) {
        if(!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        }else if (UserRepository.getInstance().isSaleIdenty()) {
            mView.toastMsg("销售身份无法操作");
        }else {
            mView.showCommentReplyDialog(commentId);
        }
    }

    /**
     * Runs for every page callback, including load-more, so both media lists are cleared and
     * rebuilt from the same commentInfo each time rather than appended.
     */
    public void handleCommentList(CommentDetailBean dataBean) {
        mTopImgList.clear();
        mMediaList.clear();
        mView.setTopInfoData(dataBean, UserRepository.getInstance().userIsLogin());
        // With pictures the bottom margin is 0, without them 20, with an 11dp top margin either
        // way.
        if (!TextUtils.isEmpty(dataBean.commentInfo.picJson)) {
            mView.setMarginLayoutParam(0, ViewUtils.dp2px(MyApplication.getContext(),11),0,0);
            List<ForumsPublishPicJson> imglist = new ArrayList<>();
            try {
               // A picJson holding three entries yields three ForumsPublishPicJson items, three
               // matching media beans and three top images. A parse error leaves both lists empty,
               // but the notify below still runs.
               imglist = new Gson().fromJson(dataBean.commentInfo.picJson,
                                        new TypeToken<List<ForumsPublishPicJson>>() {}.getType());
            } catch (Exception e) {
                // 解析失败时使用空列表
                imglist = new ArrayList<>();
            }
            for (int i = 0; i < imglist.size(); i++) {
                mMediaList.add(CommonUtil.getMediaBean(imglist.get(i)));
            }
            mTopImgList.addAll(imglist);
            mView.adapterNotifyImgVideo();
        }else {
            mView.setMarginLayoutParam(0, ViewUtils.dp2px(MyApplication.getContext(),11),0,20);
        }

        mView.setChangeDataView(dataBean);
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
        if(UserRepository.getInstance().userIsLogin()) {
            mView.showTopMoreOperateDialog();
        }
    }

    @Override
    public CommentDetailBean getCommentDetailBean() {
        return commentDetailBean;
    }

    @Override
    public void itemLongClickOperate(CommentDetailBean.ReplyListBean data, int position) {
        if(UserRepository.getInstance().userIsLogin()) {
            mView.showItemOperateDialog(data, position);
        }
    }

    @Override
    public String getMainUserId() {
        return mainUserId;
    }

    @Override
    public void deleteItemComment(String replayId, final boolean isComment) {
        new OperateMonthSeletedModelImpl().deleteMonthComment(replayId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (!mView.isViewFinished()) {
                    mView.toastMsg("删除成功");
                    RxBus.getInstance().post(new PostCommentDetailEvent());
                    // Deleting the top comment closes the screen, since its detail no longer
                    // exists; deleting a reply just reloads page one.
                    if (isComment) {
                        mView.finisheActivity();
                    }else {
                        commentDetailRefresh();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinished()) {
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public void receiveEvent(Object object) {
        // Only LoginEvent is handled; the reload refreshes the top info, which setTopInfoData
        // renders according to login state.
        if(object instanceof LoginEvent){
            commentDetailRefresh();
        }
    }

    private void initCommentCallBack(){
        callBack = new PostDetailsCommentModelImpl.CommentCallBack() {
            @Override
            public void errorCallBack(String msg) {
                if (!mView.isViewFinished()) {
                    mView.toastMsg(msg);
                }
            }

            @Override
            public void noMoreCallBack() {
                // Stops the refresh or load-more indicator and turns load-more off.
                if (!mView.isViewFinished()) {
                    mView.finishRefreshLoadMore();
                    mView.setRefreshEnableLoarMore(false);
                }
            }

            @Override
            public void commentDataCallBack(CommentDetailBean dataBean) {
                if (!mView.isViewFinished()) {
                    mView.finishRefreshLoadMore();
                    handleData(dataBean);
                }
            }
        };
    }

    /**
     * Page 1 replaces the reply list and later pages append, so page 1 with 10 replies then page 2
     * with 5 leaves 15 rows. An empty first page shows the no-data view and returns before
     * notifying the adapter.
     */
    private void handleData(CommentDetailBean dataBean){
        commentDetailBean = dataBean;
        mainUserId = dataBean.commentInfo.userUid;
        handleCommentList(dataBean);
        if (dataBean.pager.currentPage == 1) {
            mReplyList.clear();
            if(dataBean.replyList == null || dataBean.replyList.size() ==0){
                mView.setNoDataView();
                return;
            }else {
                mView.resetNoDataView();
            }
        }
        mReplyList.addAll(dataBean.replyList);
        mView.adapterNotifyCommentList();
    }
}
