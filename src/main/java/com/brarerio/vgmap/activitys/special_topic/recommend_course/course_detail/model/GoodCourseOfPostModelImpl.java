/*
 * Loads a course's post details as a paged list through a BaseListLiveDataSource and relays the
 * results to a LiveDataCallBack. The constructor fixes the request url and the glid parameter,
 * hooks up the no-more-data and error listeners, and observes the list LiveData on the view's
 * lifecycle. The two load methods write filter values into the shared parameter map and then ask
 * the source for a refresh or for the next page.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.model;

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

public class GoodCourseOfPostModelImpl implements GoodCourseOfPostModel {
    /**
     * Shared by getRequestParams and both load methods; keys are only added or overwritten, never
     * removed, so a type or sortType set by one call stays in effect when a later call passes an
     * empty value, e.g. sortType "1" followed by "" still leaves "1".
     */
    private Map<String, String> mParamMap = new HashMap<>();
    private BaseListLiveDataSource<ForumsPostDetailBean> mDataSource;

    /**
     * The view must be a LifecycleOwner because it is cast to one for observe; a null callBack is
     * allowed and drops every event.
     */
    public GoodCourseOfPostModelImpl(String glid,BaseView view, LiveDataCallBack callBack) {
        mDataSource = new BaseListLiveDataSource<ForumsPostDetailBean>() {

            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapGetPostTypeCourse";
            }

            @Override
            protected String getCacheKey() {
                return getRequestUrl();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                mParamMap.put("glid", glid);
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
            public void onLoadError(String errorMsg) {
                if (callBack != null) {
                    callBack.errorLoadCallBack(errorMsg);
                }
            }
        });
        mDataSource.getListLiveData().observe((LifecycleOwner) view, new Observer<ForumsPostDetailBean>() {
            @Override
            public void onChanged(@Nullable ForumsPostDetailBean postDetailBean) {

                if (callBack != null) {
                    callBack.dataOnChangeCallBack(postDetailBean);
                }
            }
        });

    }



    @Override
    public void loadPostDetailData(String glid,String sortType,String readType) {
        if(!TextUtils.isEmpty(glid)) {
            // The glid argument is stored under the key type, while the glid key keeps the
            // constructor's value; null or empty arguments leave any earlier type in place.
            mParamMap.put("type", glid);
        }
        if(!TextUtils.isEmpty(sortType)) {
            mParamMap.put("sortType",sortType);
        }
        // readType is stored without a check, so a null or empty value replaces the previous one,
        // unlike type and sortType.
        mParamMap.put("readType",readType);

        mDataSource.onPullToRefresh();
    }


    @Override
    public void loadPostDetailMoreData(String glid,String sortType,String readType) {
        if(!TextUtils.isEmpty(glid)) {
            mParamMap.put("type", glid);
        }
        if(!TextUtils.isEmpty(sortType)) {
            mParamMap.put("sortType",sortType);
        }
        mParamMap.put("readType",readType);
        mDataSource.onPullToLoadMore();
    }

    public interface LiveDataCallBack {


        /**
         * 获取加载之后的数据
         */
        void dataOnChangeCallBack(ForumsPostDetailBean bean);

        /**
         * 所有数据返回后的回调
         */
        void noMoreDataCallBack();

        /**
         * 网络加载出错
         * */
        void errorLoadCallBack(String errorMsg);


    }
}
