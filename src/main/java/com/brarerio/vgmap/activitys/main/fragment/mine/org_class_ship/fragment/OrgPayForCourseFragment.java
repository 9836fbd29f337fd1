/*
 * Shows an organisation's course payment records as a paged, single-column list and reports the
 * size of each received page to the hosting activity. initData3 runs initView before initData, so
 * the adapter and listeners exist before the first page is requested. The listeners reach
 * mDataSource only when they fire, which is after initData has created it. Each page arrives
 * through the data source's LiveData into handleView, which restarts the accumulated mRecordList
 * on a first page and appends later pages. The host activity must implement OrgPayCallBack, which
 * onAttach checks.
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
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.pay_course_detail.PayCourseDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_class_ship.OrgClassOrShipActivity;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_class_ship.fragment.adapter.OrgPayForCourseAdapter;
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

public class OrgPayForCourseFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    AutoLoadMoreRecycleView mRecyclerview;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.img_no_data)
    ImageView mImgNoData;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.rl_refresh)
    LinearLayout mRlRefresh;

    private OrgPayForCourseAdapter mAdapter;
    private BaseListLiveDataSource<SmallAppPayBean> mDataSource;
    /**
     * Running list of rows across all loaded pages; it is cleared when a first page arrives and
     * handed to the adapter whole after each append.
     */
    private List<SmallAppPayBean.ListBean> mRecordList = new ArrayList<>();
    /**
     * Sent as the orgid parameter on every request.
     */
    private String mOrgid = "";

    /**
     * One map reused for every request; getRequestParams overwrites the same two keys each time
     * instead of building a new map.
     */
    private Map<String, String> mParamMap = new HashMap<>();

    private OrgPayCallBack mOrgPayCallBack;

    /**
     * Implemented by the hosting activity to receive the row count of each page as it arrives.
     */
    public interface OrgPayCallBack{
        void reBackCount(int count);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_org_pay_for_course;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);

        initView();

        initData();
    }

    private void initView() {
        mAdapter = new OrgPayForCourseAdapter();

        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerview.setAdapter(mAdapter);

        mRecordList = new ArrayList<>();

        // Pull-to-refresh is switched off, so the refresh listener below stays wired but the
        // gesture cannot fire it; rows arrive only from the initial load and from load-more.
        mSrl.setEnableRefresh(false);
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mDataSource.onPullToRefresh();
            }
        });

        mSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mDataSource.onPullToLoadMore();
            }
        });

        // The recycler view's own bottom-reached callback also asks for the next page, with 5
        // passed as its threshold argument. Both this callback and the footer call the same
        // onPullToLoadMore.
        mRecyclerview.setOnscrollToBottmListener(new AutoLoadMoreRecycleView.OnScrollToBottomListener() {
            @Override
            public void onScrollToBottomListener() {
                mDataSource.onPullToLoadMore();
            }
        }, 5);

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SmallAppPayBean.ListBean>() {
            @Override
            public void onItemClick(SmallAppPayBean.ListBean data, int position) {
                // Marks the row as read locally and refreshes only that position so the change is
                // redrawn. The whole item is then passed to the detail screen as JSON under
                // pay_and_load_json.
                data.readstatus = "01";
                mAdapter.notifyItemChanged(position);
                Intent intent = new Intent(getContext(), PayCourseDetailActivity.class);
                intent.putExtra("pay_and_load_json",new Gson().toJson(data));
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the paged source for the course bill endpoint, with caching on and the request URL as
     * the cache key. It then subscribes to the source's load events and LiveData, and finally asks
     * for the first page.
     */
    private void initData() {
        mDataSource = new BaseListLiveDataSource<SmallAppPayBean>() {
            @Override
            protected boolean isCacheable() {
                return true;
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/appMapAppletRbiCourseBill";
            }

            @Override
            protected String getCacheKey() {
                return getRequestUrl();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // Read on every request, so the current authId is sent rather than one captured at
                // setup.
                mParamMap.put("authId", UserRepository.getInstance().getAuthId());
                mParamMap.put("orgid",mOrgid);

                return mParamMap;
            }
        };

        mDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // The load-more animation is finished when the last page is reached; load-more
                // stays enabled.
                if (!isViewFinish()) {
                    mSrl.finishLoadmore();
                }
            }

            @Override
            public void onLoadError(String errMsg) {
                if (!isViewFinish()) {
                    mSrl.finishLoadmore();
                    ToastUtil.toastCenter(getContext(), errMsg);
                }
            }
        });

        // Observed with this fragment as the lifecycle owner, so pages are delivered only while
        // the fragment is at least started.
        mDataSource.getListLiveData().observe(this, new Observer<SmallAppPayBean>() {
            @Override
            public void onChanged(@Nullable SmallAppPayBean app) {
                handleView(app);
            }
        });

        // Starts the first page load; handleView then uses isFirstPage to tell this page apart
        // from load-more pages.
        mDataSource.onPullToRefresh();
    }

    /**
     * Ends the load-more animation first, then merges the page. For example, a first page of 10
     * rows clears mRecordList and leaves 10, and a following page of 10 makes it 20. reBackCount
     * receives 10 both times because it gets only the page size. An empty first page swaps the
     * list for the no-data layout and returns without touching the adapter, and a null page is
     * ignored.
     */
    private void handleView(SmallAppPayBean app) {
        mSrl.finishLoadmore();
        if (app != null) {
            mOrgPayCallBack.reBackCount(app.list.size());

            if (mDataSource.isFirstPage()) {
                mRecordList.clear();
                if(app.list.size() == 0){
                    mSrl.setVisibility(View.GONE);
                    mRlRefresh.setVisibility(View.GONE);
                    mLlNoData.setVisibility(View.VISIBLE);
                    return;
                }else{
                    mSrl.setVisibility(View.VISIBLE);
                    mRlRefresh.setVisibility(View.GONE);
                    mLlNoData.setVisibility(View.GONE);
                }
            }

            mRecordList.addAll(app.list);
            // The adapter gets the same list instance each time and is then fully redrawn.
            mAdapter.setListData(mRecordList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof OrgPayCallBack)) {
            throw new IllegalArgumentException("activity must implements FragmentInfoChangeListener");
        }
        mOrgPayCallBack = (OrgClassOrShipActivity)context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mOrgPayCallBack = null;
    }
}
