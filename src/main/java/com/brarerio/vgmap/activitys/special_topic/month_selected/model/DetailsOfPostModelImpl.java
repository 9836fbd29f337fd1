/*
 * Loads the paged detail list of one post and passes every outcome to a LiveDataCallBack. The
 * constructor builds an uncached list data source that reads its request parameters from
 * mParamMap. It then routes the source's end-of-list and error events and observes its LiveData
 * under the view's lifecycle. Each load method first writes the filter values into mParamMap, then
 * asks the source for the first page or the next page.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.model;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;

import java.util.HashMap;
import java.util.Map;

public class DetailsOfPostModelImpl implements DetailsOfPostModel {

    private BaseListLiveDataSource<ForumsPostDetailBean> mDataSource;
    /**
     * Shared by both load methods and getRequestParams. Entries are never removed, so a key
     * written by one call stays in later requests until it is overwritten.
     */
    private Map<String, String> mParamMap = new HashMap<>();

    public DetailsOfPostModelImpl(String postId, BaseView baseView, LiveDataCallBack callBack) {
        // Caching is off; the cache key would be the request url.
        mDataSource = new BaseListLiveDataSource<ForumsPostDetailBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapMonthSelectedDetail";
            }

            @Override
            protected String getCacheKey() {
                return getRequestUrl();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                mParamMap.put("postId", postId);
                return mParamMap;
            }
        };
        mDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (callBack != null) {
                    callBack.noMoreDataCallBack();
                }
            }

            @Override
            public void onLoadError(String error) {
                if (callBack != null) {
                    callBack.errorLoadCallBack(error);
                }
            }
        });
        // The view must implement LifecycleOwner or this cast throws ClassCastException. LiveData
        // then delivers changes only while that owner is active and removes the observer when it
        // is destroyed.
        mDataSource.getListLiveData().observe((LifecycleOwner) baseView, new Observer<ForumsPostDetailBean>() {
            @Override
            public void onChanged(@Nullable ForumsPostDetailBean monthSelectedBean) {
                if (callBack != null) {
                    callBack.dataOnChangeCallBack(monthSelectedBean);
                }
            }
        });
    }


    @Override
    public void loadPostDetailData(String userId, String sortType, String readType) {
        // A null or empty first argument keeps any earlier "type" value: calling with "a" and then
        // with "" still sends type=a. The same holds for sortType.
        if (!TextUtils.isEmpty(userId)) {
            mParamMap.put("type", userId);
        }
        if (!TextUtils.isEmpty(sortType)) {
            mParamMap.put("sortType", sortType);
        }
        mParamMap.put("readType", readType);
        mDataSource.onPullToRefresh();
    }

    @Override
    public void loadPostDetailMoreData(String userId, String sortType, String readType) {
        if (!TextUtils.isEmpty(userId)) {
            mParamMap.put("type", userId);
        }
        if (!TextUtils.isEmpty(sortType)) {
            mParamMap.put("sortType", sortType);
        }
        mParamMap.put("readType", readType);
        // Parameters are handled as in loadPostDetailData, but the source fetches the following
        // page instead of restarting.
        mDataSource.onPullToLoadMore();
    }

    public interface LiveDataCallBack {

        void errorLoadCallBack(String error);

        void noMoreDataCallBack();

        void dataOnChangeCallBack(ForumsPostDetailBean monthSelectedBean);
    }
}
