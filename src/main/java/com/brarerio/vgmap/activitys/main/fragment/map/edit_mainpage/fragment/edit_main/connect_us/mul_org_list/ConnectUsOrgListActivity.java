/*
 * Lists the organizations linked to an rbiid from the intent, loaded through a cacheable
 * BaseListLiveDataSource and shown by ConnectUsManyOrgsAdapter. Setup in initViews3 runs view,
 * then data, then event subscription. Each result posted to LiveData is copied into the adapter by
 * handleData. An area filter result, a returned edit screen and an OrgEditEvent on the RxBus each
 * reload through onPullToRefresh. Tapping a row opens ConnectOneOrgActivity with that row as JSON.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.connect_us.mul_org_list;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.location_select.LocationSelectWithAllActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.connect_us.adapter.ConnectUsManyOrgsAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.connect_us.one_org.ConnectOneOrgActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.ConnectOrgBean;
import com.brarerio.vgmap.bean.MainEditedBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.event.OrgEditEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.mapper.AllMainBeanMapper;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.NoDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class ConnectUsOrgListActivity extends BaseActivity {

    /**
     * Read from the arg_iscompany extra in initData and handed to the adapter to choose the row
     * label wording.
     */
    public boolean isCompany;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;

    @BindColor(R.color.color_110)
    int grayColor;
    @BindColor(R.color.color_001)
    int blueColor;


    private BaseListLiveDataSource<ConnectOrgBean> mListLiveDataSource;

    /**
     * Request code for ConnectOneOrgActivity; a RESULT_OK reply with it reloads the list.
     */
    private static final int REQ_CONNECT_ONE = 110;

    private ConnectUsManyOrgsAdapter mAdapter;

    /**
     * One reused instance: handleData clears and refills it on each result.
     */
    private List<ConnectOrgBean.ListBean> list = new ArrayList<>();
    /**
     * Area filter codes, null until an area is picked; empty ones are left out of the request.
     */
    private String province, city, district;

    /**
     * initView must run before initData, which calls setCompany on the adapter initView creates.
     * initRxBus comes last so the data source exists before any event can refresh it.
     */
    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initData();
        initRxBus();
    }

    /**
     * 监听机构编辑事件
     */
    private void initRxBus() {
        // Any object posted on the bus reaches this subscriber; only OrgEditEvent triggers a
        // reload, and errors are ignored.
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof OrgEditEvent) {
                    mListLiveDataSource.onPullToRefresh();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });

        // Registered under this activity so onDestroy can release it with unSubscribe(this).
        RxBus.getInstance().addSubscription(ConnectUsOrgListActivity.this, subscription);
    }
    private void initView() {
        mAdapter = new ConnectUsManyOrgsAdapter();
        recyclerview.setAdapter(mAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(ConnectUsOrgListActivity.this));
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<ConnectOrgBean.ListBean>() {
            @Override
            public void onItemClick(ConnectOrgBean.ListBean data, int position) {
                Intent intent = new Intent(ConnectUsOrgListActivity.this, ConnectOneOrgActivity.class);
                // The row is mapped to MainEditedBean.MapBean and sent as Gson JSON under
                // bean_json, alongside rbiid, appid and type 0.
                MainEditedBean.MapBean map = new AllMainBeanMapper().transform(data);
                Gson gson1 = new Gson();
                String data_json = gson1.toJson(map);
                intent.putExtra("bean_json",data_json);
                intent.putExtra("rbiid",data.rbiid);
                intent.putExtra("appid",data.appid);
                intent.putExtra("type",0);
                startActivityForResult(intent,REQ_CONNECT_ONE);
            }
        });
    }

    private void initData() {
        // Defaults to 0 when the extra is absent; it is sent as a string parameter on every
        // request.
        int rbiid = getIntent().getIntExtra("rbiid",0);
        isCompany = getIntent().getBooleanExtra("arg_iscompany",false);
        mAdapter.setCompany(isCompany);
        mListLiveDataSource = new BaseListLiveDataSource<ConnectOrgBean>() {
            @Override
            protected boolean isCacheable() {
                return true;
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/appMapListAppletorg";
            }

            @Override
            protected String getCacheKey() {
                // The key is the URL plus the user id, so it does not change with rbiid or the
                // area filter.
                return getRequestUrl() + UserRepository.getInstance().getUid();
            }

            @Override
            protected Map<String, String> getRequestParams() {

                String authId = UserRepository.getInstance().getAuthId();

                Map<String, String> map = new HashMap<>();
                map.put("authId", authId);
                map.put("rbiid", rbiid + "");
                // The codes are read at request time, so a refresh after onActivityResult sends
                // the newly picked ones.
                if (!TextUtils.isEmpty(district))
                    map.put("rbidistrict", district);
                if (!TextUtils.isEmpty(city))
                    map.put("rbicity", city);
                if (!TextUtils.isEmpty(province))
                    map.put("rbiprovince", province);

                return map;
            }
        };

        mListLiveDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Callbacks that arrive once the activity is finishing do nothing, so no toast
                // appears on a closing screen.
                if (isFinishing()) {
                    return;
                }

            }

            @Override
            public void onLoadError(String error) {
                if (isFinishing()) {
                    return;
                }

                ToastUtil.toastCenter(ConnectUsOrgListActivity.this, error);
            }
        });

        // Observed with this activity as lifecycle owner, so results are delivered only while it
        // is active.
        mListLiveDataSource.getListLiveData().observe(this, new Observer<ConnectOrgBean>() {
            @Override
            public void onChanged(@Nullable ConnectOrgBean data) {
                handleData(data);
            }
        });

        mListLiveDataSource.onPullToRefresh();
    }

    private void handleData(ConnectOrgBean data) {
        // A null result or null list leaves rlRefresh and noDataView as they were.
        if (data != null && data.list != null ) {
                noDataView.setVisibility(View.GONE);
            rlRefresh.setVisibility(View.GONE);
            // An empty list still clears the adapter, so the empty view replaces any stale rows.
            if (data.list.isEmpty()) {
                noDataView.setVisibility(View.VISIBLE);
            }
            list.clear();
            list.addAll(data.list);
            mAdapter.setListData(list);
            mAdapter.notifyDataSetChanged();
        }
    }



    @Override
    protected int getLayoutResId() {
        return R.layout.activity_connect_us_org_list;
    }


    @OnClick(R.id.rl_filter)
    public void onViewClicked() {

        // The second argument 1 matches the requestCode checked in onActivityResult; the current
        // district code is passed along.
        LocationSelectWithAllActivity.start(this,1,district,true,true,false,true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==1 && resultCode == RESULT_OK){

            // The picked code is stored in district first so province and city codes can be
            // derived from it. The last call then overwrites district with the area code, so this
            // order must stay.
            district = data.getStringExtra("code");
            String value = data.getStringExtra("value");
            tvArea.setText(value);
            // Gray for the all-areas choice, blue for any specific area.
            tvArea.setTextColor(TextUtils.equals(value,"全部地区") ? grayColor : blueColor);

            province= LocationModelImpl.getInstance().getProvinceCode(district);
            city= LocationModelImpl.getInstance().getCityCode(district);
            district= LocationModelImpl.getInstance().getAreaCode(district);
            // rlRefresh stays visible until handleData receives a non-null list.
            rlRefresh.setVisibility(View.VISIBLE);
            mListLiveDataSource.onPullToRefresh();
        }else if (requestCode ==REQ_CONNECT_ONE && resultCode == RESULT_OK){
            mListLiveDataSource.onPullToRefresh();
        }
    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK and finishes without calling super, whether or not anything
        // changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the subscriptions added for this activity in initRxBus.
        RxBus.getInstance().unSubscribe(this);
    }
}
