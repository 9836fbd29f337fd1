/*
 * Shows a paged list of reservation records of type SmallAppWaitBean, fetched from the
 * exempt/appMapAppletReservationCourse endpoint through a cacheable BaseListLiveDataSource.
 * initData3 runs initView first, which wires the adapter, the load-more triggers and item clicks.
 * It then runs initData, which builds the data source, listens for load status and observes its
 * LiveData before asking for the first page. Each delivered page goes to handleView, which appends
 * it to mRecordList, swaps in the no-data view when the first page is empty, and reports the page
 * size to the host activity through OrgWaitCallBack. The host must implement that interface or
 * onAttach throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_class_ship.fragment;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.wait_course_detail.WaitCourseDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_class_ship.OrgClassOrShipActivity;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_class_ship.fragment.adapter.OrgWaitForCourseAdapter;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.AutoLoadMoreRecycleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgWaitForCourseFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    AutoLoadMoreRecycleView mRecyclerview;
    @BindView(R.id.img_no_data)
    ImageView mImgNoData;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.rl_refresh)
    LinearLayout mRlRefresh;
    private OrgWaitForCourseAdapter mAdapter;
    /**
     * Holds every row loaded so far; handleView clears it on the first page, appends each later
     * page, and passes it to the adapter after each append.
     */
    private List<SmallAppWaitBean.ListBean> mRecordList = new ArrayList<>();
    /**
     * One map reused for every request; getRequestParams overwrites its authId and orgid entries
     * each time instead of building a new map.
     */
    private Map<String, String> mParamMap = new HashMap<>();
    private String mOrgid = "";
    private BaseListLiveDataSource<SmallAppWaitBean> mDataSource;
    private OrgWaitCallBack mOrgWaitCallBack;

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // initView must come first: initData ends by requesting the first page, and handleView
        // writes the result into the adapter and views set up there.
        initView();
        initData();
    }

    private void initView() {
        mRecordList = new ArrayList<>();
        mAdapter = new OrgWaitForCourseAdapter();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerview.setAdapter(mAdapter);
        // Pull-to-refresh is switched off, so the first page comes from the explicit
        // onPullToRefresh call at the end of initData; these listeners call into mDataSource,
        // which exists only after initData has run.
        mSrl.setEnableRefresh(false);
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mDataSource.onPullToRefresh();
            }
        });
        mSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mDataSource.onPullToLoadMore();
            }
        });
        // Load-more is triggered both by the refresh layout's gesture and by scrolling near the
        // list end, and both paths call the same onPullToLoadMore.
        mRecyclerview.setOnscrollToBottmListener(new AutoLoadMoreRecycleView.OnScrollToBottomListener() {
            @Override
            public void onScrollToBottomListener() {
                mDataSource.onPullToLoadMore();
            }
        }, 5);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SmallAppWaitBean.ListBean>() {
            @Override
            public void onItemClick(SmallAppWaitBean.ListBean item, int position) {
                // Marks the record's readstatus as "01" locally and redraws that row before
                // leaving, then sends the whole record to WaitCourseDetailActivity as a Gson JSON
                // string under the key wait_for_ask_json.
                item.readstatus = "01";
                mAdapter.notifyItemChanged(position);
                Intent intent = new Intent(getContext(), WaitCourseDetailActivity.class);
                intent.putExtra("wait_for_ask_json",new Gson().toJson(item));
                startActivity(intent);
            }
        });

    }

    private void initData() {
        mDataSource = new BaseListLiveDataSource<SmallAppWaitBean>() {
            @Override
            protected boolean isCacheable() {
                return true;
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/appMapAppletReservationCourse";
            }

            @Override
            protected String getCacheKey() {
                // Cached results are keyed by the request path alone, so the authId and orgid
                // parameters are not part of the key.
                return getRequestUrl();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                mParamMap.put("authId", UserRepository.getInstance().getAuthId());
                mParamMap.put("orgid", mOrgid);
                return mParamMap;
            }
        };

        mDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // This returns early when the view is finished; otherwise the load-more animation
                // is finished when the list runs out of data.
                if (isViewFinish())
                    return;
                mSrl.finishLoadmore();
            }

            @Override
            public void onLoadError(String error) {
                // Same guard as the no-more-data case; then stops the load-more animation and
                // shows the error text as a centred toast.
                if (isViewFinish())
                    return;
                mSrl.finishLoadmore();
                ToastUtil.toastCenter(getContext(), error);
            }
        });

        // Observing with this fragment as lifecycle owner delivers each loaded page to handleView.
        mDataSource.getListLiveData().observe(this, new Observer<SmallAppWaitBean>() {
            @Override
            public void onChanged(@Nullable SmallAppWaitBean listWrapper) {
                handleView(listWrapper);
            }
        });
        mDataSource.onPullToRefresh();
    }

    private void handleView(SmallAppWaitBean entity) {
        if (entity != null) {
            mSrl.finishLoadmore();
            // Reports the size of the page just received, not the accumulated total: pages of 10
            // then 3 items report 10, then 3.
            mOrgWaitCallBack.rebackWaitCount(entity.list.size());
            // On the first page the old rows are dropped; an empty first page hides the list,
            // shows the no-data layout and returns before the adapter is touched, while a
            // non-empty one shows the list again.
            if (mDataSource.isFirstPage()) {
                mRecordList.clear();
                if (entity.list.size() == 0) {
                    mSrl.setVisibility(View.GONE);
                    mLlNoData.setVisibility(View.VISIBLE);
                    mRlRefresh.setVisibility(View.GONE);
                    return;
                } else {
                    mRlRefresh.setVisibility(View.GONE);
                    mLlNoData.setVisibility(View.GONE);
                    mSrl.setVisibility(View.VISIBLE);
                }

            }
            // Appends, then notifies the whole data set: a first page of 10 followed by a second
            // of 10 leaves 20 rows.
            mRecordList.addAll(entity.list);
            mAdapter.setListData(mRecordList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Implemented by the host activity to receive the record count each time a page arrives.
     */
    public interface OrgWaitCallBack {
        void rebackWaitCount(int size);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_org_wait_for_course;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement OrgWaitCallBack; any other host makes attaching fail
        // with IllegalArgumentException.
        if (context instanceof OrgWaitCallBack) {
            mOrgWaitCallBack = (OrgClassOrShipActivity) context;
        } else {
            throw new IllegalArgumentException("activity must implements FragmentInfoChangeListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference after detaching stops the fragment from holding on to its former
        // activity.
        mOrgWaitCallBack = null;
    }
}
