/*
 * Builds a list data source that requests the organization course-list endpoint without caching
 * and sends the stored id as the "rbiid" parameter. Load errors are passed to the view as messages
 * unless the view is finishing. The constructor registers this presenter with its view.
 * getListDataSource returns null until start() has run. The id is read when a request is built, so
 * setRbiid takes effect for any later request.
 */
package com.brarerio.vgmap.activitys.org_detail.course;

import com.brarerio.vgmap.activitys.org_detail.course.bean.OrgCourseListBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;

import java.util.HashMap;
import java.util.Map;

public class OrgCourseListPresenter implements OrgCourseListContract.Presenter {

    private OrgCourseListContract.View mView;
    /**
     * An empty string stands for "no id" and is sent as-is in the request parameters.
     */
    private String mRbiid = "";
    private BaseListLiveDataSource<OrgCourseListBean> mListLiveDataSource;

    public OrgCourseListPresenter(OrgCourseListContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        initData();
    }

    private void initData() {
        mListLiveDataSource = new BaseListLiveDataSource<OrgCourseListBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "/code/appMapOrgCourselist";
            }

            @Override
            protected String getCacheKey() {
                // A null key goes together with isCacheable returning false.
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> map = new HashMap<>();
                // mRbiid is read here on each request, so the most recent setRbiid value is the
                // one sent.
                map.put("rbiid", mRbiid);
                return map;
            }
        };

        mListLiveDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onLoadError(String code) {
                // Skips the message if the activity is already closing.
                if (!mView.isViewFinishing()) {
                    mView.toastMsg(code);
                }
            }

            @Override
            public void onListNoMoreData() {
            }
        });
    }

    @Override
    public void setRbiid(int rbiid) {
        // Zero maps to an empty string and any other value to its decimal text, so 42 becomes
        // "42".
        mRbiid = rbiid == 0 ? "" : String.valueOf(rbiid);
    }

    @Override
    public BaseListLiveDataSource<OrgCourseListBean> getListDataSource() {
        return mListLiveDataSource;
    }
}
