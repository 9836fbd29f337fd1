/*
 * Shows a paged list of buy-product records in a RecyclerView and loads each page through a
 * presenter, which this fragment creates in initData3 and which hands itself back through
 * setPresenter. Callers supply the org and app with setArgsData or loadBuyProduce, then loads run
 * through mPresenter, either from loadBuyProduce or from the load-more gesture. Each request takes
 * its page from getPageNo, which advances pageNo. A success reaches addLiveData, which replaces
 * the list on page 1 and appends on later pages. A failure reaches onLoadFailed, which steps
 * pageNo back. Rows are marked read when clicked and, once data exists, when the fragment stops
 * being visible to the user.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.buy_product;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallBuyProductBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.buy_product_detail.BuyProductDetailActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.buy_product.adapter.BuyProductFragmentAdapter;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BuyProductFragment extends BaseFragment implements BuyProductFragmentContact.View {
    @BindView(R.id.recycler_buy_product)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    private BuyProductFragmentAdapter mAdapter;
    /**
     * Backing list handed to the adapter by setListData; page 1 clears it, later pages append to
     * it.
     */
    private List<SmallBuyProductBean.ListBean> mBuyProductList = new ArrayList<>();
    private BuyProductFragmentContact.Presenter mPresenter;
    public SmallAppListBean.ListBean mListBean;
    public String mOrgId;
    /**
     * Next page to request; getPageNo returns it and then advances it, and onLoadFailed steps it
     * back, so after a successful first request it holds 2.
     */
    private int pageNo = 1;

    public static BuyProductFragment newInstance() {
        Bundle bundle = new Bundle();
        BuyProductFragment fragment = new BuyProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 传入数据
     */
    public void setArgsData(SmallAppListBean.ListBean mListBean, String mOrgId) {
        // Only stores the arguments and makes no request; the reset to 1 means the next request
        // starts from the first page, whose response clears the old list.
        this.mOrgId = mOrgId;
        this.mListBean = mListBean;
        this.pageNo = 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_product;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);

        // The presenter's constructor calls setPresenter(this), so mPresenter is set from here on;
        // any load before this point would find mPresenter null.
        new BuyProductFragmentPresenter(this);
        initView();
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.i("isVisibleToUser", isVisibleToUser + "");
        // A non-empty list means addLiveData has already run, and therefore so has initView's
        // adapter. Every row gets the same readstatus "01" that a click sets, so rows show as read
        // once the user leaves.
        if (!isVisibleToUser && mBuyProductList != null && !mBuyProductList.isEmpty()) {
            for (SmallBuyProductBean.ListBean bean : mBuyProductList) {
                bean.readstatus = "01";
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    public void loadBuyProduce(String orgId) {
        this.mOrgId = orgId;
        // Resetting to 1 makes the response clear the list in addLiveData instead of appending to
        // what another org loaded.
        pageNo = 1;
        mPresenter.getBuyProductFragmentList();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BuyProductFragmentAdapter();
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SmallBuyProductBean.ListBean>() {
            @Override
            public void onItemClick(SmallBuyProductBean.ListBean bean, int pos) {
                // The row is marked read and redrawn before the detail opens, and the whole bean
                // travels to the detail screen as JSON under "pay_and_load_json".
                bean.readstatus = "01";
                mAdapter.notifyItemChanged(pos);
                Intent intent = new Intent(getContext(), BuyProductDetailActivity.class);
                String beanString = new Gson().toJson(bean);
                intent.putExtra("pay_and_load_json", beanString);
                startActivity(intent);
            }
        });

        // Pull-to-refresh is off, so a reload from page 1 only happens through loadBuyProduce; the
        // load-more gesture asks for whatever pageNo holds next.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadmore(true);
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.getBuyProductFragmentList();
            }
        });

    }

    private void initData() {
        // The loading view stays up until the first response, and addLiveData or onLoadFailed
        // hides it.
        rlRefresh.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void setPresenter(BuyProductFragmentContact.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public String getAppId() {
        // mListBean must have been set through setArgsData before any request; a null or empty
        // appid is sent as "".
        return TextUtils.isEmpty(mListBean.appid) ? "" : mListBean.appid;
    }

    @Override
    public String getOrgId() {
        return TextUtils.isEmpty(mOrgId) ? "" : mOrgId;
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public void addLiveData(SmallBuyProductBean value) {
        // For example, a response with currentPage 3 and totalPages 3 appends its rows and turns
        // load-more off, while currentPage 2 of 3 leaves load-more on.
        if (value.pager.currentPage == 1) {
            mBuyProductList.clear();
        }
        if (value.pager.currentPage >= value.pager.totalPages) {
            smartRefreshLayout.setEnableLoadmore(false);
        } else {
            smartRefreshLayout.setEnableLoadmore(true);
        }
        mBuyProductList.addAll(value.list);
        mAdapter.setListData(mBuyProductList);
        mAdapter.notifyDataSetChanged();
        smartRefreshLayout.finishLoadmore();
        // The empty view depends on the merged list, so an empty later page keeps earlier rows
        // visible.
        if (mBuyProductList != null && mBuyProductList.size() > 0) {
            llNoData.setVisibility(android.view.View.GONE);
        } else {
            llNoData.setVisibility(android.view.View.VISIBLE);
        }
        rlRefresh.setVisibility(android.view.View.GONE);
        // The red-hint count is requested again after every successful page.
        RedHintRepository.getInstance().requestRedHintNum();
    }

    @Override
    public boolean isViewFinished() {
        // The presenter checks this before delivering results, so responses that arrive after the
        // activity goes away are dropped.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public int getPageNo() {
        // Post-increment: the caller gets the current page, and the field already points at the
        // next one, e.g. it returns 1 and leaves 2.
        return pageNo++;
    }

    @Override
    public void onLoadFailed() {
        // Undoes the increment taken by getPageNo, so a retry asks for the same page again.
        pageNo--;
        smartRefreshLayout.finishLoadmore();
        rlRefresh.setVisibility(android.view.View.GONE);
    }
}
