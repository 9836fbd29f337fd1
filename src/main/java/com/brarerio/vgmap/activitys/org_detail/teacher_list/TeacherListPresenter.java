/*
 * Supplies the teacher list of one organization through a paged LiveData source. The constructor
 * links itself to the view. start() builds a non-cacheable source for the teacher-list endpoint
 * whose only parameter is the view's rbiid. The presenter also turns no-more-data and load errors
 * into load-more calls on the view. getListDataSource returns null until start() has run.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_list;

import com.brarerio.vgmap.activitys.org_detail.teacher_list.bean.OrgTeacherListBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;

import java.util.HashMap;
import java.util.Map;

public class TeacherListPresenter implements TeacherListContract.Presenter {
    private TeacherListContract.View mView;

    private BaseListLiveDataSource<OrgTeacherListBean> mListDataSource;

    public TeacherListPresenter(TeacherListContract.View view) {
        mView = view;
        mView.setPresenter(TeacherListPresenter.this);
    }

    @Override
    public void start() {
        initData();
    }

    private void initData() {
        mListDataSource = new BaseListLiveDataSource<OrgTeacherListBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapOrgTeacherlist";
            }

            @Override
            protected String getCacheKey() {
                // A null key goes with isCacheable returning false.
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> params = new HashMap<>();
                // The id is read from the view on each request, so an absent id is sent as "".
                params.put("rbiid", mView.getRbiid());
                return params;
            }
        };
        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // View calls are skipped once the activity is finishing.
                if (!mView.isViewFinished()) {
                    mView.refreshLayoutFinishLoadMore();
                    mView.refreshLayoutEnableLoadMore(false);
                }
            }

            @Override
            public void onLoadError(String errorMsg) {
                // The error text is not passed on; an error ends load-more just like reaching the
                // last page.
                if (!mView.isViewFinished()) {
                    mView.refreshLayoutFinishLoadMore();
                    mView.refreshLayoutEnableLoadMore(false);
                }
            }
        });
    }

    @Override
    public BaseListLiveDataSource<OrgTeacherListBean> getListDataSource() {
        return mListDataSource;
    }

}
