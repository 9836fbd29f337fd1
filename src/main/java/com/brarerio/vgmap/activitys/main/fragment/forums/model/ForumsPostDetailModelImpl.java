/*
 * Loads a paged post-detail list through a BaseListLiveDataSource with caching off, and passes
 * data, end-of-list and error events to an optional LiveDataCallBack. All requests share one
 * parameter map. The constructor fixes postId, and uid is added while the user is logged in. Each
 * load call then merges its filters into the map before starting the data source, which reads the
 * map through getRequestParams. The view passed to the constructor must also be a LifecycleOwner,
 * because it is cast to observe the list LiveData.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.model;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;

import java.util.HashMap;
import java.util.Map;

public class ForumsPostDetailModelImpl implements ForumsPostDetailModel {

    private BaseListLiveDataSource<ForumsPostDetailBean> mDataSource;

    /**
     * Keeps its values across refresh and load-more calls, so parameters accumulate over time.
     * Keys are overwritten but never cleared.
     */
    private Map<String, String> mParamMap = new HashMap<>();

    public ForumsPostDetailModelImpl(String postId, BaseView view, final LiveDataCallBack callback) {
        mDataSource = new BaseListLiveDataSource<ForumsPostDetailBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapForumsPostDetail";
            }

            @Override
            protected String getCacheKey() {
                return getRequestUrl();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // uid is put only when the user is logged in. A uid from an earlier logged-in
                // request stays in the map after logout.
                if (UserRepository.getInstance().userIsLogin()) {
                    mParamMap.put("uid", UserRepository.getInstance().getUid());
                }
                mParamMap.put("postId", postId);
                return mParamMap;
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

        // Changes reach the callback only while the view's lifecycle is active. Passing a view
        // that is not a LifecycleOwner fails at this cast.
        mDataSource.getListLiveData().observe(((LifecycleOwner) view), new Observer<ForumsPostDetailBean>() {
            @Override
            public void onChanged(@Nullable ForumsPostDetailBean postDetailBean) {
                if (callback != null) {
                    callback.dataOnChangeCallBack(postDetailBean);
                }
            }
        });
    }

    @Override
    public void loadPostDetailData(String type, String sortType, String readType, String commentId) {
        // type, sortType and commentId are skipped when empty, so their earlier values carry over.
        // For example, refresh with type "A" followed by a load-more with an empty type still
        // requests type "A". readType, by contrast, is always overwritten, even with null.
        if (!TextUtils.isEmpty(type)) {
            mParamMap.put("type", type);
        }
        if (!TextUtils.isEmpty(sortType)) {
            mParamMap.put("sortType", sortType);
        }
        mParamMap.put("readType", readType);
        if (!TextUtils.isEmpty(commentId)) {
            mParamMap.put("commentId", commentId);
        }
        mDataSource.onPullToRefresh();
    }

    @Override
    public void loadPostDetailMoreData(String type, String sortType, String readType, String commentId) {
        // This follows the same merge rules as loadPostDetailData, then requests the next page
        // through onPullToLoadMore instead of a refresh.
        if (!TextUtils.isEmpty(type)) {
            mParamMap.put("type", type);
        }
        if (!TextUtils.isEmpty(sortType)) {
            mParamMap.put("sortType", sortType);
        }
        mParamMap.put("readType", readType);
        if (!TextUtils.isEmpty(commentId)) {
            mParamMap.put("commentId", commentId);
        }
        mDataSource.onPullToLoadMore();
    }

    public interface LiveDataCallBack {
        /**
         * 数据更改回调
         */
        void dataOnChangeCallBack(ForumsPostDetailBean bean);

        void noMoreDataCallBack();

        void errorLoadCallBack(String message);
    }
}
