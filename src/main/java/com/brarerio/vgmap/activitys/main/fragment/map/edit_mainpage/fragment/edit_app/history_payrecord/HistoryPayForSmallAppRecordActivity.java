/*
 * Lists the user's past payment records and opens a detail screen for the record that is tapped.
 * initData2 creates the presenter, which registers itself through setPresenter, and then sets up
 * the list, requests the first load and subscribes to the event bus. The presenter drives a
 * loading row through showRefresh and dismissRefresh and delivers results to setPayRecordList,
 * which switches the screen between the RecyclerView and an empty-state view. The records load
 * again when a SmallAppBuyChangeEvent is posted on the bus, or when the detail screen returns
 * RESULT_OK with list_refresh set.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.adapter.HistoryPayForSmallAppAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.bean.SmallAppPayRecordBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.history_paydetail.HistoryPayForSmallAppDetailActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.event.SmallAppBuyChangeEvent;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class HistoryPayForSmallAppRecordActivity extends BaseActivity implements HistoryPayForSmallAppRecordContract.View {


    /**
     * Backing list handed to the adapter; each result refills it in place, so the adapter keeps
     * getting the same list object.
     */
    private List<SmallAppPayRecordBean.ListBean> mRecordList = new ArrayList<>();
    private KProgressHUD hud;
    private HistoryPayForSmallAppAdapter mAdapter;
    private BaseListLiveDataSource<SmallAppPayRecordBean> baseListLiveDataSource;

    @BindView(R.id.topOrgBar)
    TopBar topOrgBar;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private HistoryPayForSmallAppRecordContract.Presener mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_history_pay_for_small_app_record;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // Has to come before initData, which calls mPresenter and would otherwise find the field
        // still null.
        new HistoryPayForSmallAppRecordPresenter(this);
        initView();
        initData();
        initRxBus();
    }



    private void initView() {
        hud = HUDUtils.createLight(this);
        mAdapter = new HistoryPayForSmallAppAdapter();

        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.setAdapter(mAdapter);
        // Passes the tapped record to the detail screen as a Gson JSON string under pay_jsonbean,
        // with request code 100 so that onActivityResult can recognise the result.
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SmallAppPayRecordBean.ListBean>() {
            @Override
            public void onItemClick(SmallAppPayRecordBean.ListBean listBean, int position) {
              Intent intent=new Intent(HistoryPayForSmallAppRecordActivity.this,HistoryPayForSmallAppDetailActivity.class);
              intent.putExtra("pay_jsonbean",new Gson().toJson(listBean));
              startActivityForResult(intent,100);
            }
        });
    }

    private void initData() {
        mPresenter.getPayForSmallRecord();
    }

    private void initRxBus() {
        // Subscribes to every object type on the bus but reloads only for SmallAppBuyChangeEvent,
        // and any other posted object is ignored.
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object obj) {
                if (obj instanceof SmallAppBuyChangeEvent){
                    mPresenter.getPayForSmallRecord();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        RxBus.getInstance().addSubscription(this, subscription);
    }

    @Override
    public void setPayRecordList(SmallAppPayRecordBean bean) {
        // Clearing before adding makes a repeated load replace the rows instead of appending them:
        // two records loaded twice still show two rows, not four.
        mRecordList.clear();
        rlRefresh.setVisibility(View.GONE);
        mRecordList.addAll(bean.list);
        // An empty result shows noDataView and hides the RecyclerView without notifying the
        // adapter.
        if(mRecordList.size()==0) {
            noDataView.setVisibility(View.VISIBLE);
            rvHistory.setVisibility(View.GONE);
        }else{
            noDataView.setVisibility(View.GONE);
            rvHistory.setVisibility(View.VISIBLE);
            mAdapter.setListData(mRecordList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void showRefresh() {
        rlRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissRefresh() {
        rlRefresh.setVisibility(View.GONE);
    }


    @Override
    public boolean isViewFinished() {
        // The presenter uses this to drop results that arrive after finish() has been requested.
        return isFinishing();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void setPresenter(HistoryPayForSmallAppRecordContract.Presener presener) {
        mPresenter=presener;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the detail screen started with code 100 is handled here. It reloads only when that
        // screen returned RESULT_OK and set list_refresh to true, and the flag reads as false when
        // the extra is absent.
        if(requestCode==100){
            if(resultCode==RESULT_OK){
                boolean isRefresh=data.getBooleanExtra("list_refresh",false);
                if(isRefresh){
                    mPresenter.getPayForSmallRecord();
                }
            }
        }
    }

}
