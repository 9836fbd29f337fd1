/*
 * Runs the comment list of one forum post. Refresh and load-more go to ForumsPostDetailModelImpl,
 * and its LiveDataCallBack, built before that model, passes each loaded page to handleData.
 * handleData replaces the post bean and fills the comment list that the view reads through the
 * getters. The like, reply, comment and delete actions check login state (and the sales identity
 * for like and reply) before calling a new PostDetailModelImpl, and they report back by toast or
 * by RxBus events. receiveEvent takes bus events to scroll the list or to change one comment's
 * praise state in place, and every async callback stops early once the view is finished.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.fragment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.model.ForumsPostDetailModelImpl;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.event.PostdetailListAssistEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.event.RvPostDetailMoveEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.event.StopRvScrollEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.model.PostDetailModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.ForumsPostDetailEvent;
import com.brarerio.vgmap.event.PostCommentDetailEvent;
import com.brarerio.vgmap.event.RxBus;

import java.util.ArrayList;
import java.util.List;

public class PostCommentListPresenter implements PostCommentListContract.Presneter{

    private PostCommentListContract.View mView;
    /**
     * getCommentList hands out this same instance, and handleData only clears and appends to it,
     * never reassigns it, so anyone holding the reference sees each update.
     */
    private List<ForumsPostDetailBean.CommenListBean> mCommentList = new ArrayList<>();
    private ForumsPostDetailModelImpl detailModel;
    private ForumsPostDetailModelImpl.LiveDataCallBack callBack;
    /**
     * Starts as an empty bean so getPostDetailBean never returns null before the first load;
     * handleData replaces it with each loaded bean.
     */
    private ForumsPostDetailBean postInfoBean;

    public PostCommentListPresenter(PostCommentListContract.View view){
        this.postInfoBean = new ForumsPostDetailBean();
        this.mView = view;
        mView.setPresenter(this);
        // Must run before the next line, because the model constructor receives callBack; with the
        // order swapped it would receive null.
        initForumsCallBack();
        // getPosterId is read during construction, so the view must be able to supply it by then.
        detailModel = new ForumsPostDetailModelImpl(mView.getPosterId(),mView,callBack);
    }

    @Override
    public void start() {

    }

    @Override
    public void clickZan(String commentId, String status, int position) {
        if (!UserRepository.getInstance().userIsLogin()) {
            LoginActivity.start(((Fragment)mView).getContext());
            return;
        }
        if(UserRepository.getInstance().isSaleIdenty()){
            mView.toastMsg("销售身份无法操作");
            return;
        }
        // This is an optimistic update: receiveEvent sets the status to "01" and adds one to the
        // count, and nothing here rolls that back if the request fails.
        // The event and the request go out only when the incoming status is "00". For any other
        // status nothing happens.
        if (TextUtils.equals(status, "00")) {
            RxBus.getInstance().post(new PostdetailListAssistEvent(commentId,"01"));
            new PostDetailModelImpl().assistCommentOperate(commentId, "00", new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean bean) {
                    // The list was already updated through the event before the request, so a
                    // success needs no further UI work.
                    if (mView.isViewFinished()) return;
                }

                @Override
                public void onError(String errorMsg) {
                    if (mView.isViewFinished()) return;
                    mView.toastMsg(errorMsg);
                }
            });
        }
    }

    @Override
    public void detailListRefresh(String sort, String type, String postId, String lastId) {
        // Results do not come back here: they arrive through callBack and handleData, where a
        // currentPage of 1 makes the load replace the list.
        detailModel.loadPostDetailData(postId,sort,type,lastId);
    }

    @Override
    public void detailListLoarMore(String sort, String type, String postId, String lastId) {
        detailModel.loadPostDetailMoreData(postId,sort,type,lastId);
    }


    @Override
    public void commentPostOrDiscussitem(String postId, String commentId, String userId, String content, String picJson, String type) {
        if (!UserRepository.getInstance().userIsLogin()) {
            // Like the other paths, this one uses the fragment's context.
            LoginActivity.start(((Fragment)mView).getContext());
            return;
        }
        // TextUtils.isEmpty covers both null and "", and such input is dropped silently with no
        // toast.
        if(TextUtils.isEmpty(content))return;
        PostDetailModelImpl model = new PostDetailModelImpl();
        model.commentPostDetail(postId, commentId, userId, content, picJson, type, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (mView.isViewFinished()) return;
                mView.toastMsg("回复成功");
                // The local list is not changed here; this event is the only signal that a reply
                // was added.
                RxBus.getInstance().post(new PostCommentDetailEvent());
            }

            @Override
            public void onError(String errorMsg) {
                if (mView.isViewFinished()) return;
                mView.toastMsg(errorMsg);
            }
        });
    }

    @Override
    public void clickCommentListItemreply(ForumsPostDetailBean.CommenListBean bean) {
        if (!UserRepository.getInstance().userIsLogin()) {
            // This path casts to PostCommentListFragment and the others cast to Fragment; either
            // cast throws ClassCastException if the view is not of that type.
            LoginActivity.start(((PostCommentListFragment)mView).getContext());
            return;
        }
        if(UserRepository.getInstance().isSaleIdenty()){
            mView.toastMsg("销售身份无法操作");
            return;
        }
        mView.showCommentReplyDialog(bean);
    }

    @Override
    public void itemLongClickDelete(ForumsPostDetailBean.CommenListBean bean,int position) {
        // The delete dialog is offered only when a user is logged in and the comment's userUid
        // equals the current uid; in any other case a long press does nothing.
        if (UserRepository.getInstance().userIsLogin()&&TextUtils.equals(bean.userUid,UserRepository.getInstance().getUid())){
            mView.showDeleteItemReplyDialog(bean,position);
        }
    }

    @Override
    public void deleteItemComment(String commentId, int position) {
        // Does no login or ownership check of its own; those checks happen only in
        // itemLongClickDelete, before the dialog is shown.
        PostDetailModelImpl model = new PostDetailModelImpl();
        model.deleteDetailComment(commentId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (mView.isViewFinished()) return;
                mView.toastMsg("删除成功");
                RxBus.getInstance().post(new PostCommentDetailEvent());
            }

            @Override
            public void onError(String errorMsg) {
                if (mView.isViewFinished()) return;
                mView.toastMsg(errorMsg);
            }
        });
    }

    @Override
    public List<ForumsPostDetailBean.CommenListBean> getCommentList() {
        return mCommentList;
    }

    @Override
    public ForumsPostDetailBean getPostDetailBean() {
        return postInfoBean;
    }

    @Override
    public void receiveEvent(Object object) {
        // Dispatches on the event type, and any other type is ignored.
        if (object instanceof StopRvScrollEvent) {
            mView.stopRecyclerview();
        }else if (object instanceof RvPostDetailMoveEvent){
            mView.moveRecyclerviewToTop();
        }else if (object instanceof PostdetailListAssistEvent){
            String commentId = ((PostdetailListAssistEvent) object).getCommentId();
            String assistStatus = ((PostdetailListAssistEvent) object).getAssistStatus();
            // Linear scan that updates only the first comment whose commentId matches, then
            // returns; with no match nothing changes and nothing is redrawn.
            for (int i = 0; i < getCommentList().size(); i++) {
                if (TextUtils.equals(commentId,getCommentList().get(i).commentId)){
                    getCommentList().get(i).praiseStatus = assistStatus;
                    // The count goes up by one whatever assistStatus is, e.g. a comment with
                    // status "00" and praiseCount 5 becomes "01" and 6.
                    getCommentList().get(i).praiseCount = getCommentList().get(i).praiseCount+1;
                    mView.adapterNotifyItemChange(i);
                    return;
                }
            }

        }
    }

    //处理网络请求
    private void initForumsCallBack() {
        callBack = new ForumsPostDetailModelImpl.LiveDataCallBack() {
            @Override
            public void dataOnChangeCallBack(ForumsPostDetailBean detailBean) {
                if (mView.isViewFinished()) return;
                // Called on both the data path and the no-more-data path, so a load-more in
                // progress is always finished.
                mView.finishLoadMore();
                handleData(detailBean);
            }

            @Override
            public void noMoreDataCallBack() {
                if (mView.isViewFinished()) return;
                mView.finishLoadMore();
                // Load-more stays off until a later first-page response with totalPages > 1 turns
                // it back on in handleData.
                mView.setEnableLoarMore(false);
            }

            @Override
            public void errorLoadCallBack(String errorMsg) {
                if (mView.isViewFinished()) return;
                // A null or empty message is dropped without feedback.
                if (!TextUtils.isEmpty(errorMsg)) {
                    //返回“删除”时，仅在查看类型为"00"时弹出已删除提示
                    if(errorMsg.contains("删除")){
                        // The check is a substring match, so any message containing "删除" is never
                        // toasted, even when no dialog is shown because the see type is not "00".
                        if(TextUtils.equals(mView.getSeeType(), "00")){
                            mView.showHasDeleteDialog();
                        }
                    }else {
                        mView.toastMsg(errorMsg);
                    }
                }
            }
        };

    }


    private void handleData(ForumsPostDetailBean detailBean) {
        // The bean is stored and ForumsPostDetailEvent is posted before the list is handled, so
        // subscribers hear about a page even when it has no comments.
        postInfoBean = detailBean;
        RxBus.getInstance().post(new ForumsPostDetailEvent(detailBean));
        //如果是刷新
        if (detailBean.pager.currentPage == 1) {
            mCommentList.clear();
            //若无评论数据
            if (detailBean.commentList == null || detailBean.commentList.size() == 0) {
                //显示无数据视图
                mView.setNodataView();
                // Returns before adapterNotifyChange; the no-data view is shown instead of a
                // redraw of the cleared list.
                return;
            }
            //设置加载请求
            if(detailBean.pager.totalPages>1){//若集合中不止一页
                // Load-more is only ever turned on here, never off. On later pages commentList is
                // appended with no null check, so it must be non-null there; e.g. with totalPages
                // 3, page 1 clears the list and enables load-more, and page 2 appends.
                mView.setEnableLoarMore(true);
            }
        }
        //添加数据进集合
        mCommentList.addAll(detailBean.commentList);
        //通知adapter改变
        mView.adapterNotifyChange();
    }
}
