/*
 * Shows the user's collection list in a pull-to-refresh RecyclerView with swipe-to-delete rows,
 * and hands every user action to a MyCollectionContract.Presenter. The presenter owns the list
 * data and drives this activity back through the View methods. Those calls switch between the
 * loading area, the list and the empty view, end refresh or load-more, toggle load-more and show a
 * progress HUD. The adapter is fed the presenter's list, and removals edit that list by position
 * before notifying the adapter.
 */
package com.brarerio.vgmap.activitys.my_collection;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.my_collection.adapter.MyCollectionAdapter;
import com.brarerio.vgmap.activitys.my_collection.adapter.MyCollectionViewHolder;
import com.brarerio.vgmap.activitys.my_collection.bean.CollectionListBean;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.SwipeItemLayout;
import com.brarerio.vgmap.weigets.TopBar;

public class MyCollectionActivity extends BaseActivity implements MyCollectionContract.View{

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MyCollectionAdapter mAdapter;
    private MyCollectionContract.Presenter mPresenter;
    private KProgressHUD mHud;

    public static void start(Context context){
        context.startActivity(new Intent(context,MyCollectionActivity.class));
    }

    @Override
    protected void initViews3() {
        super.initViews3();

        // mPresenter is assigned only through setPresenter, and initView calls mPresenter right
        // away. So constructing the presenter with this view must lead to setPresenter before
        // initView runs.
        new MyCollectionPresenter(this);

        initView();
        // initData runs after initView because it starts the first refresh, whose results are
        // shown through the adapter and views set up there.
        initData();
    }

    private void initView(){
        // The HUD is created once here, and showHud and dismissHud reuse it.
        mHud = HUDUtils.createLight(this);

        mAdapter = new MyCollectionAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The swipe touch listener lets rows open their delete action, whose click reaches the
        // presenter through setCallBack below.
        recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        mAdapter.setListData(mPresenter.getCollectList());
        recyclerview.setAdapter(mAdapter);

        // A plain row click and the callback's itemClick both go to collectItemClick, so either
        // path gives the same result.
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CollectionListBean.CollectBean>() {
            @Override
            public void onItemClick(CollectionListBean.CollectBean collectBean, int position) {
                mPresenter.collectItemClick(collectBean,position);
            }
        });

        mAdapter.setCallBack(new MyCollectionViewHolder.CollectCallBack() {
            @Override
            public void deleteClick(CollectionListBean.CollectBean collectBean, int position) {
                mPresenter.deleteItemChcek(collectBean,position);
            }

            @Override
            public void itemClick(CollectionListBean.CollectBean collectBean, int position) {
                mPresenter.collectItemClick(collectBean,position);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is re-enabled on each pull-to-refresh. Otherwise a
                // setEnableLoadMore(false) from the presenter would leave it off after the list is
                // reloaded.
                refreshLayout.setEnableLoadmore(true);
                mPresenter.listLoadRefresh();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mPresenter.listLoadMore();
            }
        });
    }

    private void initData(){
        mPresenter.listLoadRefresh();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void setPresenter(MyCollectionContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void showHud(String msg) {
        mHud.setLabel(msg);
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public void removeItem(int position) {
        // The item is removed from the presenter's list before notifyItemRemoved, so the adapter
        // sees the new size. Removing the last item switches the screen to the empty view.
        mPresenter.getCollectList().remove(position);
        mAdapter.notifyItemRemoved(position);

        if(mPresenter.getCollectList().isEmpty()){
            noDataView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setNoDataView() {
        noDataView.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        rlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.finishLoadmore();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        refreshLayout.setEnableLoadmore(enable);
    }

    @Override
    public void notifyAdapterChange() {
        // After data arrives, the list becomes visible and the loading area and empty view are
        // hidden. The whole list is then redrawn rather than only the changed rows.
        refreshLayout.setVisibility(View.VISIBLE);
        rlRefresh.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }

}
