/*
 * Loads the paged comment detail list for one comment id and passes results to a CommentCallBack.
 * The constructor creates an uncached list data source, routes its end-of-list and error events,
 * and observes its LiveData under the view's lifecycle. refreshPostComment and loadMorePostComment
 * only ask that source for the first page or the next page.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.model;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;

import java.util.HashMap;
import java.util.Map;

public class PostDetailsCommentModelImpl implements PostDetailsCommentModel {
    private BaseListLiveDataSource<CommentDetailBean> commentData;
    /**
     * Must be non-null, because every event handler below calls it without a check.
     */
    private CommentCallBack callBack;

    public PostDetailsCommentModelImpl(BaseView view, String commentId, CommentCallBack callBack) {
        this.callBack = callBack;
        commentData = new BaseListLiveDataSource<CommentDetailBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapMonthChoiceCommentDetail";
            }

            @Override
            protected String getCacheKey() {
                // Caching is off, so no cache key is given.
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // A fresh map is built for each request, so only commentId is sent and nothing
                // carries over between loads.
                Map<String, String> params = new HashMap<>();
                params.put("commentId", commentId);
                return params;
            }
        };

        commentData.setListLoadStatusListener(new IListLoadStatusListener() {

            @Override
            public void onListNoMoreData() {
                PostDetailsCommentModelImpl.this.callBack.noMoreCallBack();
            }

            @Override
            public void onLoadError(String error) {
                PostDetailsCommentModelImpl.this.callBack.errorCallBack(error);
            }
        });
        // view must implement LifecycleOwner for this cast. Changes reach the callback only while
        // that owner is active, and the observer is removed when it is destroyed.
        commentData.getListLiveData().observe((LifecycleOwner) view, new Observer<CommentDetailBean>() {
            @Override
            public void onChanged(@Nullable CommentDetailBean commentDetailBean) {
                // The value may be null, as @Nullable marks, and is passed on unchanged.
                PostDetailsCommentModelImpl.this.callBack.commentDataCallBack(commentDetailBean);
            }
        });
    }

    @Override
    public void refreshPostComment() {
        commentData.onPullToRefresh();
    }

    @Override
    public void loadMorePostComment() {
        commentData.onPullToLoadMore();
    }

    public interface CommentCallBack {
        void errorCallBack(String error);

        void noMoreCallBack();

        void commentDataCallBack(CommentDetailBean detailBean);
    }
}
