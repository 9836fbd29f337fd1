/*
 * Loads a paged comment-detail list through a BaseListLiveDataSource with caching turned off, and
 * passes data, end-of-list and error events to an optional LiveDataCallBack. One parameter map is
 * shared by all calls. The refresh and load-more methods write tocoId and sortType into it, then
 * start the data source, which reads the map back through getRequestParams. The constructor casts
 * the view to LifecycleOwner to observe the list LiveData, so the view must implement it.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.model;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;

import java.util.HashMap;
import java.util.Map;

public class ForumsPostCommentModelImpl implements ForumsPostCommentModel {

    private BaseListLiveDataSource<CommentDetailBean> mDataSource;

    /**
     * Entries stay between requests and are only overwritten, never removed. A tocoId or uid set
     * once keeps being sent on later pages.
     */
    private Map<String, String> mCommentMap = new HashMap<>();

    public ForumsPostCommentModelImpl(String commentId, BaseView view, final LiveDataCallBack callback) {
        mDataSource = new BaseListLiveDataSource<CommentDetailBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapForumsPostCommentDetail";
            }

            @Override
            protected String getCacheKey() {
                return getRequestUrl();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // uid is added only while the user is logged in. It is not removed after logout,
                // so an earlier uid stays in the map.
                if (UserRepository.getInstance().userIsLogin()) {
                    mCommentMap.put("uid", UserRepository.getInstance().getUid());
                }
                mCommentMap.put("commentId", commentId);
                return mCommentMap;
            }
        };
        mDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (callback != null) {
                    callback.noMoreDataCallBack();
                }
            }

            @Override
            public void onLoadError(String message) {
                if (callback != null) {
                    callback.errorLoadCallBack(message);
                }
            }
        });

        // The observer is bound to the view's lifecycle, so LiveData delivers changes only while
        // that owner is active. A view that is not a LifecycleOwner makes this cast throw a
        // ClassCastException.
        mDataSource.getListLiveData().observe(((LifecycleOwner) view), new Observer<CommentDetailBean>() {
            @Override
            public void onChanged(@Nullable CommentDetailBean commentDetailBeans) {
                if (callback != null) {
                    callback.dataOnChangeCallBack(commentDetailBeans);
                }
            }
        });
    }

    @Override
    public void forumsCommentDetailRefresh(String tocoId, String sortType) {
        // An empty tocoId leaves any earlier value in place. sortType is written every time, even
        // when it is null or empty.
        if (!TextUtils.isEmpty(tocoId)) {
            mCommentMap.put("tocoId", tocoId);
        }
        mCommentMap.put("sortType", sortType);
        mDataSource.onPullToRefresh();
    }

    @Override
    public void forumsCommentDetailLoadMore(String tocoId, String sortType) {
        // This is the same parameter rule as refresh, but onPullToLoadMore asks the data source
        // for the next page instead of reloading.
        if (!TextUtils.isEmpty(tocoId)) {
            mCommentMap.put("tocoId", tocoId);
        }
        mCommentMap.put("sortType", sortType);
        mDataSource.onPullToLoadMore();
    }

    public interface LiveDataCallBack {
        /**
         * 数据更改回调
         */
        void dataOnChangeCallBack(CommentDetailBean bean);

        void noMoreDataCallBack();

        void errorLoadCallBack(String message);
    }
}
