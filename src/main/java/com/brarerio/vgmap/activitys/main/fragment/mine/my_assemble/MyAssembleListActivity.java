/*
 * Shows the current user's assemble records page by page. An anonymous BaseListLiveDataSource
 * requests "appFamilyGroupInfo" with the user's authId and phone. Each page it posts through
 * LiveData is appended to mRecordList and handed to the adapter. Pull-to-refresh is disabled: more
 * pages load when the list scrolls near its bottom or on the load-more gesture, and a no-more-data
 * callback switches load-more off. Tapping an item opens the detail screen with the item as JSON,
 * and a matching result from that screen reloads the list from the first page.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.my_assemble;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.mine.my_assemble.adapter.MyAssembleListAdapter;
import com.brarerio.vgmap.activitys.main.fragment.mine.my_assemble.assemble_detail.AssembleDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.mine.my_assemble.bean.AssembleListBean;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.weigets.AutoLoadMoreRecycleView;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的拼班列表
 */
public class MyAssembleListActivity extends BaseActivity {

    @BindView(R.id.topBar)
    TopBar mTopBar;
    @BindView(R.id.no_data_view)
    NoDataView mNoDataView;
    @BindView(R.id.recyclerview)
    AutoLoadMoreRecycleView mRecyclerview;
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.rl_refresh)
    LinearLayout mRlRefresh;

    private MyAssembleListAdapter mAdapter;
    private BaseListLiveDataSource<AssembleListBean> mDataSource;

    /**
     * Holds every page received so far; it is cleared when a first page arrives, and the adapter
     * is given this same list after each page.
     */
    private List<AssembleListBean.ListBean> mRecordList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_assemble_list;
    }

    @Override
    protected void initViews3() {
        super.initViews3();

        initView();
        initData();
    }

    private void initView() {
        // Only loading more is enabled; a fresh reload happens solely through onPullToRefresh()
        // calls in code.
        mSrl.setEnableRefresh(false);
        mAdapter = new MyAssembleListAdapter();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<AssembleListBean.ListBean>() {
            @Override
            public void onItemClick(AssembleListBean.ListBean item, int position) {
                gotoAssembleDetail(item, position);
            }
        });
        // The scroll-to-bottom listener and the load-more gesture both call onPullToLoadMore(), so
        // either can start the next page.
        mRecyclerview.setOnscrollToBottmListener(new AutoLoadMoreRecycleView.OnScrollToBottomListener() {
            @Override
            public void onScrollToBottomListener() {
                mDataSource.onPullToLoadMore();
            }
        }, 5);
        mSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mDataSource.onPullToLoadMore();
            }
        });
    }

    private void gotoAssembleDetail(AssembleListBean.ListBean item, int position) {
        Intent intent = new Intent(this, AssembleDetailActivity.class);
        // The item is sent as JSON under "arg_assemble"; request code 129 is matched again in
        // onActivityResult().
        intent.putExtra("arg_assemble", new Gson().toJson(item));
        startActivityForResult(intent, 129);
    }

    private void initData() {
        mDataSource = new BaseListLiveDataSource<AssembleListBean>() {
            @Override
            protected boolean isCacheable() {
                // Responses are not cached, which matches the null cache key below.
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "appFamilyGroupInfo";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String, String> map = new HashMap<>();
                map.put("authId", UserRepository.getInstance().getAuthId());
                // Reads the phone through getUser().getUserBean().user without null checks, so a
                // logged-in user with a filled bean must exist whenever the request parameters are
                // built.
                map.put("phone", UserRepository.getInstance().getUser().getUserBean().user.phone);
                return map;
            }
        };
        mDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // The isFinishing() guard keeps the refresh layout untouched once the activity is
                // closing.
                if (!isFinishing()) {
                    mSrl.finishLoadmore();
                    mSrl.setEnableLoadmore(false);
                }
            }

            @Override
            public void onLoadError(String msg) {
                if (!isFinishing()) {
                    // On an error only the spinner stops; load-more stays enabled, so the user can
                    // trigger it again.
                    mSrl.finishLoadmore();
                }
            }
        });
        mDataSource.getListLiveData().observe(this, new Observer<AssembleListBean>() {
            @Override
            public void onChanged(@Nullable AssembleListBean data) {
                handleData(data);
            }
        });
        // Starts the first request, so the first page reaches handleData() through the observer.
        mDataSource.onPullToRefresh();
    }

    private void handleData(AssembleListBean data) {
        // A null page is ignored and leaves the list as it is.
        if (data != null) {
            mRlRefresh.setVisibility(View.GONE);
            mSrl.finishLoadmore();
            // On the first page the old records are dropped. For example, an empty first page
            // shows the no-data view and hides the refresh layout. A first page of 10 followed by
            // a second page of 10 leaves 20 records.
            if (mDataSource.isFirstPage()) {
                mRecordList.clear();
                if(data.list.size() == 0){
                    mNoDataView.setVisibility(View.VISIBLE);
                    mSrl.setVisibility(View.GONE);
                } else {
                    mNoDataView.setVisibility(View.GONE);
                    mSrl.setVisibility(View.VISIBLE);
                }
            }
            mRecordList.addAll(data.list);
            // The whole data set is reported as changed instead of only the appended range.
            mAdapter.setListData(mRecordList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RES_ASSEMBLE returned for request 129 reloads the list. The refresh returns to the
        // first page, so handleData() clears the old records.
        if(requestCode == 129 && resultCode == AssembleDetailActivity.RES_ASSEMBLE){
            mDataSource.onPullToRefresh();
        }
    }
}
