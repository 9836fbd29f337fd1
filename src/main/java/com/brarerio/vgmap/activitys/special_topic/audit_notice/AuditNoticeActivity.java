/*
 * Shows a paged list of audit notices for one topic id and lets the user open each entry. start
 * passes the id under "arg_id", and getStid reads it back for the presenter. initData2 creates the
 * presenter, which hands itself back through setPresenter before initView wires the refresh,
 * load-more and click listeners to it. initData then asks for the first page. Every result returns
 * through setAuditNoticeListData, which also ends any running refresh or load-more animation.
 */
package com.brarerio.vgmap.activitys.special_topic.audit_notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.audit_notice.adapter.AuditNoticeAdapter;
import com.brarerio.vgmap.activitys.special_topic.audit_notice.bean.AuditNoticeBean;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.red_manager.HomeRedManager;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AuditNoticeActivity extends BaseActivity implements AuditNoticeContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;


    private AuditNoticeContract.Presenter mPresenter;

    private AuditNoticeAdapter mAdapter;

    /**
     * A null stid is stored as is, and getStid then returns null.
     */
    public static void start(Context mView, String stid){
        Intent intent = new Intent(mView, AuditNoticeActivity.class);
        intent.putExtra("arg_id",stid);
        mView.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_audit_notice;
    }

    @Override
    public void setPresenter(AuditNoticeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // The presenter's constructor calls setPresenter, so mPresenter is set before the
        // listeners below can use it.
        new AuditNoticePresenter(this);
        initView();
        initData();
    }

    private void initView() {
        // Change animations are then turned off so that notifyItemChanged after a click redraws
        // the row without a cross-fade.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);


        mAdapter = new AuditNoticeAdapter();
        recyclerView.setAdapter(mAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refreshAuditNoticeList();
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.getAuditNoticeList();
            }
        });

        // Tapping an item with a red marker clears it locally by setting redsta to "00" and
        // redrawing that row; navigation is left to the presenter.
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<AuditNoticeBean.ListBean>() {
            @Override
            public void onItemClick(AuditNoticeBean.ListBean item, int pos) {
                if (item != null) {
                    if (item.isHasRedsta()) {
                        item.redsta = "00";
                        mAdapter.notifyItemChanged(pos);
                    }

                    mPresenter.clickItemStartActivity(item);
                }
            }
        });
    }

    private void initData() {
        mPresenter.refreshAuditNoticeList();
    }

    @Override
    public void setAuditNoticeListData(List<AuditNoticeBean.ListBean> beanList) {
        // On an empty or null list the adapter is emptied and the no-data view is shown.
        if (beanList == null || beanList.isEmpty()) {
            llNoData.setVisibility(View.VISIBLE);
            mAdapter.setListData(beanList != null ? beanList : new ArrayList<AuditNoticeBean.ListBean>());
            mAdapter.notifyDataSetChanged();
        } else {
            llNoData.setVisibility(View.GONE);
            mAdapter.setListData(beanList);
            mAdapter.notifyDataSetChanged();
        }
        // Both loading states are closed on every result, success or error, and the refresh ends
        // with no delay.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh(0);

        // llRefresh is hidden once any result arrives.
        if (llRefresh.getVisibility() == View.VISIBLE) {
            llRefresh.setVisibility(View.GONE);
        }

        // Asks the shared HomeRedManager for the home attention red count after each list update.
        HomeRedManager.getInstance().getHomeAttentionRedNumber();
    }

    @Override
    public void setLoadMoreEnableStatus(boolean enableStatus) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableLoadmore(enableStatus);
        }
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public boolean isViewFinish() {
        // The presenter checks this before delivering a success, so results for a finishing screen
        // are dropped.
        return isFinishing();
    }

    @Override
    public String getStid() {
        return getIntent().getStringExtra("arg_id");
    }
}
