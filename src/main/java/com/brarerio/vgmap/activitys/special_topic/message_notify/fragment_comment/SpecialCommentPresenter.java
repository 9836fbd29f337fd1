/*
 * Loads the topic's comment notifications page by page and sends replies from that screen. The
 * constructor registers with the view and configures a list data source that posts to a fixed path
 * with the topic id and auth id. It observes the source's LiveData with the view as lifecycle
 * owner, so the view must be a LifecycleOwner. handleData picks a preview picture for each item on
 * a delivered page, fills commentList, and tells the view to redraw or show the empty state. The
 * three send methods post a reply and, on success, publish a PostCommentDetailEvent on RxBus.
 */
package com.brarerio.vgmap.activitys.special_topic.message_notify.fragment_comment;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.model.TeacherDetailActivityModelImp;
import com.brarerio.vgmap.activitys.special_topic.message_notify.bean.SpecialMsgCommentBean;
import com.brarerio.vgmap.activitys.special_topic.month_selected.model.OperateMonthSeletedModelImpl;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.model.OperateGoodCourseModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.PostCommentDetailEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialCommentPresenter implements SpecialCommentCotract.Presenter {

    private SpecialCommentCotract.View mView;
    private BaseListLiveDataSource<SpecialMsgCommentBean> commentData;

    /**
     * Owned here and given to the view's adapter through getCommentList; handleData clears it on
     * page 1 and appends to it on later pages.
     */
    private List<SpecialMsgCommentBean.ListBean> commentList = new ArrayList<>();

    public SpecialCommentPresenter(SpecialCommentCotract.View view){
        this.mView = view;
        // Registering first lets the view call into this presenter as soon as the constructor
        // returns.
        this.mView.setPresenter(this);
        commentData = new BaseListLiveDataSource<SpecialMsgCommentBean>() {


            @Override
            protected boolean isCacheable() {
                // Caching is off, so getCacheKey can return null.
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapStComInteractionList";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // authId is added only for logged-in users; stid is read from the view on every
                // request.
                Map<String,String> map = new HashMap<>();
                if(UserRepository.getInstance().userIsLogin()){
                    map.put("authId", UserRepository.getInstance().getAuthId());
                }
                map.put("stid",mView.getStid());
                return map;
            }
        };

        commentData.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Stops the spinner and disables load-more; only handleData, on a first page with
                // more pages, turns it back on.
                if(!mView.isViewFinished()) {
                    mView.finishLoadMore();
                    mView.setEnableLoadMore(false);
                }
            }

            @Override
            public void onLoadError(String msg) {
                // An error only stops the spinner and shows the message; the current list is kept.
                if(!mView.isViewFinished()) {
                    mView.finishLoadMore();
                    mView.toastMsg(msg);
                }
            }
        });

        // With the view as lifecycle owner, LiveData delivers pages only while the view is active
        // and drops the observer when it is destroyed.
        commentData.getListLiveData().observe((LifecycleOwner) mView, new Observer<SpecialMsgCommentBean>() {
            @Override
            public void onChanged(@Nullable SpecialMsgCommentBean specialMsgCommentBean) {
                handleData(specialMsgCommentBean);
            }
        });
    }

    @Override
    public void start() {

    }

    private Activity getHostActivity() {
        // For a Fragment view this is its host activity; any other view is cast to Activity
        // directly.
        return mView instanceof Fragment ? ((Fragment) mView).getActivity() : (Activity) mView;
    }

    @Override
    public void refreshData() {
        commentData.onPullToRefresh();
    }

    @Override
    public void loadMore() {
        commentData.onPullToLoadMore();
    }

    @Override
    public List<SpecialMsgCommentBean.ListBean> getCommentList() {
        return commentList;
    }

    private void handleData(SpecialMsgCommentBean bean) {

        // Example: currentPage 1 with totalPages 3 clears the list and enables load-more, and a
        // later page 2 skips this block and is appended. Page 1 with an empty list shows the empty
        // view and returns before the loop.
        if(bean.pager.currentPage==1){
            commentList.clear();
            if(bean.list==null||bean.list.size()==0){
                mView.setNoDataView();
                return;
            }else{
                if(bean.pager.totalPages>1){
                    mView.setEnableLoadMore(true);
                }
            }
        }

        for(int i= 0;i<bean.list.size();i++){
            SpecialMsgCommentBean.ListBean model = bean.list.get(i);
            // Month comments take the picture from picjson for dynamic/local items, or from
            // postcontentjson for post/imgtex items.
            if(model.isCommentMonth()){
                if(model.isDynamicOrLocalType()){
                    model.showPic = CommonUtil.getPicFromPicjson(model.picjson);
                }

                if(model.isPostOrImgtexType()){
                    model.showPic = CommonUtil.getPicFromPostJson(model.postcontentjson);
                }
            }

            // Course comments use videocover for post/imgtex items. Other types set showPic from
            // picjson through getPicFromPostJson, and only when postcontentjson yields a non-empty
            // picture.
            if(model.isCommentCource()){
                if(model.isPostOrImgtexType()){
                    model.showPic = model.videocover;
                }else {//动态
                    if(!TextUtils.isEmpty(CommonUtil.getPicFromPostJson(model.postcontentjson))){
                        model.showPic = CommonUtil.getPicFromPostJson(model.picjson);
                    }
                }
            }

            if(model.isCommentTec()){
                if(!TextUtils.isEmpty(model.tllogosurl)) {
                    model.showPic = model.tllogosurl;
                }
            }

            // Runs last, so for replies a non-empty topicjson picture replaces any value set
            // above; an empty result leaves showPic as it was.
            if(model.isReplyMonth()||model.isReplyCource()){
                if(!TextUtils.isEmpty(CommonUtil.getPicFromPicjson(model.topicjson))){
                    model.showPic = CommonUtil.getPicFromPicjson(model.topicjson);
                }
            }

        }

        // Appended only after every item's showPic is set; the view then rebinds the whole list.
        commentList.addAll(bean.list);
        mView.adapterNotify();

    }

    @Override
    public void commentPostOrDiscussitem(String commentId, String toUid, String repLyId, String commentContent, String mcidList,String commentType){
        // Logged-out users go to login, which needs the view's host Activity; empty content
        // sends nothing.
        if(!UserRepository.getInstance().userIsLogin()){
            LoginActivity.start(getHostActivity());
        }else if(!TextUtils.isEmpty(commentContent)){
            OperateMonthSeletedModelImpl operateMonthSeletedModel = new OperateMonthSeletedModelImpl();

            // Both callbacks skip the view once it is finishing; only success posts a
            // PostCommentDetailEvent on RxBus.
            operateMonthSeletedModel.commentPostDetail(commentId, toUid, repLyId, commentContent, mcidList, commentType, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean response) {
                    if(!mView.isViewFinished()){
                        mView.toastMsg("回复成功");
                        RxBus.getInstance().post(new PostCommentDetailEvent());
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

    @Override
    public void commentCourseOrDiscussitem(String commentId, String toUid, String repLyId, String commentContent, String mcidList,String commentType){
        // Same login and empty-content gates as commentPostOrDiscussitem, but the request goes
        // through the course model.
        if(!UserRepository.getInstance().userIsLogin()){
            LoginActivity.start(getHostActivity());
        }else if(!TextUtils.isEmpty(commentContent)){
            OperateGoodCourseModelImpl operateGoodCourseModel = new OperateGoodCourseModelImpl();
            operateGoodCourseModel.commentPostDetail(commentId, toUid, repLyId, commentContent, mcidList, commentType, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean response) {
                    if(!mView.isViewFinished()){
                        mView.toastMsg("回复成功");
                        RxBus.getInstance().post(new PostCommentDetailEvent());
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

    @Override
    public void addTeacherDetailComment(String tid, String pcontent){
        TeacherDetailActivityModelImp mModel = new TeacherDetailActivityModelImp();
        mModel.addTeacherDetailComment(tid, UserRepository.getInstance().getUid(),pcontent, "00", new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean response) {
                if(!mView.isViewFinished()){
                    mView.toastMsg("回复成功");
                    RxBus.getInstance().post(new PostCommentDetailEvent());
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
