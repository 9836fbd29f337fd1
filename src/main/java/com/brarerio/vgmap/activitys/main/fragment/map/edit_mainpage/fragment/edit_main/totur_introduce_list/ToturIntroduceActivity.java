/*
 * Shows the teachers belonging to one rbiid, and lets the user add, edit, delete and drag-reorder
 * them. The list comes from a cacheable BaseListLiveDataSource; each emitted page goes through
 * handleView into mRecordList, which backs the adapter. Opening a detail screen uses
 * REQ_TOTUR_DETAIL, and an OK result reloads the list. Leaving the screen sends the current order
 * to the presenter and returns the teacher count plus a can_refresh flag to the caller.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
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
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.adapter.ToturIntroduceAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.adapter.ToturIntroduceViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.bean.EditTeacherListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.totur_detail.ToturDetailActivity;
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

/**
 机构导师列表Activity
 */

public class ToturIntroduceActivity extends BaseActivity implements ToturIntroduceContract.View {

    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.topOrgBar)
    TopBar topOrgBar;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindColor(R.color.color_107)
    int grayColor;
    @BindView(R.id.tv_totur_sum)
    TextView tvToturSum;
    @BindView(R.id.rv_totur)
    RecyclerView rvTotur;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Holds mRecordList as its data. Drag moves rearrange mRecordList directly, and the adapter is
     * then told which item moved.
     */
    private ToturIntroduceAdapter madapter;
    /**
     * This is the single working copy of the list. It is cleared on the first page, reordered by
     * drags, and sent to changeTeacherQueue.
     */
    private List<EditTeacherListBean.ListBean> mRecordList = new ArrayList<>();
    private BaseListLiveDataSource<EditTeacherListBean> baseListLiveDataSource;

    /**
     * Carries the chosen teacher to the detail screen as Gson JSON.
     */
    public static final String ARG_TOTUR_BEAN = "arg_toturbean";
    /**
     * Tells the detail screen its mode: "00" opens it for adding and "01" for editing.
     */
    public static final String ARG_JUDGE_ADDORUPDATE = "arg_totur_addorupdate";
    public static final String ORG_TEACHER_COUNT = "org_teacher_count";

    private static final int REQ_TOTUR_DETAIL = 100;
    private String rbiid = "";
    private String orgid = "";
    private KProgressHUD hud;
    private ToturIntroduceContract.Presenter mPresenter;
    /**
     * Position of the last clicked item, used to scroll back to it after the list reloads.
     */
    private int nowScrollPosition;
    private ItemTouchHelper helper;
    /**
     * Number of teachers in the last page handled, returned to the caller under ORG_TEACHER_COUNT.
     */
    private int mTeeacherCount = 0;
    /**
     * Becomes true after a delete or a successful detail result, and is returned as "can_refresh"
     * when the screen closes.
     */
    private boolean canRefresh = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_totur_introduce;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // mPresenter is assigned only in setPresenter; the object built here is not kept by this
        // activity.
        new ToturIntroducePresenter(this);
        // initView must run before initData, because initData starts a load whose result is
        // handled by handleView using madapter and srl.
        initView();
        initData();
    }

    private void initView() {
        hud = KProgressHUD.create(this);
        madapter = new ToturIntroduceAdapter();
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Allows dragging in all four directions and passes 0 for swipe flags, so items
                // cannot be swiped away.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();//得到拖动ViewHolder的position
                int toPosition = target.getAdapterPosition();//得到目标ViewHolder的position
                // Remove-then-insert moves one element and shifts the others. For example, moving
                // from 0 to 2 in [A, B, C] gives [B, C, A].
                EditTeacherListBean.ListBean remove = mRecordList.remove(fromPosition);
                mRecordList.add(toPosition, remove);
                madapter.notifyItemMoved(fromPosition, toPosition);
                // The new order is sent to the presenter on every single move step, not only when
                // the drag ends.
                mPresenter.changeTeacherQueue(mRecordList,rbiid);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            }

            // Long-press dragging is off here; drags start only when the adapter's long-click
            // callback calls startDrag.
            @Override
            public boolean isLongPressDragEnabled() {
                //判断是否开启长按移动 移动
                return false;
            }
        });
        helper.attachToRecyclerView(rvTotur);
        rvTotur.setLayoutManager(new LinearLayoutManager(this));
        rvTotur.setAdapter(madapter);

        // Load-more, over-scroll and pull-to-refresh are all disabled, so the list is fetched as
        // one page, through onPullToRefresh only.
        srl.setEnableLoadmore(false);
        srl.setEnableOverScrollDrag(false);
        srl.setEnableRefresh(false);

        madapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<EditTeacherListBean.ListBean>() {
            @Override
            public void onItemClick(EditTeacherListBean.ListBean listBean, int pos) {
                // Remembered so handleView can scroll back to this item after the detail screen
                // returns and the list reloads.
                nowScrollPosition = pos;
                Intent intent = new Intent(ToturIntroduceActivity.this, ToturDetailActivity.class);
                intent.putExtra(ARG_TOTUR_BEAN, new Gson().toJson(listBean));
                intent.putExtra(ARG_JUDGE_ADDORUPDATE, "01");
                intent.putExtra("rbiid", rbiid);
                startActivityForResult(intent, REQ_TOTUR_DETAIL);
            }
        });

        topOrgBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        topOrgBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ToturIntroduceActivity.this, ToturDetailActivity.class);
                intent.putExtra(ARG_JUDGE_ADDORUPDATE, "00");
                intent.putExtra("rbiid", rbiid);
                intent.putExtra("orgid", orgid);
                startActivityForResult(intent, REQ_TOTUR_DETAIL);
            }
        });

        madapter.setCallBack(new ToturIntroduceViewHolder.DeletClickCallBack() {
            @Override
            public void delClick(final EditTeacherListBean.ListBean listBean, final int position) {
                new IOSStyleDialog(ToturIntroduceActivity.this, "您确认要删除吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes only after the dialog is confirmed; rteaid is sent as a string.
                        mPresenter.deleteTeacher(String.valueOf(listBean.rteaid), rbiid);
                    }
                }).show();
            }
        });

        madapter.setLongClickCallBack(new ToturIntroduceViewHolder.LongClickCallBack() {

            @Override
            public void longClick(EditTeacherListBean.ListBean listBean, int pos, ToturIntroduceViewHolder holder) {
                // Starts the drag by hand because isLongPressDragEnabled returns false.
                helper.startDrag(holder);
            }
        });
    }


    private void initData() {
        // rbiid arrives as an int extra; if it is missing it becomes "0".
        rbiid = String.valueOf(getIntent().getIntExtra("rbiid", 0));
        // orgid is read as a string extra, so it is null when not supplied, and it is passed on
        // unchanged to the add screen.
        orgid = getIntent().getStringExtra("orgid");

        baseListLiveDataSource = new BaseListLiveDataSource<EditTeacherListBean>() {
            @Override
            protected boolean isCacheable() {
                return true;
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/AppSalesGetTeacherByRbiId";
            }

            @Override
            protected String getCacheKey() {
                // The cache is kept separate per user and rbiid. For example, uid "7" and rbiid
                // "12" give "exempt/AppSalesGetTeacherByRbiId7_12".
                return getRequestUrl() + UserRepository.getInstance().getUid() + "_" + rbiid;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> map = new HashMap<>();
                map.put("authId", UserRepository.getInstance().getAuthId());
                map.put("rbiid", rbiid);
                return map;
            }
        };

        baseListLiveDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Views are left alone once the activity is finishing.
                if (!isFinishing()) {
                    srl.finishLoadmore();
                    srl.setEnableLoadmore(false);
                }
            }

            @Override
            public void onLoadError(String message) {
                if (!isFinishing()) {
                    srl.finishLoadmore();
                    ToastUtil.toastCenter(ToturIntroduceActivity.this, message);
                }
            }
        });
        baseListLiveDataSource.getListLiveData().observe(this, new Observer<EditTeacherListBean>() {
            @Override
            public void onChanged(@Nullable EditTeacherListBean editTeacherListBean) {
                handleView(editTeacherListBean);
            }
        });
        // Performs the first load; later reloads come from setDeleteVIew and onActivityResult.
        baseListLiveDataSource.onPullToRefresh();
    }

    /**
     * 滑动到指定位置
     */
    public static void MoveToPosition(RecyclerView mRecyclerView, int position) {
        // Takes the adapter positions of the first and last attached children to decide how to
        // reach position.
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // If the target lies at or above the first visible item, or below the last,
        // scrollToPosition brings it into view.
        if (position <= firstItem) {
            mRecyclerView.scrollToPosition(position);
        } else if (position <= lastItem) {
            // If the target is visible, it is scrolled to the top by its offset. For example, with
            // positions 3 to 8 visible and a target of 5, child index 2's top is the scroll
            // distance.
            int top = mRecyclerView.getChildAt(position - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
    }

    private void handleView(EditTeacherListBean editTeacherListBean) {
        if (editTeacherListBean != null) {
            // The count and the "共N人" text use only this page's size, which covers the whole list
            // since load-more is disabled.
            mTeeacherCount = editTeacherListBean.list.size();
            srl.finishLoadmore();
            tvToturSum.setText("共" + editTeacherListBean.list.size() + "人");
            // Only the first page clears mRecordList and switches between the list and the
            // empty-state view.
            if (baseListLiveDataSource.isFirstPage()) {
                mRecordList.clear();
                if (editTeacherListBean.list.size() > 0) {
                    srl.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    srl.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            }
            mRecordList.addAll(editTeacherListBean.list);
            madapter.setListData(mRecordList);
            // The adapter is set again, and then a full notify redraws every row.
            rvTotur.setAdapter(madapter);
            madapter.notifyDataSetChanged();
            //滚动到
            if (editTeacherListBean.list.size() != 0 && nowScrollPosition <= editTeacherListBean.list.size() - 1) {
                MoveToPosition(rvTotur, nowScrollPosition);
            }

            //隐藏转圈
            rlRefresh.setVisibility(View.GONE);
        }

    }


    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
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
    public void finishActivity() {
        finish();
    }

    /**
     * Marks that the caller must refresh, then reloads the list.
     */
    @Override
    public void setDeleteVIew() {
        canRefresh = true;
        baseListLiveDataSource.onPullToRefresh();
    }

    @Override
    public void setPresenter(ToturIntroduceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onBackPressed() {
        // Sends the final order before closing, then always returns RESULT_OK with the count and
        // the refresh flag.
        mPresenter.changeTeacherQueue(mRecordList,rbiid);
        Intent intent = new Intent();
        intent.putExtra(ORG_TEACHER_COUNT,mTeeacherCount);
        intent.putExtra("can_refresh",canRefresh);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the detail screen triggers a reload; cancelled results leave the
        // list as it is.
        if (requestCode == REQ_TOTUR_DETAIL) {
            if (resultCode == RESULT_OK) {
                baseListLiveDataSource.onPullToRefresh();
                canRefresh = true;
            }
        }
    }

}
