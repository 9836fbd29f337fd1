/*
 * Shows a paged list of praise records in a RecyclerView. The list is fed by a cacheable list data
 * source whose LiveData results are merged into a local list. initData builds the adapter and
 * wires both the pull-up gesture and the near-bottom scroll callback to the same load-more call.
 * It then observes the data source and fires the first refresh. handleData replaces the list when
 * the source reports the first page and appends otherwise; refreshData lets a host set a new rbiid
 * and reload from the first page, and paramMap is reused by every request, so its values carry
 * over between loads.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_praise_list.fragment;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_praise_list.adapter.OrgPariseListAdapter;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.bean.OrgPariseListBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.AutoLoadMoreRecycleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgListPariseFragment extends BaseFragment {

    @BindView(R.id.rv_parise)
    AutoLoadMoreRecycleView rvParise;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;

    private OrgPariseListAdapter mAdapter;
    /**
     * Accumulates every page shown so far; the whole list is handed to the adapter after each
     * load.
     */
    private List<OrgPariseListBean.ListBean> mRecordList;
    /**
     * Shared by all requests the data source builds; it starts with authId only and gains rbiid
     * once refreshData is called, the 1 being just an initial capacity.
     */
    private Map<String, String> paramMap = new HashMap<>(1);
    private BaseListLiveDataSource<OrgPariseListBean> pariseDataSource;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_org_list_parise;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        initData();
    }

    private void initData() {
        mRecordList = new ArrayList<>();
        mAdapter = new OrgPariseListAdapter();
        rvParise.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvParise.setAdapter(mAdapter);
        // Pull-down refresh is off, so reloading from page one happens only at start and through
        // refreshData.
        srl.setEnableRefresh(false);
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pariseDataSource.onPullToLoadMore();
            }
        });
        // Second paging trigger besides the pull-up gesture; both end in the same onPullToLoadMore
        // call, with 5 passed through to AutoLoadMoreRecycleView.
        rvParise.setOnscrollToBottmListener(new AutoLoadMoreRecycleView.OnScrollToBottomListener() {
            @Override
            public void onScrollToBottomListener() {
                pariseDataSource.onPullToLoadMore();
            }
        }, 5);
        // The listeners above use pariseDataSource before it is assigned here; that holds because
        // they only fire on user gestures after initData has returned.
        pariseDataSource = new BaseListLiveDataSource<OrgPariseListBean>() {
            @Override
            protected boolean isCacheable() {
                return true;
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/appMapListOrglike";
            }

            // Appending the uid to the url keeps cached lists of different users apart.
            @Override
            protected String getCacheKey() {
                return getRequestUrl() + UserRepository.getInstance().getUid();
            }

            // authId is read again on every request, and the same map is returned, so an rbiid set
            // by refreshData stays in later page requests.
            @Override
            protected Map<String, String> getRequestParams() {
                paramMap.put("authId", UserRepository.getInstance().getAuthId());
                return paramMap;
            }
        };
        pariseDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Skips UI work when the callback arrives after the activity is gone or finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    srl.finishLoadmore();
                    // Load-more stays disabled from here on; nothing in this class turns it back
                    // on.
                    srl.setEnableLoadmore(false);
                }
            }

            @Override
            public void onLoadError(String errMsg) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    srl.finishLoadmore();
                    rlRefresh.setVisibility(View.GONE);
                    ToastUtil.toastCenter(getActivity(), errMsg);
                }
            }
        });
        // The fragment is the lifecycle owner, so updates are delivered only while it is active
        // and stop when it is destroyed.
        pariseDataSource.getListLiveData().observe(this, new Observer<OrgPariseListBean>() {
            @Override
            public void onChanged(@Nullable OrgPariseListBean orgPariseListBean) {
                handleData(orgPariseListBean);
            }
        });
        // Initial load; isFirstPage() is true for it, so handleData clears before adding.
        pariseDataSource.onPullToRefresh();
    }

    private void handleData(OrgPariseListBean bean) {
        // A null update is ignored, leaving the loading overlay and load-more state as they were.
        if (bean != null) {
            srl.finishLoadmore();
            rlRefresh.setVisibility(View.GONE);
            //如果是刷新，则清除已有数据，添加从服务器拿到的数据；若是加载，则直接添加到末尾
            if (pariseDataSource.isFirstPage()) {
                mRecordList.clear();
                // The empty view is decided only on the first page: a first page with 0 items
                // shows it, while a later empty page leaves it unchanged.
                if (bean.list.size() > 0) {
                    llNoData.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                }
            }
            mRecordList.addAll(bean.list);
            mAdapter.setListData(mRecordList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the rl_refresh overlay, which handleData or onLoadError hides again once the reload
     * answers.
     */
    public void refreshData(String rbiid) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        rlRefresh.setVisibility(View.VISIBLE);
        paramMap.put("rbiid", rbiid);
        pariseDataSource.onPullToRefresh();
    }
}
