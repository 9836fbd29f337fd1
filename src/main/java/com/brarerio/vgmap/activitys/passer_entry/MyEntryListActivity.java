/*
 * Shows the current user's sign-up records as a paged list with a paid-total header, and hands all
 * loading to a presenter through the contract interfaces. Setup runs in a fixed order: building
 * the presenter registers it here through setPresenter, then the views are wired, then the
 * presenter starts and asks for the first page, and last an event-bus subscription is opened. The
 * presenter pushes results back through the view callbacks, and the view reads the record list
 * from the presenter. The bus subscription is keyed by this activity and released in onDestroy.
 */
package com.brarerio.vgmap.activitys.passer_entry;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.passer_entry.adapter.MyEntryListAdapter;
import com.brarerio.vgmap.activitys.passer_entry.detail.PasserEntryDetailActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MyEntryRecordBean;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.TopBar;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 我的报名记录列表
 */
public class MyEntryListActivity extends BaseActivity implements MyEntryListContract.View {

    public static final String ARG_MYENTRY = "arg_myentry";
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindView(R.id.tv_pay_sum)
    TextView tvPaySum;
    @BindView(R.id.rv_pay_record)
    RecyclerView rvPayRecord;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private MyEntryListAdapter mAdapter;

    /**
     * Assigned only through setPresenter, which the presenter's constructor calls, so it is null
     * until initData2 builds the presenter.
     */
    private MyEntryListContract.Presenter mPresenter;

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // The new instance is not kept here, because its constructor calls setPresenter and that
        // stores it in mPresenter; this must run before initView and initData use mPresenter.
        new MyEntryListPresenter(this);
        initView();
        initData();
        initRxBus();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_entry_list;
    }


    private void initView() {
        rvPayRecord.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyEntryListAdapter();
        rvPayRecord.setAdapter(mAdapter);
        // Pull-to-refresh is off, so the first page is reloaded only at startup or through a bus
        // event, while the bottom gesture loads further pages.
        srl.setEnableRefresh(false);
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.loadListMore();
            }
        });
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<MyEntryRecordBean.ListBean>() {
            @Override
            public void onItemClick(MyEntryRecordBean.ListBean bean, int viewType) {
                // The detail screen receives the record id together with the whole record
                // serialized to JSON by Gson.
                PasserEntryDetailActivity.start(MyEntryListActivity.this, bean.nid, new Gson().toJson(bean));
            }
        });
    }

    private void initData() {
        // start must come first because it creates the data source that loadListRefresh calls
        // into.
        mPresenter.start();
        mPresenter.loadListRefresh();
    }

    private void initRxBus() {
        // Events of every type are forwarded, and the presenter decides which ones it acts on.
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                mPresenter.receiveEvent(o);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        // Registered under this activity so that onDestroy can drop it with unSubscribe(this).
        RxBus.getInstance().addSubscription(this, subscription);
    }

    @Override
    protected String getPageName() {
        return "我的报名记录列表";
    }

    @Override
    public void setPresenter(MyEntryListContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        // Lets the presenter skip view updates from load callbacks that arrive once the activity
        // is finishing.
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void setEnableLoadMore(boolean isEnable) {
        srl.setEnableLoadmore(isEnable);
    }

    @Override
    public void finishLoadMore() {
        srl.finishLoadmore();
    }

    @Override
    public void finishRefresh() {
        srl.finishRefresh();
    }

    @Override
    public void setListData() {
        srl.finishLoadmore();
        noDataView.setVisibility(android.view.View.GONE);
        srl.setVisibility(android.view.View.VISIBLE);
        mAdapter.setListData(mPresenter.getEntryList());
        mAdapter.notifyDataSetChanged();
        rlRefresh.setVisibility(android.view.View.GONE);
    }

    @Override
    public void setNoDataView() {
        noDataView.setVisibility(android.view.View.VISIBLE);
        srl.setVisibility(android.view.View.GONE);
        rlRefresh.setVisibility(android.view.View.GONE);
    }

    @Override
    public void setPaySumTex(String text) {
        tvPaySum.setText(text);
    }


    @Override
    protected void onDestroy() {
        // Drops the subscription that initRxBus registered under this same key, before the base
        // teardown runs.
        RxBus.getInstance().unSubscribe(this);
        super.onDestroy();
    }
}
