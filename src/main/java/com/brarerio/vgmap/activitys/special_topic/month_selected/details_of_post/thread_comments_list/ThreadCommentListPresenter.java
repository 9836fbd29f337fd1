/*
 * Presents the paged comment list under a post and the actions on its comments. Paged loads go
 * through a DetailsOfPostModel whose LiveDataCallBack feeds handleData, which fills mCommentList,
 * the list the view reads through getCommentList. Likes, replies and deletes each build a new
 * OperateMonthSeletedModelImpl per call. Replies and deletes report success by posting a
 * PostCommentDetailEvent on RxBus. A like first posts a PostdetailListAssistEvent, which
 * receiveEvent applies to the matching row when it is passed one. Every async callback checks
 * isViewFinished first.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.thread_comments_list;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.event.PostdetailListAssistEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.event.RvPostDetailMoveEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.event.StopRvScrollEvent;
import com.brarerio.vgmap.activitys.special_topic.month_selected.model.DetailsOfPostModel;
import com.brarerio.vgmap.activitys.special_topic.month_selected.model.DetailsOfPostModelImpl;
import com.brarerio.vgmap.activitys.special_topic.month_selected.model.OperateMonthSeletedModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.ForumsPostDetailEvent;
import com.brarerio.vgmap.event.PostCommentDetailEvent;
import com.brarerio.vgmap.event.RxBus;

import java.util.ArrayList;
import java.util.List;

public class ThreadCommentListPresenter implements ThreadCommentListContract.Presenter {
    private ThreadCommentListContract.View mView;
    /**
     * Owned here and changed only by handleData and receiveEvent; getCommentList hands out this
     * same list, so callers share it rather than a copy.
     */
    private List<ForumsPostDetailBean.CommenListBean> mCommentList = new ArrayList<> ();
    /**
     * Last page bean given to handleData, null until the first load arrives.
     */
    private ForumsPostDetailBean detailBean;
    private DetailsOfPostModel detailModel;
    private DetailsOfPostModelImpl.LiveDataCallBack callBack;


    public ThreadCommentListPresenter(ThreadCommentListContract.View view){
        this.mView = view;
        this.mView.setPresenter(this);
        // The callback must exist before the model is built, because the model receives the
        // callback reference in its constructor; swapping these two lines would hand it null.
        initForumsCallBack();

        detailModel = new DetailsOfPostModelImpl(mView.getPostId (),mView,callBack);
    }

    @Override
    public void start() {

    }

    @Override
    public void clickZan(String detailId, String state,String toUid,int position) {
        // Guests are sent to login and users for whom isSaleIdenty is true only get a toast;
        // neither reaches the request below.
        if (!UserRepository.getInstance ().userIsLogin ()){
            LoginActivity.start (((Fragment) mView).getContext ());
            return;
        }
        if (UserRepository.getInstance ().isSaleIdenty ()){
            mView.toastMsg ("销售身份无法操作");
            return;
        }
        // A request goes out only when state is "00"; any other state does nothing.
        if (TextUtils.equals (state,"00")){
            // The row changes before the server answers: receiveEvent sets its praiseStatus to
            // "01" and adds one to praiseCount, so a count of 4 shows 5 at once; the request's
            // result does not touch the row.
            RxBus.getInstance ().post (new PostdetailListAssistEvent (detailId,"01"));
            OperateMonthSeletedModelImpl model = new OperateMonthSeletedModelImpl ();
            model.assistCommentOperate (detailId, "00", toUid, new BaseCallback<BaseResponseBean> () {
                @Override
                public void onSucceed(BaseResponseBean baseResponseBean) {
                    if (mView.isViewFinished ()){
                        return;
                    }
                }

                @Override
                public void onError(String msg) {
                    if (!mView.isViewFinished ()){
                        mView.toastMsg (msg);
                    }
                }
            });
        }
    }

    @Override
    public void detailListRefresh(String sortType, String pageId, String id) {
        // Results come back through callBack rather than a return value, and a page 1 result
        // resets the list in handleData.
        detailModel.loadPostDetailData (id,sortType,pageId);
    }

    @Override
    public void detailListLoarMore(String sortType, String pageId, String id) {
        // Uses the same callBack; the page number in the reply, not which method was called,
        // decides whether handleData resets or appends.
        detailModel.loadPostDetailMoreData (id,sortType,pageId);
    }

    @Override
    public void commentPostOrDiscussitem(String topicId, String commentId, String replyId, String content,String atUid, String picJson) {
        if (!UserRepository.getInstance ().userIsLogin ()){
            // This path casts the view to Fragment, as clickZan does; the cast throws unless the
            // view really is of that type.
            LoginActivity.start (((Fragment) mView).getContext ());
            return;
        }

        // Null or empty content does nothing and shows no message.
        if (!TextUtils.isEmpty (content)){
            OperateMonthSeletedModelImpl model = new OperateMonthSeletedModelImpl ();
            model.commentPostDetail (topicId, commentId, replyId, content, atUid, picJson, new BaseCallback<BaseResponseBean> () {
                @Override
                public void onSucceed(BaseResponseBean baseResponseBean) {
                    if (!mView.isViewFinished ()){
                       mView.toastMsg ("回复成功");
                       // mCommentList is not changed here; the posted PostCommentDetailEvent is
                       // the only signal that a reply went through.
                       RxBus.getInstance ().post (new PostCommentDetailEvent ());
                    }
                }

                @Override
                public void onError(String msg) {
                    if (!mView.isViewFinished ()){
                        mView.toastMsg (msg);
                    }
                }
            });
        }


    }

    @Override
    public void clickCommentListItemreply(ForumsPostDetailBean.CommenListBean commenListBean) {

        if (!UserRepository.getInstance ().userIsLogin ()){
            // Casts to ThreadCommentListFragment rather than Fragment, so this path needs the view
            // to be that class.
            LoginActivity.start (((ThreadCommentListFragment) mView).getContext ());
            return;
        }

        if (UserRepository.getInstance ().isSaleIdenty ()){
            mView.toastMsg ("销售身份无法操作");
            return;
        }
        // The reply dialog opens only after both checks pass.
        mView.showCommentReplyDialog (commenListBean);
    }

    @Override
    public void itemLongClickDelete(ForumsPostDetailBean.CommenListBean commentBean, int position) {
        // Both checks fail silently: a guest, or a comment whose canDelete is false, simply gets
        // no dialog.
        if (!UserRepository.getInstance ().userIsLogin ()){
            return;
        }

        if (!commentBean.canDelete ()){
            return;
        }


        String content = "删除评论后,评论下的所有回复都会被删除";
        // Passes the comment's own id; the reply variant below passes the reply's id with the same
        // position.
        mView.showDeleteItemReplyDialog (commentBean.commentId,position,content);
    }

    @Override
    public void replyItemLongClickDelete(ForumsPostDetailBean.CommenListBean commentBean, ForumsPostDetailBean.CommenListBean.ReplyListBean replyBean, int position) {
        if (!UserRepository.getInstance ().userIsLogin ()){
            return;
        }

        // A reply can be deleted when its parent comment is deletable or when the reply's uid
        // matches the logged-in user; nothing is shown only when both fail.
        if (!commentBean.canDelete () && !TextUtils.equals (replyBean.uid, UserRepository.getInstance ().getUid ())){
            return;
        }

        String content = "确认删除此条回复吗？";
        mView.showDeleteItemReplyDialog (replyBean.commentId,position,content);

    }

    @Override
    public void deleteItemComment(String id,int position) {
        // Success only toasts and posts PostCommentDetailEvent; mCommentList is left as it is.
        OperateMonthSeletedModelImpl model = new OperateMonthSeletedModelImpl ();
        model.deleteMonthComment (id, new BaseCallback<BaseResponseBean> () {
            @Override
            public void onSucceed(BaseResponseBean baseResponseBean) {
                if (!mView.isViewFinished ()){
                    mView.toastMsg ("删除成功");
                    RxBus.getInstance ().post (new PostCommentDetailEvent ());
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinished ()){
                    mView.toastMsg (msg);
                }
            }
        });
    }

    @Override
    public List<ForumsPostDetailBean.CommenListBean> getCommentList() {
        // Returns the live list, so anything changed through it changes what handleData and
        // receiveEvent work on.
        return mCommentList;
    }

    @Override
    public ForumsPostDetailBean getPostDetailBean() {
        // Null before the first load; afterwards the latest page loaded, not only page 1.
        return detailBean;
    }

    @Override
    public void receiveEvent(Object object) {
        // Dispatches on the event's type; any other type is ignored.
        if (object instanceof StopRvScrollEvent){
            mView.stopRecyclerview ();
        }else if (object instanceof RvPostDetailMoveEvent){
            mView.moveRecyclerviewToTop ();
        }else if (object instanceof PostdetailListAssistEvent){
            String commentId = ((PostdetailListAssistEvent) object).getCommentId ();
            String state = ((PostdetailListAssistEvent) object).getAssistStatus ();
            // Linear search by commentId: only the first matching row is updated and notified, and
            // praiseCount goes up by one whatever the new state is; with no match nothing changes.
            for (int i = 0; i < getCommentList ().size (); i++) {
                if (TextUtils.equals (commentId,getCommentList ().get (i).commentId)){
                    getCommentList ().get (i).praiseStatus = state;
                    getCommentList ().get (i).praiseCount++;
                    mView.adapterNotifyItemChange (i);
                    return;
                }
            }
        }
    }

    /**
     * 初始化论坛详情的数据回调
     */
    private void initForumsCallBack(){
        callBack = new DetailsOfPostModelImpl.LiveDataCallBack () {
            @Override
            public void dataOnChangeCallBack(ForumsPostDetailBean detailBean) {
                // Results that arrive after the view is gone are dropped; otherwise finishLoadMore
                // runs for every page before the data is merged.
                if (mView.isViewFinished ()){
                    return;
                }
                mView.finishLoadMore ();
                handleData (detailBean);
            }

            @Override
            public void noMoreDataCallBack() {
                if (mView.isViewFinished ()){
                    return;
                }
                mView.finishLoadMore ();
                // This is the only place load more is switched off; handleData turns it on again
                // for a first page when there is more than one page.
                mView.setEnableLoarMore (false);
            }

            @Override
            public void errorLoadCallBack(String value) {
                if (mView.isViewFinished ()){
                    return;
                }
                mView.toastMsg (value);
                if (!TextUtils.isEmpty (value)){
                    if (value.contains("删除")){
                        // A load error whose message contains the word for deletion closes the
                        // screen, but only when getSortType returns "00"; any other error only
                        // toasts.
                        if (TextUtils.equals (mView.getSortType (),"00")){
                            mView.finisheActivity ();
                        }
                    }
                }
            }
        };
    }

    /**
     * The event is posted on every page, but the list is rebuilt only for page 1. Later pages
     * append their comments to the list.
     */
    private void handleData(ForumsPostDetailBean bean){
        // Stored first, so getPostDetailBean matches the page just posted.
        detailBean = bean;
        RxBus.getInstance ().post (new ForumsPostDetailEvent (bean));
        // Example: with totalPages 3, page 1 clears the list and enables load more, then pages 2
        // and 3 append; with totalPages 1, load more is left as it was.
        if (bean.pager.currentPage == 1){
            mCommentList.clear ();
            if (bean.pager.totalPages > 1){
                mView.setEnableLoarMore (true);
            }
            //获取到数据并且是第一页，清楚list之后做处理

            if (bean.list == null || bean.list.size() == 0){
                //没有数据,无评论页面
                mView.setNodataView ();
            }else {
                //有数据,进行加载
                mCommentList.addAll (bean.list);
                mView.adapterNotifyChange ();
            }
        }else if (bean.list != null && bean.list.size() > 0){
            // An empty later page appends nothing and leaves the view untouched; stopping further
            // loads is left to noMoreDataCallBack.
            mCommentList.addAll (bean.list);
            mView.adapterNotifyChange ();
        }
    }
}
