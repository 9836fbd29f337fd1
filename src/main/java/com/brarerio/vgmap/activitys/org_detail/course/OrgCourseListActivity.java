/*
 * Shows the course list of one organization. Setup creates the presenter, which hands itself back
 * through setPresenter, and attaches an adapter backed by mList. It then passes the organization
 * id from the launching intent to the presenter and starts the presenter. Next it observes the
 * presenter's LiveData list source and triggers the first load. Each delivered result hides the
 * loading layout and either shows the no-data view or fills the list. Tapping an item opens the
 * course detail screen with that item as an extra.
 */
package com.brarerio.vgmap.activitys.org_detail.course;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.course.adapter.CourseAdapter;
import com.brarerio.vgmap.activitys.org_detail.course.bean.OrgCourseListBean;
import com.brarerio.vgmap.activitys.org_detail.course.course_detail.CourseDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.course.course_detail.bean.recycler_item.CourseInfoItem;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.List;

public class OrgCourseListActivity extends BaseActivity implements OrgCourseListContract.View {


    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;

    private OrgCourseListContract.Presenter mPresenter;
    private CourseAdapter mAdapter;

    /**
     * This list is shared with the adapter; showCourseInfo appends each non-empty result to it.
     */
    private final List<CourseInfoItem> mList = new ArrayList<>();

    @Override
    protected String getPageName() {
        return "课程介绍列表";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_org_detail_course_list;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        // The presenter's constructor calls setPresenter, which assigns mPresenter; initData
        // depends on that having happened.
        new OrgCourseListPresenter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CourseAdapter();
        mAdapter.setFromMainBool(false);
        // The adapter reads mList directly, so changes to the list need a notify call to show on
        // screen.
        mAdapter.setListData(mList);
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CourseInfoItem>() {
            @Override
            public void onItemClick(CourseInfoItem item, int position) {
                Intent i = new Intent(OrgCourseListActivity.this, CourseDetailActivity.class);
                // The whole item travels in the intent under the key "arg_course_detail", for the
                // detail screen to read.
                i.putExtra("arg_course_detail", item);
                startActivity(i);
            }
        });
    }

    private void initData() {
        // A missing extra defaults to 0, which the presenter turns into an empty id string.
        mPresenter.setRbiid(getIntent().getIntExtra("arg_rbiid", 0));
        // start() builds the data source, so getListDataSource returns null if this call is
        // skipped or moved below it.
        mPresenter.start();

        // Bound to this activity's lifecycle, so LiveData delivers results only while the activity
        // is active.
        mPresenter.getListDataSource().getListLiveData().observe(
                this,
                new Observer<OrgCourseListBean>() {
                    @Override
                    public void onChanged(@NonNull OrgCourseListBean orgCourseListBean) {
                        showCourseInfo(orgCourseListBean);
                    }
                }
        );

        // Starts the first request; results arrive through the observer above.
        mPresenter.getListDataSource().onPullToRefresh();
    }

    private void showCourseInfo(OrgCourseListBean bean) {
        // The loading layout is hidden whether or not data came back.
        rlRefresh.setVisibility(View.GONE);
        // A null or empty list shows the no-data view and leaves the title and the existing rows
        // unchanged.
        if (bean.list == null || bean.list.isEmpty()) {
            noDataView.setVisibility(View.VISIBLE);
            return;
        }
        // The title carries the count of this delivery: a result with 3 courses ends the title in
        // "· 3".
        topBar.setTitle("课程 · " + bean.list.size());
        noDataView.setVisibility(View.GONE);

        mList.addAll(bean.list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter(OrgCourseListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isViewFinishing() {
        // The presenter checks this before it shows an error toast.
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }
}
