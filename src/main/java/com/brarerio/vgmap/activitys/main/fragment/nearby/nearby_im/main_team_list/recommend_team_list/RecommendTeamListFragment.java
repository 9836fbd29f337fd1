/*
 * Shows recommended teams in a RecyclerView inside a SmartRefreshLayout that allows load-more
 * only. During initData3 it builds its presenter, binds the adapter to the presenter's own item
 * list, then starts the presenter, observes the data source's LiveData and requests the first
 * page. Each page that arrives is passed to the presenter's showListInfo, which edits the shared
 * list and calls back here to redraw the adapter and update the footer, empty-state and
 * refresh-panel views.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.main_team_list.recommend_team_list;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.adapter.NearByIMTeamAdapter;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.bean.NearByIMListBean;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.NoDataView;

public class RecommendTeamListFragment extends BaseFragment implements RecommendTeamListContract.View{
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;

    @BindView(R.id.no_data_view)
    NoDataView noDataView;

    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    private RecommendTeamListContract.Presenter mPresenter;
    private NearByIMTeamAdapter mAdapter;


    public static RecommendTeamListFragment newInstance() {
        return new RecommendTeamListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_team_list;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // initView must come first, since it creates the presenter that initData uses.
        initView();
        initData();
    }

    private void initView() {
        // The constructor calls setPresenter on this fragment, which fills mPresenter before the
        // next lines read it; no other reference to the instance is needed.
        new RecommendTeamListPresenter(this);

        // Pull-to-refresh is off; the first page is requested once in initData and later pages
        // come from load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableOverScrollDrag(false);

        rvMain.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter = new NearByIMTeamAdapter();
        // The adapter gets the presenter's list itself, so edits made by the presenter appear
        // after a notify with no further handover.
        mAdapter.setListData(mPresenter.getIMGroupList());

        rvMain.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<NearByIMListBean.Item>() {
            @Override
            public void onItemClick(NearByIMListBean.Item item, int position) {
                mPresenter.onClickItem(item, position);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.getIMGroupListDataSource().onPullToLoadMore();
            }
        });
    }

    private void initData() {
        // start creates the data source, so it must run before getIMGroupListDataSource is read
        // below, which would otherwise return null.
        mPresenter.start();

        mPresenter.getIMGroupListDataSource().getListLiveData()
                .observe(this, new Observer<NearByIMListBean>() {
                    @Override
                    public void onChanged(@NonNull NearByIMListBean bean) {
                        mPresenter.showListInfo(bean);
                    }
                });

        // Requests the first page; its result reaches showListInfo through the observer above.
        mPresenter.getIMGroupListDataSource().onPullToRefresh();
    }

    @Override
    public void setPresenter(RecommendTeamListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void notifyAdapterDataChange(int position) {
        // -99 is the whole-list sentinel; a call such as notifyAdapterDataChange(3) redraws only
        // row 3.
        if (position == -99) {
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void refreshLayoutEnableLoadMore(boolean enable) {
        refreshLayout.setEnableLoadmore(enable);
    }

    @Override
    public void refreshLayoutFinishLoadMore() {
        refreshLayout.finishLoadmore();
    }

    @Override
    public void setNoDataViewVisibility(int visibility) {
        noDataView.setVisibility(visibility);
    }

    @Override
    public void setRlRefreshVisibility(int visibility) {
        rlRefresh.setVisibility(visibility);
    }

    @Override
    public boolean isActivityFinish() {
        return isViewFinish();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

}
