/*
 * Drives the dynamic detail screen: it builds a DetailsOfPostModel for the view's post id,
 * receives loaded pages through a LiveDataCallBack, and turns them into view calls while keeping
 * the post detail and the growing comment list. Actions such as commenting, replying, deleting and
 * praising go through OperateMonthSeletedModelImpl; most of them first require a logged-in user,
 * opening login otherwise, and several also reject a sales identity with a toast. After a
 * successful comment or delete the comments are reloaded through detailListRefresh. Each
 * asynchronous result that touches the view first checks isViewFinished.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail;

import android.app.Activity;
import android.text.TextUtils;

import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.model.DetailsOfPostModel;
import com.brarerio.vgmap.activitys.special_topic.month_selected.model.DetailsOfPostModelImpl;
import com.brarerio.vgmap.activitys.special_topic.month_selected.model.OperateMonthSeletedModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.ImgTexChangeEvent;
import com.brarerio.vgmap.event.RxBus;

import java.util.ArrayList;
import java.util.List;

public class MonthDynamicDetailPresenter implements MonthDynamicDetailContract.Presneter {

    /**
     * Also cast to Activity for login navigation and finishing, so the view implementation must be
     * an Activity.
     */
    private MonthDynamicDetailContract.View mView;

    private DetailsOfPostModelImpl.LiveDataCallBack callBack;
    private DetailsOfPostModel detailModel;

    /**
     * Null until the first data callback; getInfoBean and clickAssist read it.
     */
    private ForumsPostDetailBean commentInfoBean;//帖子详情信息
    /**
     * Created once and returned by reference from getCommentList, so the view sees each clear and
     * addAll made by handleModelData.
     */
    private List<ForumsPostDetailBean.CommenListBean> mCommentList;



    public MonthDynamicDetailPresenter(MonthDynamicDetailContract.View view) {
        this.mView = view;
        mCommentList=new ArrayList<>();
        // setPresenter runs before the model exists, and initForumsCallBack must precede the model
        // constructor because callBack is handed to it; reversing those steps passes a null
        // callback.
        mView.setPresenter(this);
        initForumsCallBack();
        detailModel = new DetailsOfPostModelImpl(mView.getPosterId(), mView, callBack);
    }


    @Override
    public void start() {

    }

    /*****************************************回调处理 start***************************************************/
    /**
     * 回调处理
     */
    private void initForumsCallBack() {
        // Each branch first checks isViewFinished, so results that land after the screen closes
        // are dropped.
        callBack = new DetailsOfPostModelImpl.LiveDataCallBack() {
            @Override
            public void dataOnChangeCallBack(ForumsPostDetailBean data) {
                if (!mView.isViewFinished()) {
                    mView.finishLoadMore();
                    handleModelData(data);
                }
            }

            @Override
            public void noMoreDataCallBack() {
                if (!mView.isViewFinished()) {
                    mView.finishLoadMore();
                    mView.setEnableLoadMore(false);
                }
            }

            @Override
            public void errorLoadCallBack(String msg) {

                if (!mView.isViewFinished() && !TextUtils.isEmpty(msg)) {
                    mView.toastMsg(msg);

                    // An error message containing the word for deletion, 删除, closes the screen.
                    if(msg.contains("删除")){
                        ((Activity) mView).finish();
                    }
                }
            }
        };
    }

    /**
     * 处理modle给的信息
     */
    private void handleModelData(ForumsPostDetailBean data) {
        // Stores the bean and shows its content, then uses the pager to decide paging: with
        // currentPage 1 of totalPages 3 load more is enabled, the list is cleared and the new
        // items appended; with page 3 of 3 load more is disabled and items are appended. A first
        // page with no items shows the empty view and leaves the list empty. Without a pager only
        // the content is updated and the list is untouched.
        commentInfoBean = data;
        mView.setContentData(data);
        if (data.pager != null) {
            mView.finishLoadMore();
            if (data.pager.currentPage < data.pager.totalPages) {
                mView.setEnableLoadMore(true);
            } else {
                mView.setEnableLoadMore(false);
            }

            if (data.pager.currentPage == 1) {
                //刷新
                mCommentList.clear();
                //List是空的
                if (data.list == null || data.list.size() == 0) {
                    mView.setNoDataView();
                    return;
                }
            }
            mCommentList.addAll(data.list);
            mView.setAdapterListData();
        }
    }

    /*****************************************回调处理 end***************************************************/
    /**
     * 增加评论/回复
     *
     * @param poserId
     * @param parentType
     * @param content
     */
    @Override
    public void commentPostOrDiscussitem(String poserId, String parentType, String commentId, String content,
                                         String replyUid, String replyName) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        } else {
            // Empty content is ignored without any message.
            if (!TextUtils.isEmpty(content)) {
                OperateMonthSeletedModelImpl model = new OperateMonthSeletedModelImpl();
                model.commentPostDetail(poserId, parentType, commentId, content, replyUid, replyName, new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean data) {
                        if (!mView.isViewFinished()) {
                            mView.toastMsg("评论成功");
                            // An empty lastId reloads the comments rather than appending, and the
                            // posted ImgTexChangeEvent lets other RxBus subscribers react to the
                            // change.
                            detailListRefresh(mView.getSortType(), "");
                            RxBus.getInstance().post(new ImgTexChangeEvent());
                            mView.recyclerviewScroll();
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
        }
    }

    /**
     * 评论内容刷新
     */
    @Override
    public void detailListRefresh(String sortType, String lastId) {
        detailModel.loadPostDetailData("00",sortType, lastId);
        // Load more is re-enabled when the request is sent; handleModelData or noMoreDataCallBack
        // may turn it off again when the result arrives.
        mView.setEnableLoadMore(true);
    }

    /**
     * 评论内容加载更多
     */
    @Override
    public void detailListLoarMore(String sortType, String lastId) {
        // Unlike refresh, this leaves the load-more state to the callbacks.
        detailModel.loadPostDetailMoreData("00",sortType, lastId);
    }

    /**
     * 点击了回复底部一栏
     *
     * @param getCommontId
     */
    @Override
    public void clickReplyBottom(String getCommontId) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        } else {
            if (UserRepository.getInstance().isSaleIdenty()) {
                mView.toastMsg("销售身份无法操作");
            } else {
                mView.showBottomReplyDialog(getCommontId);
            }
        }
    }

    /**
     * 点击了回复Item
     *
     * @param bean
     */
    @Override
    public void clickReplyItem(ForumsPostDetailBean.CommenListBean bean) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        } else {
            if (UserRepository.getInstance().isSaleIdenty()) {
                mView.toastMsg("销售身份无法操作");
            } else {
                mView.showCommentReplyDialog(bean.commentId, bean.userUid, bean.userName);
            }
        }
    }

    /**
     * 删除评论
     *
     * @param commentId
     */
    @Override
    public void deleteItemComment(String commentId) {
        // No login or identity check here; the request is made directly, and a success refreshes
        // the list and posts ImgTexChangeEvent as a new comment does.
        OperateMonthSeletedModelImpl model = new OperateMonthSeletedModelImpl();
        model.deleteMonthComment(commentId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (!mView.isViewFinished()) {
                    mView.toastMsg("删除成功");
                    detailListRefresh(mView.getSortType(), "");
                    RxBus.getInstance().post(new ImgTexChangeEvent());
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

    /**
     * Item长按之后，可以删除的评论弹出确认框
     *
     * @param bean
     */
    @Override
    public void itemLongClick(ForumsPostDetailBean.CommenListBean bean) {
        // Only logged-in users see the confirmation, and only for comments whose canDelete returns
        // true; otherwise the long press does nothing.
        if (UserRepository.getInstance().userIsLogin() && bean.canDelete()) {
            mView.showCheckDialog(bean.commentId, "删除评论后,评论下的所有回复都会被删除");
        }
    }

    /**
     * 点赞评论
     *
     * @param commentId
     * @param type
     * @param uid
     */
    @Override
    public void clickZanWithItem(String commentId, String type, String uid, int position) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            //销售身份无法操作
            mView.toastMsg("销售身份无法操作");
        } else {

            // Only type "00" acts; any other type falls through with no change. The item is
            // changed and redrawn before the request, so position must index mCommentList as it is
            // now, and a failed request only shows its message while the local change stays.
            if (TextUtils.equals(type, "00")) {
                mCommentList.get(position).praiseStatus = "01";
                mCommentList.get(position).praiseCount++;
                mView.setItemZan(position);
                OperateMonthSeletedModelImpl model = new OperateMonthSeletedModelImpl();
                model.assistCommentOperate(commentId, "00", uid, new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean data) {
                        if (mView.isViewFinished()) {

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
        }
    }

    @Override
    public List<ForumsPostDetailBean.CommenListBean> getCommentList() {
        return mCommentList;
    }

    /**
     * Returns null before the first page has arrived.
     */
    @Override
    public ForumsPostDetailBean getInfoBean() {
        return commentInfoBean;
    }


    /**
     * 点击点赞
     */
    @Override
    public void clickAssist() {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start((Activity) mView);
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            //销售身份无法操作
            mView.toastMsg("销售身份无法操作");
        } else {
            // Dereferences commentInfoBean, so this must only be reached after content has loaded.
            // As with item praise, the flag, status and count are updated locally before the
            // request, and only a "00" status starts one, so taps after the first change nothing.
            if (TextUtils.equals(commentInfoBean.postInfo.praiseStatus, "00")) {
                //没有点过赞
                mView.setHasZanFlg("01");
                commentInfoBean.postInfo.praiseStatus = "01";
                commentInfoBean.postInfo.praiseCount++;
                mView.setAssistCount(commentInfoBean.postInfo.praiseCount);
                OperateMonthSeletedModelImpl model = new OperateMonthSeletedModelImpl();
                // The praise request targets the view's post id and the post author's createUid.
                model.assistPostOperate(mView.getPosterId(), "00", commentInfoBean.postInfo.createUid, new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean data) {
                        if (mView.isViewFinished()) {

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
        }
    }
}
