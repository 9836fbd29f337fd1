/*
 * Shows an organization's student list, or an employee list when the arg_iscompany extra is true.
 * The list is loaded through a cached BaseListLiveDataSource and drawn by StudentMienListAdapter
 * from the shared mRecordList. Rows can be reordered by long-press drag, deleted after a
 * confirmation, or opened in StudentMienDetailActivity for editing, and a top-bar button opens
 * that screen for adding. Reorders and deletions go to the presenter, and a delete or a RESULT_OK
 * from the detail screen reloads the first page. On back, the current order goes to the presenter
 * once more, and the count and a changed flag go back to the caller.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.adapter.StudentMienListAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.adapter.StudentMienListViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.bean.StudentListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.student_mien_detail.StudentMienDetailActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentMienActivity extends BaseActivity implements StudentMienContract.View {
    /**
     * Assigned only in setPresenter; the drag, delete and back handlers dereference it.
     */
    private StudentMienContract.Presenter mPresenter;


    @BindView(R.id.topOrgBar)
    TopBar topOrgBar;
    @BindView(R.id.tv_studentMien_sum)
    TextView tvStudentMienSum;
    @BindView(R.id.rv_student_mien)
    RecyclerView rvStudentMien;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindColor(R.color.color_107)
    int grayColor;
    private BaseListLiveDataSource<StudentListBean> baseListLiveDataSource;


    private static final int REQ_STU = 100;

    private StudentMienListAdapter mAdapter;
    private ItemTouchHelper helper;
    /**
     * Backing list shared with the adapter and the drag callback; a drag reorders it in place and
     * handleView refills it.
     */
    private List<StudentListBean.ListBean> mRecordList = new ArrayList<>();
    private KProgressHUD hud;
    private String rbiid = "";
    private String mOrgids = "";
    /**
     * Reused across requests; getRequestParams overwrites the same two keys each time.
     */
    private Map<String, String> paramMap = new HashMap<>(1);
    /**
     * Size of the latest loaded page, not a running total; it is returned to the caller as
     * info_counts.
     */
    private int allCounts = 0;
    /**
     * Position of the last row opened for editing, used to scroll back after the list reloads; it
     * is zero before any click.
     */
    private int nowScrollPosition;
    private boolean isCompany;//是否是员工
    public static final String ARG_STU_EDIT_OR_ADD = "arg_stu_edit";//增改参数
    public static final String ARG_STUDENT_BEAN = "arg_student";


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_student_mien;
    }

    /**
     * Set once an add, edit or delete succeeds; a drag reorder does not set it. It is returned as
     * can_refresh.
     */
    private boolean canRefesh = false;

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // initView must run before initData, because the LiveData observer calls handleView, which
        // uses the adapter and the bound views.
        new StudentMienPresenter(this);

        initView();
        initData();
    }

    private void initView() {
        hud = KProgressHUD.create(this);
        mAdapter = new StudentMienListAdapter();
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Drag is allowed in all four directions and swipe is off, so onSwiped is not
                // triggered.
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int position_dragged = viewHolder.getAdapterPosition();
                int position_target = target.getAdapterPosition();

                // Remove-then-insert moves one row per step. Example: [A, B, C] dragged from 0 to
                // 1 gives [B, C], then [B, A, C]. The full list goes to the presenter on every
                // step, not only when the drag ends.
                StudentListBean.ListBean ls = mRecordList.remove(position_dragged);
                mRecordList.add(position_target, ls);
                mAdapter.notifyItemMoved(position_dragged, position_target);
                mPresenter.changeStudentList(mRecordList, mOrgids);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                // The built-in long-press drag is off; a drag starts only when the adapter's
                // long-click callback calls startDrag.
                return false;
            }
        });
        helper.attachToRecyclerView(rvStudentMien);
        rvStudentMien.setLayoutManager(new LinearLayoutManager(this));
        rvStudentMien.setAdapter(mAdapter);
        // The pull-to-refresh and load-more gestures are disabled, so reloads happen only from
        // code.
        srl.setEnableLoadmore(false);
        srl.setEnableOverScrollDrag(false);
        srl.setEnableRefresh(false);
        topOrgBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StudentMienActivity.this, StudentMienDetailActivity.class);
                // The add request carries no student bean; an edit request carries the row as JSON
                // made by Gson.
                intent.putExtra(ARG_STU_EDIT_OR_ADD, "arg_addd");
                intent.putExtra("rbiid", rbiid);
                intent.putExtra("orgid", mOrgids);
                intent.putExtra("arg_iscompany", isCompany);
                startActivityForResult(intent, REQ_STU);
            }
        });
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<StudentListBean.ListBean>() {
            @Override
            public void onItemClick(StudentListBean.ListBean item, int position) {
                // Remembered so handleView can scroll back to this row after the detail screen's
                // result reloads the list.
                nowScrollPosition = position;
                Intent intent = new Intent(StudentMienActivity.this, StudentMienDetailActivity.class);
                intent.putExtra(ARG_STUDENT_BEAN, new Gson().toJson(item));
                intent.putExtra(ARG_STU_EDIT_OR_ADD, "arg_edit");
                intent.putExtra("rbiid", rbiid);
                intent.putExtra("orgid", mOrgids);
                intent.putExtra("arg_iscompany", isCompany);
                startActivityForResult(intent, REQ_STU);
            }
        });
        mAdapter.setDelClickCallBack(new StudentMienListViewHolder.DelClickCallBack() {
            @Override
            public void deleteClick(final StudentListBean.ListBean item, int position) {
                new IOSStyleDialog(StudentMienActivity.this, "您确认要删除吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The delete goes to the presenter only after the dialog is confirmed,
                        // keyed by the row's sid; deleteViewShow is the view hook that then
                        // reloads the list.
                        mPresenter.deleteStudent(item.sid, mOrgids);
                    }
                }).show();
            }
        });

        mAdapter.setLongClickCallBack(new StudentMienListViewHolder.LongClickCallBack() {
            @Override
            public void longClick(StudentListBean.ListBean item, int position, StudentMienListViewHolder holder) {
                helper.startDrag(holder);
            }
        });

        topOrgBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initData() {
        // A missing rbiid extra becomes "0"; the int is kept as a string for the cache key and the
        // request params.
        rbiid = getIntent().getIntExtra("rbiid", 0) + "";
        mOrgids = getIntent().getStringExtra("orgid");
        isCompany = getIntent().getBooleanExtra("arg_iscompany", false);

        baseListLiveDataSource = new BaseListLiveDataSource<StudentListBean>() {
            @Override
            protected boolean isCacheable() {
                return true;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapListRbistudent";
            }

            @Override
            protected String getCacheKey() {
                // Cache entries are per user and per rbiid; e.g. uid 7 with rbiid 12 gives the
                // request path followed by "7_12".
                return getRequestUrl() + UserRepository.getInstance().getUid() + "_" + rbiid;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                paramMap.put("authId", UserRepository.getInstance().getAuthId());
                paramMap.put("rbiid", rbiid);
                return paramMap;
            }
        };
        baseListLiveDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // The isFinishing checks keep callbacks that arrive while the activity is closing
                // from touching its views.
                if (!isFinishing()) {
                    srl.finishLoadmore();
                    srl.setEnableLoadmore(false);
                }
            }

            @Override
            public void onLoadError(String errorMsg) {
                if (!isFinishing()) {
                    srl.finishLoadmore();
                    ToastUtil.toastCenter(StudentMienActivity.this, errorMsg);
                }
            }
        });
        baseListLiveDataSource.getListLiveData().observe(this, new Observer<StudentListBean>() {
            @Override
            public void onChanged(@Nullable StudentListBean studentListBean) {
                handleView(studentListBean);
            }
        });

        //拉取第一页数据
        baseListLiveDataSource.onPullToRefresh();

        // Employee mode changes only the title and the empty-state text; the request is the same.
        if (isCompany) {
            topOrgBar.setTitle("员工风采");
            tvNoData.setText("暂无员工，赶快点击右上角添加吧～");
        }

    }

    /**
     * Scrolls so the row at position is visible. A row at or above the first visible child, or
     * past the last one, uses scrollToPosition; a visible row is scrolled by its top offset so it
     * lands at the top. Example: with visible rows 3 to 8 and position 5, it scrolls by the top of
     * child index 2.
     */
    public static void MoveToPosition(RecyclerView mRecyclerView, int position) {
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position <= firstItem) {
            mRecyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            int top = mRecyclerView.getChildAt(position - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
    }

    private void handleView(StudentListBean studentListBean) {
        if (studentListBean != null) {
            allCounts = studentListBean.list.size();
            //第一页数据
            if (baseListLiveDataSource.isFirstPage()) {
                mRecordList.clear();
                if (studentListBean.list.size() > 0) {
                    llNoData.setVisibility(View.GONE);
                    srl.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    srl.setVisibility(View.GONE);
                }
            }
            // Unnamed rows get a numbered default label that counts only unnamed rows: [named,
            // empty, named, empty] gives 学员1 and 学员2, or 员工1 and 员工2 in employee mode. The
            // numbering restarts on every load.
            int order = 1;
            for (int i = 0; i < studentListBean.list.size(); i++) {
                if (TextUtils.isEmpty(studentListBean.list.get(i).name)) {
                    if (isCompany) {
                        studentListBean.list.get(i).defaultName = "员工" + order;
                    } else {
                        studentListBean.list.get(i).defaultName = "学员" + order;
                    }
                    order++;
                }

            }
            // The total shown is the size of this load, not of mRecordList.
            tvStudentMienSum.setText("共" + studentListBean.list.size() + "名");
            mRecordList.addAll(studentListBean.list);
            mAdapter.setListData(mRecordList);
            // Setting the adapter again and notifying the whole data set redraws every row from
            // mRecordList.
            rvStudentMien.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            // The scroll is restored only when the saved position falls inside this load; an empty
            // or shorter list skips it.
            if (studentListBean.list.size() != 0 && nowScrollPosition <= studentListBean.list.size() - 1) {
                MoveToPosition(rvStudentMien, nowScrollPosition);
            }
            // rlRefresh is hidden after the first non-null result and is not shown again here.
            rlRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(StudentMienActivity.this, msg);
    }

    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void setPresenter(StudentMienContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onBackPressed() {
        // Back always sends the current order to the presenter and always returns RESULT_OK, even
        // when nothing changed.
        mPresenter.changeStudentList(mRecordList, mOrgids);
        Intent intent = new Intent();
        intent.putExtra("info_counts", allCounts);
        intent.putExtra("can_refresh", canRefesh);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void deleteViewShow() {
        // Reloads from the first page and marks the list as changed for the caller.
        baseListLiveDataSource.onPullToRefresh();
        canRefesh = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 添加或编辑结果返回,刷新列表
            case REQ_STU:
                // A cancelled detail screen leaves the list and canRefesh unchanged.
                if (resultCode == RESULT_OK) {
                    baseListLiveDataSource.onPullToRefresh();
                    canRefesh = true;
                }
                break;
            default:
                break;

        }
    }
}
