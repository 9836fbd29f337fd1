/*
 * Shows an organisation's product purchase records as a paged list, fed by a
 * BaseListLiveDataSource whose caching is turned off. initData3 runs initView before initData, so
 * the adapter and listeners are in place before the first page is requested. Each page flows from
 * the source's LiveData into handleView, which restarts mRecordList on a first page and appends
 * later ones. Reaching the last page turns footer load-more off. onAttach requires the host
 * activity to implement OrgShipCallBack.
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
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallBuyProductBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.buy_product_detail.BuyProductDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_class_ship.OrgClassOrShipActivity;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_class_ship.fragment.adapter.OrgShipBuyAdapter;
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

public class OrgShipBuyFragment extends BaseFragment {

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

    private OrgShipCallBack mShipCallBack;

    private OrgShipBuyAdapter mAdapter;
    private BaseListLiveDataSource<SmallBuyProductBean> mDataSource;
    /**
     * Accumulates rows from every loaded page; it is cleared on a first page and passed to the
     * adapter whole after each append.
     */
    private List<SmallBuyProductBean.ListBean> mRecordList = new ArrayList<>();

    /**
     * Reused for every request, with the same two keys overwritten each time by getRequestParams.
     */
    private Map<String, String> mParamMap = new HashMap<>();
    private String mOrgid = "";

    /**
     * Implemented by the hosting activity; the reference is held only between onAttach and
     * onDetach.
     */
    public interface OrgShipCallBack {
        void rebackOrgShip(int count);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_org_ship_buy;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);

        initView();

        initData();
    }

    private void initView() {
        mAdapter = new OrgShipBuyAdapter();

        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerview.setAdapter(mAdapter);

        mRecordList = new ArrayList<>();

        // Refresh is disabled, so the listener below cannot be triggered by the gesture; pages
        // come from the initial load and load-more only.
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

        // A second route to the next page besides the footer, with 5 passed as the view's
        // threshold argument.
        mRecyclerview.setOnscrollToBottmListener(new AutoLoadMoreRecycleView.OnScrollToBottomListener() {
            @Override
            public void onScrollToBottomListener() {
                mDataSource.onPullToLoadMore();
            }
        }, 5);

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SmallBuyProductBean.ListBean>() {
            @Override
            public void onItemClick(SmallBuyProductBean.ListBean data, int position) {


                // Marks the item as read locally and redraws only its row, then sends the whole
                // item as JSON under pay_and_load_json to the product detail screen.
                data.readstatus = "01";
                mAdapter.notifyItemChanged(position);

                Intent intent = new Intent(getContext(), BuyProductDetailActivity.class);
                intent.putExtra("pay_and_load_json",new Gson().toJson(data));
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the source for the commodity bill endpoint with isCacheable returning false, although
     * getCacheKey still returns the URL. It then subscribes to load events and LiveData, and
     * requests the first page last.
     */
    private void initData() {
        mDataSource = new BaseListLiveDataSource<SmallBuyProductBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/appMapAppletRbiCommodityBill";
            }

            @Override
            protected String getCacheKey() {
                return getRequestUrl();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // Evaluated per request, so the current authId is always sent.
                mParamMap.put("authId", UserRepository.getInstance().getAuthId());
                mParamMap.put("orgid",mOrgid);

                return mParamMap;
            }
        };

        mDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // After the last page, the footer animation ends and footer load-more is disabled.
                // Nothing in this class enables it again, and the recycler view's bottom listener
                // is not changed here.
                if (!isViewFinish()) {
                    mSrl.finishLoadmore();
                    mSrl.setEnableLoadmore(false);
                }
            }

            @Override
            public void onLoadError(String errMsg) {
                // isViewFinish guards the UI calls. On error the footer animation stops and the
                // message is shown centred.
                if (!isViewFinish()) {
                    mSrl.finishLoadmore();
                    ToastUtil.toastCenter(getContext(), errMsg);
                }
            }
        });

        // Pages are delivered only while this fragment, as lifecycle owner, is at least started.
        mDataSource.getListLiveData().observe(this, new Observer<SmallBuyProductBean>() {
            @Override
            public void onChanged(@Nullable SmallBuyProductBean app) {
                handleView(app);
            }
        });

        // First page request; isFirstPage in handleView distinguishes it from later pages.
        mDataSource.onPullToRefresh();
    }

    /**
     * Merges a page into mRecordList. For example, a first page of 10 rows leaves 10, and a next
     * page of 8 makes 18. An empty first page shows the no-data layout and returns before
     * finishLoadmore, which runs only on the append path. A null page changes nothing.
     */
    private void handleView(SmallBuyProductBean app) {
        if (app != null) {
            if (mDataSource.isFirstPage()) {
                mRecordList.clear();
                if(app.list.size() == 0){
                    mLlNoData.setVisibility(View.VISIBLE);
                    mSrl.setVisibility(View.GONE);
                    mRlRefresh.setVisibility(View.GONE);
                    return;
                }else{
                    mLlNoData.setVisibility(View.GONE);
                    mSrl.setVisibility(View.VISIBLE);
                    mRlRefresh.setVisibility(View.GONE);
                }
            }

            mRecordList.addAll(app.list);
            mAdapter.setListData(mRecordList);
            mAdapter.notifyDataSetChanged();
            mSrl.finishLoadmore();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof OrgShipCallBack)) {
            throw new IllegalArgumentException("activity must implements FragmentInfoChangeListener");
        }
        mShipCallBack = (OrgClassOrShipActivity)context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mShipCallBack = null;
    }
}
