/*
 * Shows the paid poster-recharge records with a running paid total, loaded page by page from a
 * BaseListLiveDataSource whose LiveData feeds handlerData. initData2 sets up the views first, then
 * the data source and its first refresh, then the RxBus listener, so every later reload path finds
 * mListDataSource already set. Reloads come from three places: a RESULT_OK from the details page,
 * a filter result carrying an orgid, and any PosterPayRequestEvent on the bus; each one re-enables
 * load-more before calling onPullToRefresh. paramMap is shared state: the filter writes orgid into
 * it, and the data source reads it, with a fresh authId, on every request.
 */
package com.brarerio.vgmap.activitys.pay.posterpay.pay_record;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.pay.posterpay.adapter.PayRecordAdapter;
import com.brarerio.vgmap.activitys.pay.posterpay.pay_details.PayDetailsActivity;
import com.brarerio.vgmap.activitys.pay.posterpay.poster_pay.PosterPayActivity;
import com.brarerio.vgmap.activitys.pay.preparation.PreparationActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.PosterPayRecordBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.PosterPayRequestEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 海报充值记录
 */
public class PayRecordActivity extends BaseActivity {

    /**
     * Extra keys read by the details page; they are filled from the clicked row's ppid and status.
     */
    public static final String ARG_PPID = "arg_ppid";
    public static final String ARG_STATUS = "arg_rechargetype";

    /**
     * Request code for the filter page opened from the top-bar right text; its result is matched
     * against PreparationActivity.RES_MORE.
     */
    private static final int REQ_SHAIXUAN = 1;

    /**
     * Request code for the details page; only a RESULT_OK under this code reloads the list.
     */
    private static final int REQUEST_CODE = 100;       //请求码

    public static final int RESULT_REFRESH = 231;

    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_pay_sum)
    TextView tvPaySum;
    @BindView(R.id.rv_pay_record)
    RecyclerView rvPayRecord;
    @BindView(R.id.top_bar)
    TopBar topBar;
    private PayRecordAdapter mAdapter;
    /**
     * Rows from all pages loaded so far; the list is cleared on each first page and handed whole
     * to the adapter.
     */
    private final List<PosterPayRecordBean.ListBean> mRecordList = new ArrayList<>();

    /**
     * Org list passed to the filter page as JSON; it stays an empty bean until the repository
     * LiveData delivers its first value.
     */
    private MarkerListBean orgBean = new MarkerListBean();
    /**
     * Last new_id chosen on the filter page; "0" means no org filter, so orgid is then sent empty.
     */
    private String mRbiid = "0";
    private BaseListLiveDataSource<PosterPayRecordBean> mListDataSource;

    /**
     * Request parameters kept across requests, so an orgid set by the filter stays in effect for
     * load-more and later refreshes until the filter replaces it.
     */
    private Map<String, String> paramMap = new HashMap<>(1);
    private String orgid;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_payrecord;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        initView();
        initData();
        initRxBus();
    }

    private void initView() {
        rvPayRecord.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PayRecordAdapter();
        rvPayRecord.setAdapter(mAdapter);

        // Pull-down refresh is off, so reloads come only from code, while pull-up load-more asks
        // the data source for the next page.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mListDataSource.onPullToLoadMore();
            }
        });

        //item点击，跳转详情
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<PosterPayRecordBean.ListBean>() {
            @Override
            public void onItemClick(PosterPayRecordBean.ListBean listBean, int position) {
                Intent intent = new Intent(PayRecordActivity.this, PayDetailsActivity.class);
                intent.putExtra(ARG_PPID, listBean.ppid);
                intent.putExtra(ARG_STATUS, listBean.status);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same exit path as onBackPressed: it flags the payment page to reload, reopens it
                // and closes this one.
                PosterPayActivity.canRefresh = true;
                Intent intent = new Intent(PayRecordActivity.this,PosterPayActivity.class);

                startActivity(intent);
                finish();
            }
        });

        topBar.setRightText("筛选");
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(PayRecordActivity.this,PreparationActivity.class);
                // Passes the current org list and the last chosen new_id so the filter page can
                // start from the current selection.
                i.putExtra("mark_bean", new Gson().toJson(orgBean));
                i.putExtra("rbiname", "");
                i.putExtra("new_id", String.valueOf(mRbiid));
                startActivityForResult(i, REQ_SHAIXUAN);
            }
        });
    }

    private void initData() {
        // Takes only the first org list value: the observer removes itself after one delivery, so
        // later changes to this LiveData do not update orgBean.
        UserRepository.getInstance().getMyOrglistNewLiveData().observe(this, new Observer<MarkerListBean>() {
            @Override
            public void onChanged(@Nullable MarkerListBean markerListBean) {
                orgBean = markerListBean;
                UserRepository.getInstance().getMyOrglistNewLiveData().removeObservers(PayRecordActivity.this);
            }
        });
        // Triggers the fetch after the observer is attached, so its result reaches orgBean.
        UserRepository.getInstance().getNewMyOrgList();
        mListDataSource = new BaseListLiveDataSource<PosterPayRecordBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/appMapListPospayrecord";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            // Called for each request; authId is re-read every time and written into the shared
            // map alongside any orgid the filter left there.
            @Override
            protected Map<String, String> getRequestParams() {
                paramMap.put("authId", UserRepository.getInstance().getAuthId());
                return paramMap;
            }
        };

        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (!isFinishing()) {
                    refreshLayout.finishLoadmore();
                    // Load-more is turned off here; it is enabled again before each reload.
                    refreshLayout.setEnableLoadmore(false);
                }
            }

            @Override
            public void onLoadError(String msg) {
                if (!isFinishing()) {
                    rlRefresh.setVisibility(View.GONE);
                    refreshLayout.finishLoadmore();
                    ToastUtil.toastCenter(PayRecordActivity.this, msg);
                }
            }
        });

        mListDataSource.getListLiveData().observe(this, new Observer<PosterPayRecordBean>() {
            @Override
            public void onChanged(@Nullable PosterPayRecordBean posterPayRecordBean) {
                handlerData(posterPayRecordBean);
            }
        });

        // Loads the first page; the results arrive through the observer above.
        mListDataSource.onPullToRefresh();
    }

    /**
     * Handles each page from the data source: it hides the reload overlay, ends the load-more
     * spinner, then hands the accumulated mRecordList to the adapter and redraws it.
     */
    private void handlerData(PosterPayRecordBean posterPayRecordBean) {
        rlRefresh.setVisibility(View.GONE);
        refreshLayout.finishLoadmore();
        // On the first page the old rows are dropped before new ones are added, so a refresh
        // replaces the list while load-more appends to it. An empty first page shows the no-data
        // view and still updates the total and the adapter.
        if (mListDataSource.isFirstPage()) {
            mRecordList.clear();
            if (posterPayRecordBean.list.size() <= 0) {
                llNoData.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.GONE);
            }
        }

        //只有一位小数时补零
        String str = String.valueOf(posterPayRecordBean.paytotal);
        // Example: a paytotal of 12.5 gives "12.5", the text after the dot is "5" with length 1,
        // so "12.50" is shown; 12.25 is shown as is.
        if (str.substring(str.indexOf(".") + 1).length() == 1) {
             tvPaySum.setText("已付款总额：￥" + str.concat("0"));
        }else {
            tvPaySum.setText("已付款总额：￥" + str);
        }

        // Appends after any first-page clear, so load-more pages add below the earlier rows.
        mRecordList.addAll(posterPayRecordBean.list);
        mAdapter.setListData(mRecordList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected String getPageName() {
        return "海报充值记录";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the details page triggers a reload; rlRefresh stays visible until
        // handlerData or onLoadError hides it.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            rlRefresh.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadmore(true);
            mListDataSource.onPullToRefresh();
        } else if (requestCode == REQ_SHAIXUAN && resultCode == PreparationActivity.RES_MORE) {
            rlRefresh.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadmore(true);
            mRbiid = data.getStringExtra("new_id");
            orgid = data.getStringExtra("orgid");
            if (TextUtils.equals(mRbiid, "0")) {
                paramMap.put("orgid", "");
                mListDataSource.onPullToRefresh();
            } else {
                paramMap.put("orgid", orgid);
                mListDataSource.onPullToRefresh();
            }
        }
    }

    /**
     * Subscribes to the RxBus; only PosterPayRequestEvent objects trigger a reload, while other
     * posted objects and errors are ignored.
     */
    private void initRxBus() {
        //订阅
        Subscription rxSubscription = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object obj) {
                if (obj instanceof PosterPayRequestEvent) {
                    if (mListDataSource != null) {
                        refreshLayout.setEnableLoadmore(true);
                        mListDataSource.onPullToRefresh();
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        // Registers the subscription with RxBus under this activity.
        RxBus.getInstance().addSubscription(this, rxSubscription);
    }

    @Override
    public void onBackPressed() {
        PosterPayActivity.canRefresh = true;
        startActivity(new Intent(this, PosterPayActivity.class));
        finish();
    }
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_out_anime);
    }

}
