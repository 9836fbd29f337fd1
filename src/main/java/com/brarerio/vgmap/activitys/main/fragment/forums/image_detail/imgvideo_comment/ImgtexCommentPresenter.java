/*
 * Presenter for a dialog-fragment comment list that turns user actions from the view into login
 * and role checks, network calls and view updates. Page loads go through a
 * ForumsPostDetailModelImpl built with a LiveDataCallBack. Its results land in handleModelData,
 * which owns mCommentList and commentInfoBean; the view reads these back through getCommentList
 * and getInfoBean. Comment, delete and like requests each use a new PostDetailModelImpl per call,
 * and a successful post or delete reloads the list through detailListRefresh and posts an
 * ImgTexChangeEvent on RxBus. Every asynchronous callback first checks isViewFinished, so nothing
 * touches a closed view.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.imgvideo_comment;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.model.ForumsPostDetailModelImpl;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.model.PostDetailModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.ImgTexChangeEvent;
import com.brarerio.vgmap.event.RxBus;

import java.util.ArrayList;
import java.util.List;

public class ImgtexCommentPresenter implements ImgtexCommentContract.Presneter {

    private ImgtexCommentContract.View mView;

    private ForumsPostDetailModelImpl detailModel;

    private ForumsPostDetailModelImpl.LiveDataCallBack callBack;

    /**
     * Live list shared with the view through getCommentList, which returns this same object rather
     * than a copy; handleModelData clears it on page 1 and appends later pages.
     */
    private List<ForumsPostDetailBean.CommenListBean> mCommentList = new ArrayList<>();

    /**
     * Last bean delivered by the model, kept whole for getInfoBean even when its pager is null.
     */
    private ForumsPostDetailBean commentInfoBean;

    public ImgtexCommentPresenter(ImgtexCommentContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // The callback must exist before the model is built, because it is handed to the model's
        // constructor; calling initForumsCallBack afterwards would pass null.
        initForumsCallBack();
        detailModel = new ForumsPostDetailModelImpl(mView.getPosterId(),mView,callBack);
    }

    @Override
    public void start() {

    }


    /**
     * A user who is not logged in is sent to the login screen instead of posting, and empty or
     * null content is silently ignored. On success, and only while the view is alive, it shows a
     * toast, reloads the list with the view's current sort type and comment id, notifies other
     * RxBus subscribers and scrolls the list.
     */
    @Override
    public void commentPostOrDiscussitem(String userUid, String toUid, String toName, String content, String cid, String aid) {
        if (!UserRepository.getInstance().userIsLogin()) {
            // The view must be a DialogFragment; its context is what launches the login screen.
            LoginActivity.start(((DialogFragment)mView).getContext());
        }else {
            if(!TextUtils.isEmpty(content)) {
                new PostDetailModelImpl().commentPostDetail(userUid, toUid, toName, content, cid, aid, new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean model) {
                        if(!mView.isViewFinished()) {
                            mView.toastMsg("评论成功");
                            detailListRefresh(mView.getSortType(),"",mView.getCommentId());
                            RxBus.getInstance().post(new ImgTexChangeEvent());
                            mView.recyclerviewScroll();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if(!mView.isViewFinished()) {
                            mView.toastMsg(msg);
                        }
                    }
                });
            }
        }

    }

    @Override
    public void detailListRefresh(String sortCode, String weight,String aid) {
        // Data arrives later through callBack, not as a return value. Load-more is re-enabled at
        // once so a list that had reached its last page can page again, and handleModelData then
        // sets it from the pager.
        detailModel.loadPostDetailData("00",sortCode,weight,aid);
        mView.setEnableLoadMore(true);
    }

    @Override
    public void detailListLoarMore(String sortCode, String weight,String aid) {
        // Results also come back through callBack, and noMoreDataCallBack turns load-more off.
        detailModel.loadPostDetailMoreData("00",sortCode,weight,aid);
    }

    /**
     * Checks run in order: login first, then users with the sales role get a toast, and only the
     * remaining users see the reply dialog for nid.
     */
    @Override
    public void clickReplyBottom(String nid) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start(((DialogFragment)mView).getContext());
        } else {
            if(UserRepository.getInstance().isSaleIdenty()){
                mView.toastMsg("销售身份无法操作");
            }else {
                mView.showBottomReplyDialog(nid);
            }
        }
    }

    @Override
    public void clickReplyItem(ForumsPostDetailBean.CommenListBean replyListBean) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start(((DialogFragment)mView).getContext());
        } else {
            if(UserRepository.getInstance().isSaleIdenty()){
                mView.toastMsg("销售身份无法操作");
            }else {

                mView.showCommentReplyDialog(replyListBean.commentId,replyListBean.userUid,
                        replyListBean.userName);
            }
        }
    }

    @Override
    public void deleteItemComment(String commentId) {
        new PostDetailModelImpl().deleteDetailComment(commentId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean model) {
                if(!mView.isViewFinished()) {
                    mView.toastMsg("删除成功");
                    detailListRefresh(mView.getSortType(),"",mView.getCommentId());
                    RxBus.getInstance().post(new ImgTexChangeEvent());
                }
            }

            @Override
            public void onError(String msg) {
                if(!mView.isViewFinished()) {
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public void itemLongClick(ForumsPostDetailBean.CommenListBean bean) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start(((DialogFragment)mView).getContext());
        } else {
            mView.showCheckDialog(bean.commentId);
        }
    }

    @Override
    public void clickZanWithItem(String id, String type, int itemPosition) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start(((DialogFragment)mView).getContext());
        } else {
            if(UserRepository.getInstance().isSaleIdenty()){
                mView.toastMsg("销售身份无法操作");
            }else {
                if(TextUtils.equals(type,"00") ){
                    mCommentList.get(itemPosition).praiseStatus = "01";
                    mCommentList.get(itemPosition).praiseCount = mCommentList.get(itemPosition).praiseCount+1;
                    mView.setItemZan(itemPosition);
                    new PostDetailModelImpl().assistCommentOperate(id, "00", new BaseCallback<BaseResponseBean>() {
                        @Override
                        public void onSucceed(BaseResponseBean model) {
                            if (mView.isViewFinished()) {
                                return;
                            }
                        }

                        @Override
                        public void onError(String msg) {
                            if(!mView.isViewFinished()) {
                                mView.toastMsg(msg);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public List<ForumsPostDetailBean.CommenListBean> getCommentList() {
        return mCommentList;
    }

    @Override
    public ForumsPostDetailBean getInfoBean() {
        return commentInfoBean;
    }

    /**
     * All three callbacks are skipped once the view is finished; new data and end-of-list both
     * stop the load-more spinner, while errors only show a toast.
     */
    private void initForumsCallBack() {
        callBack = new ForumsPostDetailModelImpl.LiveDataCallBack() {
            @Override
            public void dataOnChangeCallBack(ForumsPostDetailBean detailBean) {
                if(!mView.isViewFinished()) {
                    mView.finishLoadMore();
                    handleModelData(detailBean);
                }
            }

            @Override
            public void noMoreDataCallBack() {
                if(!mView.isViewFinished()) {
                    mView.finishLoadMore();
                    mView.setEnableLoadMore(false);
                }
            }

            @Override
            public void errorLoadCallBack(String msg) {
                if(!mView.isViewFinished()) {
                    mView.toastMsg(msg);
                }
            }

        };
    }

    /**
     * Load-more stays on while currentPage < totalPages, so page 2 of 3 enables it and page 3 of 3
     * disables it. Page 1 means a refresh, so the old list is cleared first; an empty first page
     * shows the no-data view and returns before the adapter is told. A null pager leaves the list
     * and the view untouched apart from commentInfoBean.
     */
    private void handleModelData(ForumsPostDetailBean detailBean) {
        commentInfoBean = detailBean;
        if(detailBean.pager!=null) {
            mView.finishLoadMore();
            if(detailBean.pager.currentPage<detailBean.pager.totalPages){
                mView.setEnableLoadMore(true);
            }else {
                mView.setEnableLoadMore(false);
            }
            if (detailBean.pager.currentPage == 1) {
                mCommentList.clear();
                if (detailBean.commentList==null||detailBean.commentList.size() == 0) {
                    mView.setNoDataView();
                    return;
                }
            }


            // Pages after the first are appended to what is already shown.
            mCommentList.addAll(detailBean.commentList);
            mView.setAdapterListData();
        }
    }
}
