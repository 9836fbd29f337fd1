/*
 * Shows a paged list of SMS recharge payment records together with the paid total. Pages come from
 * a list data source: the first page loads at start, later pages load on the load-more gesture,
 * and the list restarts from page one when the detail screen returns OK or when an organization
 * filter is chosen. A shared parameter map carries the auth id on every request and keeps the
 * chosen orgid for later reloads. Organization data is fetched once at start and handed to the
 * filter screen.
 */
package com.brarerio.vgmap.activitys.pay.smspay.sms_pay_record;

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
import com.brarerio.vgmap.activitys.pay.preparation.PreparationActivity;
import com.brarerio.vgmap.activitys.pay.smspay.adapter.SmsPayRecordAdapter;
import com.brarerio.vgmap.activitys.pay.smspay.sms_pay_detail.SmsPayDetailActivity;
import com.brarerio.vgmap.activitys.pay.smspay.sms_recharge.SmsRechargeActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.SmsPayRecordBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmsPayRecordActivity extends BaseActivity {
    /**
     * Extra keys under which a clicked record's recharge id and type are passed to the detail
     * screen.
     */
    public static final String ARG_RECHARGEID = "arg_rechargeid";
    public static final String ARG_RECHARGETYPE = "arg_rechargetype";

    /**
     * Request code for the detail screen; the filter screen uses the literal 1 instead.
     */
    private static final int REQUEST_CODE = 100;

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

    private SmsPayRecordAdapter mAdapter;
    /**
     * Accumulates every loaded page; it is cleared only when a first page arrives, so later pages
     * append to it.
     */
    private final List<SmsPayRecordBean.ListBean> mRecordList = new ArrayList<>();

    /**
     * Stays an empty bean until the organization list first emits, so opening the filter screen
     * earlier passes that empty bean.
     */
    private MarkerListBean orgBean = new MarkerListBean();
    /**
     * "0" means no organization filter; it is sent to the filter screen as new_id and replaced by
     * that screen's result.
     */
    private String mRbiid = "0";
    private String orgid;

    /**
     * Reused for every request, so an orgid put here by the filter stays in effect for later
     * refreshes and load-more calls.
     */
    private Map<String, String> paramMap = new HashMap<>(1);

    private BaseListLiveDataSource<SmsPayRecordBean> mListDataSource;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sms_pay_record;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        rvPayRecord.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SmsPayRecordAdapter();
        rvPayRecord.setAdapter(mAdapter);
        // Only the load-more gesture is enabled; first-page loads are started in code.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // mListDataSource is assigned in initData, which initData2 calls right after
                // initView, so it is set before any gesture can fire.
                mListDataSource.onPullToLoadMore();
            }
        });

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SmsPayRecordBean.ListBean>() {
            @Override
            public void onItemClick(SmsPayRecordBean.ListBean data, int position) {
                Intent intent = new Intent(SmsPayRecordActivity.this, SmsPayDetailActivity.class);
                intent.putExtra(ARG_RECHARGEID, data.rechargeid);
                intent.putExtra(ARG_RECHARGETYPE, data.rechargetype);
                // A RESULT_OK from the detail screen triggers a full reload in onActivityResult.
                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(SmsPayRecordActivity.this,SmsRechargeActivity.class);
                startActivity(intent);
                // Leaves by opening the recharge screen and finishing, the same path onBackPressed
                // takes.
                finish();
            }
        });

        topBar.setRightText("筛选");
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //筛选
                Intent intent = new Intent(SmsPayRecordActivity.this, PreparationActivity.class);
                intent.putExtra("mark_bean", new Gson().toJson(orgBean));
                intent.putExtra("rbiname", "");
                intent.putExtra("new_id", String.valueOf(mRbiid));
                // Request code 1 routes the result to the filter branch of onActivityResult.
                startActivityForResult(intent, 1);
            }
        });
    }

    private void initData() {

        // One-shot observer: it removes itself after the first value, so later emissions never
        // overwrite orgBean.
        UserRepository.getInstance().getMyOrglistNewLiveData().observe(this, new Observer<MarkerListBean>() {
            @Override
            public void onChanged(@Nullable MarkerListBean markerListBean) {
                orgBean = markerListBean;
                UserRepository.getInstance().getMyOrglistNewLiveData().removeObservers(SmsPayRecordActivity.this);
            }
        });
        // Issued after the observer is registered, so the fetched list reaches it.
        UserRepository.getInstance().getNewMyOrgList();

        mListDataSource = new BaseListLiveDataSource<SmsPayRecordBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/appMapListRechargerecord";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // The auth id is read again for every request; put replaces the previous value
                // instead of adding a duplicate.
                paramMap.put("authId", UserRepository.getInstance().getAuthId());
                return paramMap;
            }
        };
        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (!isFinishing()) {
                    refreshLayout.finishLoadmore();
                    // Stops further pulls once the source reports the end; onActivityResult turns
                    // load-more back on before each reload.
                    refreshLayout.setEnableLoadmore(false);
                }
            }

            @Override
            public void onLoadError(String msg) {
                if (!isFinishing()) {
                    // Hides the reload indicator on failure as well, so it never stays visible
                    // after an error.
                    rlRefresh.setVisibility(View.GONE);
                    refreshLayout.finishLoadmore();
                    ToastUtil.toastCenter(SmsPayRecordActivity.this, msg);
                }
            }
        });
        mListDataSource.getListLiveData().observe(this, new Observer<SmsPayRecordBean>() {
            @Override
            public void onChanged(@Nullable SmsPayRecordBean smsPayRecordBean) {
                handlerData(smsPayRecordBean);
            }
        });
        // Starts the first-page load; its result arrives through the observer above and goes to
        // handlerData.
        mListDataSource.onPullToRefresh();
    }

    /**
     * Applies one loaded page. An empty first page shows the no-data view and still updates the
     * total and the adapter.
     */
    private void handlerData(SmsPayRecordBean data) {
        rlRefresh.setVisibility(View.GONE);
        refreshLayout.finishLoadmore();
        // Only a first page resets the list and decides the empty view; an empty later page just
        // appends nothing.
        if (mListDataSource.isFirstPage()) {
            mRecordList.clear();
            if (data.list.size() <= 0) {
                llNoData.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.GONE);
            }
        }
        String paytotal = String.valueOf(data.paytotal);
        // Pads a single decimal digit to two: "12.5" has suffix "5" of length 1 and becomes
        // "12.50", while "12.55" is shown unchanged.
        if (paytotal.substring(paytotal.indexOf(".") + 1).length() == 1) {
            tvPaySum.setText("已付款总额：￥" + paytotal.concat("0"));
        }else{
            tvPaySum.setText("已付款总额：￥" + paytotal);
        }
        mRecordList.addAll(data.list);
        // The full accumulated list is set again and fully redrawn after every page.
        mAdapter.setListData(mRecordList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected String getPageName() {
        return "短信充值记录";
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this,SmsRechargeActivity.class));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the detail screen returns OK, show the indicator, re-enable load-more and reload
        // from the first page.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            //返回刷新数据
            rlRefresh.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadmore(true);
            mListDataSource.onPullToRefresh();
        } else if (requestCode == 1 && resultCode == PreparationActivity.RES_MORE) {//筛选
            rlRefresh.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadmore(true);
            mRbiid = data.getStringExtra("new_id");
            orgid = data.getStringExtra("orgid");
            // A new_id of "0" clears the filter by setting orgid to an empty string; the key
            // itself stays in the map.
            if (TextUtils.equals(mRbiid, "0")) {
                paramMap.put("orgid", "");
                mListDataSource.onPullToRefresh();
            } else {
                paramMap.put("orgid", orgid);
                mListDataSource.onPullToRefresh();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applies no enter animation and a custom exit animation on every finish path, including
        // both back routes.
        overridePendingTransition(0, R.anim.activity_out_anime);
    }
}
