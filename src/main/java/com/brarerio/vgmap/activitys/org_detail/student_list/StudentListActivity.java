/*
 * Screen that shows the students for the rbiid it was started with as a three-column grid and
 * opens StudentDetailActivity when a cell is tapped. initViews3 first builds the grid and adapter.
 * It then creates StudentListPresenter, gives it the arg_rbiid extra, starts it, observes its list
 * LiveData and triggers a pull-to-refresh load. Each StudentListBean delivered gets default names
 * for unnamed students and is appended to mList.
 */
package com.brarerio.vgmap.activitys.org_detail.student_list;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.bean.StudentListBean;
import com.brarerio.vgmap.activitys.org_detail.student_detail.StudentDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.student_detail.student_mienlist.adapter.StudentMienDetailListAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/***
 * 学员风采列表
 */
public class StudentListActivity extends BaseActivity implements StudentListContract.View {

    /**
     * Handed to the adapter in initView; showListInfo appends to it and then notifies the adapter.
     */
    private final List<StudentListBean.ListBean> mList = new ArrayList<>();
    @BindView(R.id.recycler_student)
    RecyclerView recyclerView;
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;


    private StudentMienDetailListAdapter mAdapter;
    private StudentListContract.Presenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_student_list;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // initView has to run before initData, because the LiveData observer calls showListInfo,
        // which uses mAdapter.
        initView();
        initData();
    }

    private void initView() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new StudentMienDetailListAdapter();
        mAdapter.setListData(mList);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every cell gets 5dp on the left and right and 8dp on top and bottom.
                // Neighbouring cells are therefore 10dp apart horizontally and 16dp apart
                // vertically.
                outRect.left = ViewUtils.dp2px(MyApplication.getContext(), 5f);
                outRect.right = ViewUtils.dp2px(MyApplication.getContext(), 5f);
                outRect.top = ViewUtils.dp2px(MyApplication.getContext(), 8f);
                outRect.bottom = ViewUtils.dp2px(MyApplication.getContext(), 8f);
            }
        });

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<StudentListBean.ListBean>() {
            @Override
            public void onItemClick(StudentListBean.ListBean data, int position) {
                //点击跳转到详情页面
                 Intent it = new Intent(MyApplication.getContext(), StudentDetailActivity.class);
                 // orgname is forwarded unchanged from this screen's intent, and the tapped entry
                 // is serialized with Gson under args_student_detail.
                 it.putExtra("orgname",getIntent().getStringExtra("orgname"));
                 // bean传递 将ListBean序列化成字符串
                 it.putExtra("args_student_detail", new Gson().toJson(data));
                 startActivity(it);
            }
        });

    }

    private void initData() {
        mPresenter = new StudentListPresenter(this);
        // A missing extra yields 0, which the presenter turns into an empty rbiid parameter.
        mPresenter.setRbiid(getIntent().getIntExtra("arg_rbiid", 0));
        // start must run before getListDataSource is called, because the presenter creates the
        // data source only in start; called earlier, the next line would get null.
        mPresenter.start();
        mPresenter.getListDataSource().getListLiveData().observe(this, new Observer<StudentListBean>() {
            @Override
            public void onChanged(@NonNull StudentListBean studentListBean) {
                showListInfo(studentListBean);

            }
        });
        mPresenter.getListDataSource().onPullToRefresh();
    }

    private void showListInfo(StudentListBean studentListBean) {
        // A null or empty list returns early, so the refresh view stays visible and nothing is
        // appended.
        if (studentListBean.list == null || studentListBean.list.isEmpty()) {
            return;
        } else {

            //名字为学员+编号
            int name = 1;
            for (int i = 0; i < studentListBean.list.size(); i++) {
                if (TextUtils.isEmpty(studentListBean.list.get(i).name)) {
                    studentListBean.list.get(i).defaultName="学员"+name;
                    name++;
                }
            }

            llRefresh.setVisibility(View.GONE);
            // Results are appended rather than replacing what is there, so each delivery adds rows
            // to the ones already shown.
            mList.addAll(studentListBean.list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPresenter(StudentListContract.Presenter presenter) {
        // The StudentListPresenter constructor calls this, so mPresenter already holds the same
        // object before the assignment in initData.
        this.mPresenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        // The presenter checks this before toasting load errors.
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void setLoadMoreFinished() {

    }
}
