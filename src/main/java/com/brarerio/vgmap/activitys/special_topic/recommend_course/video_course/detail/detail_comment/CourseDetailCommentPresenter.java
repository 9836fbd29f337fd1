/*
 * Drives a video course's comment list and the actions taken on its comments, connecting a view to
 * a paged list source. start() builds a non-cached list source that asks
 * code/appMapGoodLessonCommentList for the view's lid (sent as glid) with sortType "02". It also
 * routes the source's end-of-list and error signals to the view, then loads the first page.
 * Posting a comment or reply, and deleting one, each use a fresh OperateGoodCourseModelImpl and
 * reload the list from the first page on success, while a like changes the view before its request
 * is sent.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.detail_comment;

import android.arch.lifecycle.LiveData;
import android.text.TextUtils;

import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.model.OperateGoodCourseModelImpl;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.bean.VideoCourseCommentBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.event.VideoCourseCommentEvent;

import java.util.HashMap;
import java.util.Map;

public class CourseDetailCommentPresenter implements CourseDetailCommentContract.Presenter{

    private CourseDetailCommentContract.View mView;
    private BaseListLiveDataSource<VideoCourseCommentBean> mListDataSource;

    /**
     * The presenter registers itself with the view at construction, so the view already holds it
     * before start() is called.
     */
    public CourseDetailCommentPresenter(CourseDetailCommentContract.View view) {
        this.mView = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // The source is created here rather than in the constructor, so getCommentListliveData,
        // refreshList and loadMoreData throw a NullPointerException if they are called before
        // start().
        mListDataSource = new BaseListLiveDataSource<VideoCourseCommentBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapGoodLessonCommentList";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // A new map is built on every call, reading the lid from the view at that moment
                // rather than once at start().
                Map<String,String> map = new HashMap<>();
                map.put("glid",mView.getLid());
                map.put("sortType","02");
                return map;
            }
        };

        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // The update is skipped once the view is finished, because the page load can
                // complete after the screen has gone.
                if(!mView.isViewFinished()){
                    mView.setNoMoreData();
                }
            }

            @Override
            public void onLoadError(String msg) {
                // Load errors are shown as a toast with the source's message.
                mView.toastMsg(msg);
            }
        });

        refreshList();
    }

    @Override
    public LiveData<VideoCourseCommentBean> getCommentListliveData() {
        return mListDataSource.getListLiveData();
    }

    @Override
    public void refreshList() {
        mListDataSource.onPullToRefresh();
    }

    @Override
    public void loadMoreData() {
        mListDataSource.onPullToLoadMore();
    }

    @Override
    public void commentVideoCourse(String lid, final String userUid, final String content, final String replyUid, final String type) {
        mView.showHud();
        OperateGoodCourseModelImpl model = new OperateGoodCourseModelImpl();

        // The sixth argument is always an empty string from this presenter.
        model.commentPostDetail(lid, userUid, content, replyUid,"",type, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if(!mView.isViewFinished()){
                    mView.dismissHud();
                    // Only type "00" posts a VideoCourseCommentEvent on RxBus and shows the
                    // comment-success message; any other type shows the reply-success message.
                    // Both branches then reload the list from the first page so the new entry
                    // appears.
                    if(TextUtils.equals("00",type)){
                        //评论
                        RxBus.getInstance().post(new VideoCourseCommentEvent());
                        mView.toastMsg("评论成功");
                    }else {
                        //回复
                        mView.toastMsg("回复成功");
                    }
                    refreshList();
                }
            }

            @Override
            public void onError(String msg) {
                if(!mView.isViewFinished()){
                    mView.dismissHud();
                    mView.toastMsg(msg);
                }
            }
        });
    }

    @Override
    public void priseComment(int position, String commentId, String status, String authorId) {
        // A status of "01" does nothing at all: the view is not changed and no request is sent.
        if(TextUtils.equals(status,"01")){
            return;
        }else {
            // The view is marked before the request is sent; onSucceed adds nothing more, and
            // onError only shows the message.
            mView.parseStatusSet(position);
            OperateGoodCourseModelImpl model = new OperateGoodCourseModelImpl();
            // The operation code "00" is the same for every call made from here.
            model.assistCommentOperate(commentId, "00", authorId, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean data) {

                }

                @Override
                public void onError(String msg) {
                    if(!mView.isViewFinished()){
                        mView.toastMsg(msg);
                    }
                }
            });
        }
    }

    @Override
    public void deleteItemComment(String hid) {
        OperateGoodCourseModelImpl model = new OperateGoodCourseModelImpl();
        // On success the list reloads from the first page so the deleted comment disappears; on
        // error only the message is shown.
        model.deleteMonthComment(hid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if(!mView.isViewFinished()){
                    mView.toastMsg("删除成功");
                    refreshList();
                }
            }

            @Override
            public void onError(String msg) {
                if(!mView.isViewFinished()){
                    mView.toastMsg(msg);
                }
            }
        });
    }
}
