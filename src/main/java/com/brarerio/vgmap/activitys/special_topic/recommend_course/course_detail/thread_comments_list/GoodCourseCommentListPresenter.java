/*
 * Drives the course comment list. It owns the comment list and the last post detail, asks the
 * model to load or page comments, and sends praise, reply and delete requests. Loaded pages come
 * back through a callback object that merges each page into the shared list and tells the view to
 * redraw. Praises update the list through a bus event that the view forwards back to receiveEvent.
 * Each async result that touches the view first checks whether the view is finished.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.thread_comments_list;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.event.PostdetailListAssistEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.event.RvPostDetailMoveEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.event.StopRvScrollEvent;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.model.GoodCourseOfPostModel;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.model.GoodCourseOfPostModelImpl;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.model.OperateGoodCourseModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.ForumsPostDetailEvent;
import com.brarerio.vgmap.event.PostCommentDetailEvent;
import com.brarerio.vgmap.event.RxBus;

import java.util.ArrayList;
import java.util.List;

public class GoodCourseCommentListPresenter implements GoodCourseCommentListContract.Presenter {

    private GoodCourseCommentListContract.View mView;
    private GoodCourseOfPostModel detailModel;
    /**
     * The single list instance shared with the adapter through getCommentList; it is cleared and
     * refilled but never replaced.
     */
    private List<ForumsPostDetailBean.CommenListBean> mCommentList = new ArrayList<>();
    private GoodCourseOfPostModelImpl.LiveDataCallBack callBack;
    /**
     * Set on each successful load; null until the first one.
     */
    private ForumsPostDetailBean detailBean;

    public GoodCourseCommentListPresenter(GoodCourseCommentListContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // The callback must exist before the model is built, because the model receives the
        // callBack field's current value, and swapping these lines would hand it null.
        initForumsCallBack();
        detailModel = new GoodCourseOfPostModelImpl(mView.getPostId(), mView,callBack);
    }

    @Override
    public void start() {

    }

    @Override
    public void clickZan(final String commentId, String praiseStatus, String userId, final int position) {
        // A user who is not logged in is sent to the login screen, and a sales account only gets a
        // toast; neither case sends a request.
        if (!UserRepository.getInstance().userIsLogin()){
            LoginActivity.start(((Fragment)mView).getContext());
        }else if(UserRepository.getInstance().isSaleIdenty()){
            mView.toastMsg("销售身份无法操作");
        }else {
            // Only a comment whose current status is "00" is praised. The list event is posted
            // before the request, so the count updates at once. For example, a comment at 5
            // praises shows 6 right away.
            if (TextUtils.equals(praiseStatus, "00")) {
                //更新列表数据
                RxBus.getInstance().post(new PostdetailListAssistEvent(commentId,"01"));
                // Sends "00" along with the comment author's uid; on error only the message is
                // toasted.
                new OperateGoodCourseModelImpl().assistCommentOperate(commentId, "00", userId, new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean bean) {
                        if (mView.isViewFinished()){

                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (!mView.isViewFinished()){
                            mView.toastMsg(msg);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void detailListRefresh(String postId, String orderType, String sortType) {
        // The model takes the third argument first, so with the fragment's calls it receives the
        // list type, the sort type, then the order value.
        detailModel.loadPostDetailData(sortType, postId, orderType);
    }

    @Override
    public void detailListLoarMore(String postId, String orderType, String sortType) {
        detailModel.loadPostDetailMoreData(sortType, postId, orderType);
    }

    @Override
    public void commentPostOrDiscussitem(String postId, String commentId, String mUserId, String content, String addressId, String flag) {
        if (!UserRepository.getInstance().userIsLogin()){
            LoginActivity.start(((Fragment) mView).getContext());
        }else {
            // Empty content sends nothing. On success a PostCommentDetailEvent is posted, which
            // this presenter's receiveEvent ignores.
            if (!TextUtils.isEmpty(content)) {
                new OperateGoodCourseModelImpl().commentPostDetail(postId, commentId, mUserId, content, addressId, flag, new BaseCallback<BaseResponseBean>() {
                    @Override
                    public void onSucceed(BaseResponseBean bean) {
                        if (!mView.isViewFinished()){
                            mView.toastMsg("回复成功");
                            RxBus.getInstance().post(new PostCommentDetailEvent());
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (!mView.isViewFinished()){
                            mView.toastMsg(msg);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void clickCommentListItemreply(ForumsPostDetailBean.CommenListBean bean) {
        if (!UserRepository.getInstance().userIsLogin()){
            LoginActivity.start(((GoodCourseCommentListFragment) mView).getContext());
        }else if(UserRepository.getInstance().isSaleIdenty()){
            mView.toastMsg("销售身份无法操作");
        }else {
            mView.showCommentReplyDialog(bean);
        }
    }

    @Override
    public void deleteItemComment(String commentId) {
        // Called from the fragment's confirm dialog, which the fragment shows only for deletable
        // items.
        new OperateGoodCourseModelImpl().deleteMonthComment(commentId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (!mView.isViewFinished()){
                    mView.toastMsg("删除成功");
                    RxBus.getInstance().post(new PostCommentDetailEvent());
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinished()){
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public List<ForumsPostDetailBean.CommenListBean> getCommentList() {
        return mCommentList;
    }

    @Override
    public ForumsPostDetailBean getPostDetailBean() {
        return detailBean;
    }

    @Override
    public void receiveEvent(Object o) {
        // Events of any other type are ignored, including the ones this presenter posts itself.
        if (o instanceof StopRvScrollEvent){
            mView.stopRecyclerview();
        }else if (o instanceof RvPostDetailMoveEvent){
            mView.moveRecyclerviewToTop();
        }else if (o instanceof PostdetailListAssistEvent){
            String commentId = ((PostdetailListAssistEvent) o).getCommentId();
            String status = ((PostdetailListAssistEvent) o).getAssistStatus();
            // Finds the first comment with the event's id, sets its status and adds one to its
            // count whatever the old status was, then redraws only that row. For example, a praise
            // event for the comment at index 3 with 5 praises makes the count 6 and refreshes row
            // 3.
            for (int i = 0; i < getCommentList().size(); i++) {
                ForumsPostDetailBean.CommenListBean bean = getCommentList().get(i);
                if (TextUtils.equals(commentId,bean.commentId)){
                    bean.praiseStatus = status;
                    bean.praiseCount = bean.praiseCount + 1;
                    mView.adapterNotifyItemChange(i);
                    break;
                }
            }
        }
    }

    private void initForumsCallBack(){
        callBack = new GoodCourseOfPostModelImpl.LiveDataCallBack() {
            @Override
            public void dataOnChangeCallBack(ForumsPostDetailBean bean) {
                if (!mView.isViewFinished()){
                    // Every data callback ends the load-more, so a pending page request is closed
                    // on refresh and paging alike.
                    mView.finishLoadMore();
                    handleData(bean);
                }
            }

            @Override
            public void noMoreDataCallBack() {
                if (!mView.isViewFinished()){
                    mView.finishLoadMore();
                    // Last page reached: load-more stays off until a first page with more than one
                    // total page turns it back on.
                    mView.setEnableLoarMore(false);
                }
            }

            @Override
            public void errorLoadCallBack(String msg) {
                if (!mView.isViewFinished()){
                    mView.toastMsg(msg);
                    // An error whose text contains 删除 while the sort type is "00" closes the host
                    // activity; any other error is only toasted.
                    if (!TextUtils.isEmpty(msg) && msg.contains("删除") && TextUtils.equals(mView.getSortType(),"00")){
                        mView.finisheActivity();
                    }
                }
            }
        };
    }

    private void handleData(ForumsPostDetailBean bean) {

        // Stored before any view call, because adapterNotifyChange reads the post author from it.
        detailBean = bean;

        // Every loaded page is posted with the full detail bean, first and later pages alike.
        RxBus.getInstance().post(new ForumsPostDetailEvent(bean));

        // Page 1 replaces the list and later pages append to it. For example, with totalPages 3,
        // page 1 with 10 comments leaves 10 and enables load-more, and page 2 with 10 more makes
        // 20. An empty first page shows the no-data view, an empty later page still redraws, and a
        // null later list changes nothing.
        if (bean.pager.currentPage == 1) {

            mCommentList.clear();

            if (bean.pager.totalPages > 1) {
                mView.setEnableLoarMore(true);
            }

            if (bean.list != null && bean.list.size() != 0){
                mCommentList.addAll(bean.list);
                mView.adapterNotifyChange();
            }else {
                mView.setNodataView();
            }
        } else if (bean.list != null) {
            mCommentList.addAll(bean.list);
            mView.adapterNotifyChange();
        }
    }
}
