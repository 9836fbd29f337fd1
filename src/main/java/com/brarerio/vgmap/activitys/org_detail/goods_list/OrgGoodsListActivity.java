/*
 * Lists an organisation's goods. The screen builds its presenter and binds a RecyclerView to a
 * GoodsListAdapter over the shared mList. It then asks the presenter's list data source to refresh
 * and observes that source's LiveData. Each ShippingListBean delivered hides the refresh panel,
 * then either appends its items and updates the title count or shows the no-data view. Tapping a
 * row serialises that item to JSON with Gson and opens GoodsDetailActivity with it under the extra
 * "org_good_detail".
 */
package com.brarerio.vgmap.activitys.org_detail.goods_list;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.vgmap.activitys.org_detail.goods_detail.GoodsDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.goods_list.adapter.GoodsListAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.List;

public class OrgGoodsListActivity extends BaseActivity implements OrgGoodsListContract.View {
    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.no_data_view)
    NoDataView mNoDataView;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.rl_refresh)
    LinearLayout mRlRefresh;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private OrgGoodsListContract.Presenter mPresenter;
    private GoodsListAdapter mAdapter;
    /**
     * The adapter receives this list once, and rows change by mutating it in place and notifying
     * the adapter, so the field is final and never reassigned.
     */
    private final List<ShippingListBean.ListBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_org_goods_list;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The presenter constructor calls setPresenter(this), which fills mPresenter. This must
        // run before initData, which dereferences it.
        new OrgGoodsListPresenter(this);
        initView();
        initData();
    }

    private void initView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GoodsListAdapter();
        mAdapter.setFromMainBool(false);
        mAdapter.setListData(mList);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ShippingListBean.ListBean>() {

            @Override
            public void onItemClick(ShippingListBean.ListBean item, int pos) {
                Intent goodDetailIntent = new Intent(OrgGoodsListActivity.this, GoodsDetailActivity.class);
                goodDetailIntent.putExtra("org_good_detail", new Gson().toJson(item));
                startActivity(goodDetailIntent);
            }
        });
    }

    private void initData() {
        // A missing arg_rbiid defaults to 0, which setRbiid turns into an empty rbiid request
        // parameter.
        mPresenter.setRbiid(getIntent().getIntExtra("arg_rbiid", 0));
        // start() creates the data source, so getListDataSource() returns null until start() has
        // run.
        mPresenter.start();
        mPresenter.getListDataSource().getListLiveData().observe(this, new Observer<ShippingListBean>() {
            @Override
            public void onChanged(@Nullable ShippingListBean shippingListBean) {
                showCourseInfo(shippingListBean);
            }
        });
        // The observer is attached above, before this first load is triggered.
        mPresenter.getListDataSource().onPullToRefresh();
    }

    private void showCourseInfo(ShippingListBean shippingListBean) {
        // The refresh panel is hidden on every response, whether empty or not.
        mRlRefresh.setVisibility(android.view.View.GONE);
        // A null or empty list shows the no-data view and leaves the title and rows untouched. A
        // response with 3 items sets the title to "商品 · 3".
        if (shippingListBean.list != null && !shippingListBean.list.isEmpty()) {
            mTopBar.setTitle("商品 · " + shippingListBean.list.size());
            mNoDataView.setVisibility(android.view.View.GONE);
            mList.addAll(shippingListBean.list);
            mAdapter.notifyDataSetChanged();
        } else {
            mNoDataView.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void setPresenter(OrgGoodsListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isViewFinishing() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }
}
