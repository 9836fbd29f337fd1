/*
 * Pages through the detail data of one comment with a BaseListLiveDataSource whose only parameter
 * is a comment id. It forwards each emitted value, the end-of-list signal and load errors to a
 * CommentCallBack. The constructor does all of the wiring, so refreshPostComment and
 * loadMorePostComment only trigger loads.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.model;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;

import java.util.HashMap;
import java.util.Map;

public class GoodsCourseDetailsCommentModelImpl implements GoodsCourseDetailsCommentModel{
    private BaseListLiveDataSource<CommentDetailBean> commentData;
    public interface CommentCallBack{
        void commentDataCallBack(CommentDetailBean bean);

        void errorCallBack(String message);

        void noMoreCallBack();

    }
    private CommentCallBack callBack;
    /**
     * The view must be a LifecycleOwner because it is cast for observe, and callBack must be
     * non-null, because the listener and the observer call it directly.
     */
    public GoodsCourseDetailsCommentModelImpl(BaseView view, String commentId,CommentCallBack callBack){
        this.callBack = callBack;
        commentData = new BaseListLiveDataSource<CommentDetailBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapGoodLessonCommentDetail";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // A new map on each call with commentId as the only entry, so no parameters carry
                // over between requests.
                Map<String, String> map = new HashMap<>();
                map.put("commentId", commentId);
                return map;
            }
        };
        commentData.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                GoodsCourseDetailsCommentModelImpl.this.callBack.noMoreCallBack();
            }

            @Override
            public void onLoadError(String errormsg) {
                GoodsCourseDetailsCommentModelImpl.this.callBack.errorCallBack(errormsg);
            }
        });
        commentData.getListLiveData().observe((LifecycleOwner) view, new Observer<CommentDetailBean>() {
            @Override
            public void onChanged(@Nullable CommentDetailBean commentDetailBean) {
                GoodsCourseDetailsCommentModelImpl.this.callBack.commentDataCallBack(commentDetailBean);

            }
        });
    }

    /**
     * Triggers a reload; results arrive later through the observer registered in the constructor,
     * not through a return value.
     */
    @Override
    public void refreshPostComment() {
        commentData.onPullToRefresh();
    }

    @Override
    public void loadMorePostComment() {
        commentData.onPullToLoadMore();
    }
}
