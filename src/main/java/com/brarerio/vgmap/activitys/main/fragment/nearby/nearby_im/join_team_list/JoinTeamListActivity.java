/*
 * Screen that lists the chat groups a given IM user has joined, and opens a group's chat when one
 * is tapped. It works with a presenter: the activity hands over the user id and anonymous-team
 * flag from the Intent, observes the presenter's LiveData source, and asks for the first page.
 * Loaded pages go back to the presenter through showListInfo. The presenter then drives the screen
 * through the View methods: redrawing rows, toggling load-more, showing the empty view, toasting
 * and navigating.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.join_team_list;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.adapter.NearByIMTeamAdapter;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.bean.NearByIMListBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.join_team_list.bean.JoinTeamListBean;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.TopBar;

import brarerio.vgmap.neteaseim.api.NetEaseIM;

public class JoinTeamListActivity extends BaseActivity implements JoinTeamListContract.View {
    private JoinTeamListContract.Presenter mPresenter;

    @BindView(R.id.top_bar)
    TopBar mTopBar;

    @BindView(R.id.no_data_view)
    NoDataView noDataView;

    private NearByIMTeamAdapter mAdapter;

    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;

    /**
     * An empty or null imUid opens nothing. This overload leaves the anonymous flag unset, and it
     * is read back as false.
     */
    public static void start(Context context, String imUid) {
        if (!TextUtils.isEmpty(imUid)) {
            Intent intent = new Intent(context, JoinTeamListActivity.class);
            intent.putExtra("arg_im_uid", imUid);
            context.startActivity(intent);
        }
    }

    public static void start(Context context, String imUid, boolean isFromAnonymousTeam) {
        if (!TextUtils.isEmpty(imUid)) {
            Intent intent = new Intent(context, JoinTeamListActivity.class);
            intent.putExtra("arg_im_uid", imUid);
            intent.putExtra("arg_from_anonymous_team", isFromAnonymousTeam);
            context.startActivity(intent);
        }
    }

    @Override
    protected String getPageName() {
        return "某用户参与的群聊";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_join_team_list;
    }


    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        initView();
        initData();

    }

    private void initView() {
        // The new presenter is not stored here, yet mPresenter is used on the next lines. The code
        // therefore relies on this constructor calling setPresenter on the view.
        new JoinTeamListPresenter(this);
        //禁止刷新
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableOverScrollDrag(false);
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NearByIMTeamAdapter();
        // The list is handed to the adapter only here. After that the presenter asks for redraws
        // through notifyAdapterDataChange instead of passing in a new list.
        mAdapter.setListData(mPresenter.getIMGroupList());
        rvMain.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<NearByIMListBean.Item>() {
            @Override
            public void onItemClick(NearByIMListBean.Item t, int pos) {
                mPresenter.onClickItem(t, pos);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Paging is driven by the presenter's data source, so the activity keeps no page
                // counter of its own.
                mPresenter.getIMGroupListDataSource().onPullToLoadMore();
            }
        });

    }

    private void initData() {
        // The user id and the anonymous flag are handed over before start() and before the first
        // load request.
        mPresenter.setImUid(getIntent().getStringExtra("arg_im_uid"));
        mPresenter.setIsFromAnony(getIntent().getBooleanExtra("arg_from_anonymous_team",false));
        mPresenter.start();
        // The observer is bound to this activity's lifecycle, so list updates stop once it is
        // destroyed. It is registered before onPullToRefresh so the first page reaches
        // showListInfo.
        mPresenter.getIMGroupListDataSource().getListLiveData().observe(this, new Observer<JoinTeamListBean>() {
            @Override
            public void onChanged(@NonNull JoinTeamListBean nearByTalkListBean) {
                mPresenter.showListInfo(nearByTalkListBean);
            }
        });
        mPresenter.getIMGroupListDataSource().onPullToRefresh();

    }


    @Override
    public void setPresenter(JoinTeamListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void notifyAdapterDataChange(int pos) {
        // -99 is the marker for a full redraw. Any other value redraws a single row, so
        // notifyAdapterDataChange(2) refreshes only the third item.
        if (pos == -99) {
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void toLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("00", "00");
        startActivity(intent);
    }

    @Override
    public void refreshLayoutEnableLoadMore(boolean state) {
        refreshLayout.setEnableLoadmore(state);
    }

    @Override
    public void refreshLayoutFinishLoadMore() {
        refreshLayout.finishLoadmore();
    }

    @Override
    public void setNoDataViewVisibility(int state) {
        noDataView.setVisibility(state);
    }

    @Override
    public void toTeamSessionActivity(String tid) {
        NetEaseIM.startTeamSession(this, tid);
    }

    @Override
    public void setRlRefreshVisibility(int value) {
        rlRefresh.setVisibility(value);
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }
}
