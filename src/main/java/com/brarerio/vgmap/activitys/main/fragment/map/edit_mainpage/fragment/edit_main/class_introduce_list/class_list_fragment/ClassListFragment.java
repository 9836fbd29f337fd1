/*
 * Shows an org's course list in a RecyclerView, loaded through a cacheable list data source keyed
 * by the user id and filtered by rbiid. Rows open a detail screen for result, and some result
 * codes trigger a reload. A long press starts a drag; every move reorders the local list, updates
 * the adapter and hands the new order to the presenter. After each load, the list scrolls back to
 * the last tapped row. initView must run before initData, because loaded data is rendered through
 * the adapter and views that initView sets up.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment;

import android.arch.lifecycle.Observer;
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

import butterknife.BindView;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.adapter.ClassListAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.adapter.ClassListViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.operate_class.OperateClassDetailActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.OrgInfoBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程列表
 */
public class ClassListFragment extends BaseFragment implements ClassListContract.View {

    public static final String ARG_CLASS_BEAN = "arg_classbean";

    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.rl_refresh)
    LinearLayout mRlRefresh;
    @BindView(R.id.img_no_data)
    ImageView mImgNoData;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.tv_class_sum)
    TextView mTvClassSum;
    @BindView(R.id.rv_class)
    RecyclerView mRvClass;

    /**
     * Replaced in initData with the bean parsed from the host activity's intent.
     */
    private OrgInfoBean infoBean = new OrgInfoBean();
    /**
     * The list the adapter shows and drag moves mutate; handleView clears it on a first page and
     * appends on later pages.
     */
    private List<ClassListBean.ListBean> mCourstList = new ArrayList<>();
    private KProgressHUD hud;
    private ClassListAdapter mAdapter;
    /**
     * The last tapped row, which handleView scrolls back to after a reload, for example after
     * returning from the detail screen.
     */
    private int nowClassPosition;
    private ClassListContract.Presenter mPresenter;
    /**
     * Stays "" until initData; it becomes "0" when the intent carries no rbiid int.
     */
    private String rbiid = "";
    private String orgis = "";
    private ItemTouchHelper helper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_list;
    }

    /**
     * The presenter is built with this view; mPresenter is set only through setPresenter, and
     * onMove relies on it being non-null.
     */
    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        new ClassListPresenter(this);
        initView();
        initData();
    }

    private void initView() {
        mAdapter = new ClassListAdapter();
        mRvClass.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvClass.setAdapter(mAdapter);
        // Drag starts only here, because isLongPressDragEnabled returns false; helper is assigned
        // further down, which is fine since the callback runs only on a later user press.
        mAdapter.setLongClickCallBack(new ClassListViewHolder.LongClickCallBack() {
            @Override
            public void longClick(ClassListBean.ListBean bean, int position, ClassListViewHolder holder) {
                helper.startDrag(holder);
            }
        });
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ClassListBean.ListBean>() {
            @Override
            public void onItemClick(ClassListBean.ListBean data, int position) {
                nowClassPosition = position;
                Intent intent = new Intent(getActivity(), OperateClassDetailActivity.class);
                // The row is sent as JSON, and add_or_edit=false puts the detail screen into edit
                // mode for an existing course.
                intent.putExtra("class_json_bean", new Gson().toJson(data));
                intent.putExtra("add_or_edit", false);
                intent.putExtra("rbiid", rbiid);
                intent.putExtra("arg_orgid", orgis);
                // Request code 100 is matched in onActivityResult to decide whether to reload.
                startActivityForResult(intent, 100);
            }
        });

        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Drag is allowed in all four directions and swipe in none, so onSwiped never
                // fires.
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                int fromPosition = source.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                ClassListBean.ListBean bean = mCourstList.remove(fromPosition);
                mCourstList.add(toPosition,bean);
                mAdapter.notifyItemMoved(fromPosition, toPosition);

                mPresenter.changeCourseList(mCourstList,orgis);
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }
        });

        helper.attachToRecyclerView(mRvClass);

        hud = HUDUtils.createLight(getContext());
    }

    /**
     * Reads org and rbiid arguments from the host activity's intent, not from fragment arguments,
     * then builds the data source, hooks status and data observers, and starts the first load.
     */
    private void initData() {
        Intent intent = getActivity().getIntent();
        infoBean = new Gson().fromJson(intent.getStringExtra("arg_orgbean_json"), OrgInfoBean.class);//传进的是JSON格式bean
        rbiid = ""+intent.getIntExtra("rbiid",0);
        orgis = intent.getStringExtra("arg_orgid");

        // Results are cached under the current user's uid; authId is added only when logged in,
        // while rbiid is always sent.
        baseListLiveDataSource = new BaseListLiveDataSource<ClassListBean>() {

            @Override
            protected boolean isCacheable() {
                return true;
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/appMapListRbicourse";
            }

            @Override
            protected String getCacheKey() {
                return UserRepository.getInstance().getUid();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> params = new HashMap<>();
                if (UserRepository.getInstance().userIsLogin()) {
                    params.put("authId", UserRepository.getInstance().getAuthId());
                }
                params.put("rbiid",rbiid);
                return params;
            }
        };

        // Both callbacks return early once the activity is gone; only load errors produce a toast.
        baseListLiveDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (isViewFinished()) {
                    return;
                }
            }

            @Override
            public void onLoadError(String errorMsg) {
                if (isViewFinished()) {
                    return;
                }
                ToastUtil.toastCenter(getContext(),errorMsg);
            }
        });
        // Observing with this fragment as lifecycle owner means updates stop when it is destroyed.
        baseListLiveDataSource.getListLiveData().observe(this, new Observer<ClassListBean>() {
            @Override
            public void onChanged(@Nullable ClassListBean classListBean) {
                handleView(classListBean);
            }
        });
        // The first refresh triggers the initial load, whose result arrives through the observer
        // above.
        baseListLiveDataSource.onPullToRefresh();

    }

    /**
     * A null bean is ignored. On a first page the list is reset, and an empty page shows the
     * no-data view and returns before the count and scroll steps.
     */
    private void handleView(ClassListBean bean) {
        if(bean != null) {
            if (baseListLiveDataSource.isFirstPage()) {
                mCourstList.clear();
                mAdapter.notifyDataSetChanged();
                if (bean.list.size() == 0) {
                    mRlRefresh.setVisibility(View.GONE);
                    mLlNoData.setVisibility(View.VISIBLE);
                    return;
                } else {
                    mRvClass.setVisibility(View.VISIBLE);
                    mLlNoData.setVisibility(View.GONE);
                }

            }
            // The count is the size of this received page.
            mTvClassSum.setText("课程 · " + bean.list.size());
            mCourstList.addAll(bean.list);
            mAdapter.setListData(mCourstList);
            mAdapter.notifyDataSetChanged();
            // Scrolls back only if the saved position is no larger than the page size; for
            // example, with 5 rows a saved position of 3 scrolls and a saved position of 7 does
            // not.
            if(nowClassPosition<=bean.list.size()){
                MoveToPosition(mRvClass,nowClassPosition);
            }
            mRlRefresh.setVisibility(View.GONE);
        }

    }

    @Override
    public void setPresenter(ClassListContract.Presenter presenter) {
            mPresenter = presenter;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(),msg);
    }

    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    /**
     * True when the fragment is detached (no activity) or the activity is finishing; load
     * callbacks check this before touching the UI.
     */
    @Override
    public boolean isViewFinished() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * Unlike the empty-page branch in handleView, this also hides the RecyclerView.
     */
    @Override
    public void setNoDataView() {
        mLlNoData.setVisibility(View.VISIBLE);
        mRlRefresh.setVisibility(View.GONE);
        mRvClass.setVisibility(View.GONE);
    }

    private BaseListLiveDataSource<ClassListBean> baseListLiveDataSource;

    /**
     * @param n 要跳转的位置
     */
    public static void MoveToPosition(RecyclerView mRecyclerView,int n) {
        // The visible range comes from the first and last attached children. Example: if rows 3–8
        // are on screen and n=5, the child at index 2 is found, and scrolling by its top offset
        // brings row 5 to the top.
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));//第一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));//最后一个可见位置

        // For a position at or above the first visible row, scrollToPosition brings it into view
        // at the top.
        if (n <= firstItem ){
            mRecyclerView.scrollToPosition(n);//如果跳转位置在firstItem 之前,直接跳转
        }else if ( n <= lastItem ){//跳转位置在firstItem 和 lastItem 之间,计算当前位置，用scrollBy方法来完成滑动

            View child = mRecyclerView .getChildAt(n - firstItem);
            int top = child.getTop();

            mRecyclerView.scrollBy(0, top);
        }else{//如果要跳转的位置在最后可见项之后,直接跳转
            mRecyclerView.scrollToPosition(n);
        }
    }

    /**
     * Does nothing before initData has created the data source.
     */
    public void refreshData() {
        if (baseListLiveDataSource != null) {
            baseListLiveDataSource.onPullToRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with result code 121 or 100 reloads the list; any other result leaves
        // it unchanged.
        if(requestCode==100&&resultCode==121){
            refreshData();
        }
        if(requestCode==100&&resultCode==100){
            refreshData();
        }
    }
}
