/*
 * Shows an organization's teachers in a two-column grid, either to open a teacher's detail page
 * or, in selection mode, to hand the chosen teacher back to the caller. initViews3 runs initView,
 * which creates the presenter (it registers itself here via setPresenter), reads the intent extras
 * and builds the adapter. It then runs initData, which starts the presenter, observes the data
 * source's LiveData and triggers the first load. Each emitted page goes to formatData. That method
 * fills mList, the one list the adapter renders by reference, and on the first page switches
 * between the no-data view and the grid.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_list;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.TeacherDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.teacher_list.adapter.TeacherListAdapter;
import com.brarerio.vgmap.activitys.org_detail.teacher_list.bean.OrgTeacherListBean;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.List;

public class TeacherListActivity extends BaseActivity implements TeacherListContract.View {

    /**
     * Result-intent key under which the selected teacher is returned as Gson JSON.
     */
    public static final String ARG_JSON_DATA = "arg_json_data";

    @BindView(R.id.recycler_teacher_list)
    RecyclerView recyclerView;
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.topBar)
    TopBar mTopBar;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.img_no_data)
    ImageView mImgNoData;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.view_grey)
    View mViewGrey;

    private TeacherListContract.Presenter mPresenter;
    private TeacherListAdapter mAdapter;
    /**
     * The adapter holds this same instance, so it is only cleared and appended to, never
     * reassigned.
     */
    private final List<OrgDetailBean.TealistBean> mList = new ArrayList<>();

    private int mRbiid;//机构id
    private boolean mSelTeacherFlg;//是否是界面选择导师页面

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_teacher_list;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initData();
    }

    private void initView() {
        // The result is not stored here: the constructor calls setPresenter, which sets mPresenter
        // before initData uses it.
        new TeacherListPresenter(this);

        // A missing extra leaves 0, which getRbiid turns into an empty string.
        mRbiid = getIntent().getIntExtra("arg_rbiid", 0);
        mSelTeacherFlg = getIntent().getBooleanExtra("arg_sel_teacher", false);

        mAdapter = new TeacherListAdapter();
        mAdapter.setFromMainPage(false);
        mAdapter.setListData(mList);
        //设置grid布局
        recyclerView.setNestedScrollingEnabled(false);
        // The grid does no scrolling of its own, so the enclosing NestedScrollView scrolls the
        // whole page.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ViewUtils.dp2px(MyApplication.getContext(), 4);
                outRect.right = ViewUtils.dp2px(MyApplication.getContext(), 4);
                // Positions 0 and 1 form the first grid row, so they get a 16dp top margin. Every
                // other item gets 8dp, so with each item's 8dp bottom margin the gap between rows
                // is 16dp, and each side has 4dp.
                int position = parent.getChildAdapterPosition(view);
                if (position == 1 || position == 0) {
                    outRect.top = ViewUtils.dp2px(MyApplication.getContext(), 16);
                    outRect.bottom = ViewUtils.dp2px(MyApplication.getContext(), 8);
                } else {
                    outRect.top = ViewUtils.dp2px(MyApplication.getContext(), 8);
                    outRect.bottom = ViewUtils.dp2px(MyApplication.getContext(), 8);
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<OrgDetailBean.TealistBean>() {
            @Override
            public void onItemClick(OrgDetailBean.TealistBean bean, int position) {
                // In selection mode a teacher under review only gets a toast and the screen stays
                // open. A famous teacher needs a confirmation, and any other teacher is returned
                // at once.
                if(mSelTeacherFlg){//界面上选择的导师
                    if(bean.isCommitTeacher()){//在名师审核中的导师，无法再次申请
                        ToastUtil.toastCenter(TeacherListActivity.this, "该导师已在名师申请审核中，请稍后再试");
                    } else if(bean.isFamousTeacher()){//是名师再次选择，需要再次审核
                        showSelectTeacherHint(bean);
                    } else {//直接回到上一个界面
                        returnToLastActivity(bean);
                    }
                } else {//跳转到导师详情界面
                    // Outside selection mode the id is passed as a string, for example 42 becomes
                    // "42", together with two false flags.
                    TeacherDetailActivity.start(TeacherListActivity.this,
                            String.valueOf(bean.rteaid),
                            false, false);
                }
            }
        });
    }

    //提示名师再次申请需重新审核的对话框
    private void showSelectTeacherHint(final OrgDetailBean.TealistBean bean) {
        // The teacher is returned only when the dialog invokes this listener; otherwise the screen
        // stays open.
        new IOSStyleDialog(this, "该导师已是名师，再次申请需重新进行审核，确认要再次申请吗", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(bean != null){
                    returnToLastActivity(bean);
                }
            }
        }).show();
    }

    //返回上一个界面
    private void returnToLastActivity(OrgDetailBean.TealistBean bean) {
        Intent intent = new Intent();
        // The caller must parse this JSON back into TealistBean to read the selection.
        intent.putExtra(ARG_JSON_DATA, new Gson().toJson(bean));
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initData() {
        // The title is changed only in selection mode; otherwise the layout's title stays.
        if(mSelTeacherFlg) mTopBar.setTitle("选择教师");

        // start() must come first, because it creates the data source and getListDataSource
        // returns null before then.
        mPresenter.start();
        mPresenter.getListDataSource().getListLiveData().observe(this, new Observer<OrgTeacherListBean>() {
            @Override
            public void onChanged(@Nullable OrgTeacherListBean data) {
                formatData(data);
            }
        });
        // The observer is registered before this first load, so its result goes through
        // formatData.
        mPresenter.getListDataSource().onPullToRefresh();
    }

    private void formatData(OrgTeacherListBean data) {
        // Only a first page resets the screen. If that page is empty, the no-data view is shown
        // and the method returns without touching mList. Later pages skip this block and only
        // append.
        if (mPresenter.getListDataSource().isFirstPage()) {
            if (data.list == null || data.list.isEmpty()) {
                llRefresh.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                mScrollView.setVisibility(View.GONE);
                mViewGrey.setVisibility(View.GONE);
                return;
            }
            mList.clear();
            mViewGrey.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
        llRefresh.setVisibility(View.GONE);
        mList.addAll(data.list);
    }

    @Override
    public void setPresenter(TeacherListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * The presenter calls this and the next method when loading ends or fails; here they have no
     * effect.
     */
    @Override
    public void refreshLayoutFinishLoadMore() {

    }

    @Override
    public void refreshLayoutEnableLoadMore(boolean enable) {

    }

    @Override
    public boolean isViewFinished() {
        // Lets the presenter skip view calls once the activity is finishing.
        return isFinishing();
    }

    @Override
    public String getRbiid() {
        // A missing id (0) becomes "" rather than "0"; for example 57 becomes "57".
        return mRbiid == 0 ? "" : String.valueOf(mRbiid);
    }
}
