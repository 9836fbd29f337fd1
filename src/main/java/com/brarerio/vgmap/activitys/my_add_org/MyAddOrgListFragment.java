/*
 * Shows the organizations fetched for the current authId and GPS position, using BaseListFragment
 * for loading. It supplies the request URL and params, parses each JSON response into
 * MarkerListBean and feeds the adapter. Pull-to-refresh and load-more are turned off, so reloads
 * come only through refreshData, which an RxBus RefreshMyRegisterEvent triggers. Tapping an item
 * passes its rbiid to IntentOrgModelImpl to choose the screen to open.
 */
package com.brarerio.vgmap.activitys.my_add_org;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.my_add_org.adapter.MyAddOrgAdapter;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.event.RefreshMyRegisterEvent;
import com.brarerio.vgmap.event.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class MyAddOrgListFragment extends BaseListFragment {
    @BindView(R.id.tv_org_sum)
    TextView orgSum;
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * This map is reused across requests; getRequestParams overwrites its three keys on each call,
     * so authId and position are read fresh every time.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * This list holds every page received; it is cleared only when pageNo is 1 and is handed whole
     * to the adapter after each response.
     */
    private List<MarkerListBean.ListBean> listBeanList = new ArrayList<>();

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // The fragment listens on the bus so that other screens can trigger a reload of this list.
        rxBusRegister();
        // With both gestures disabled, the list changes only through loads started by the base
        // class or refreshData.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);

        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<MarkerListBean.ListBean>() {
            @Override
            public void onItemClick(MarkerListBean.ListBean data, int position) {
                new IntentOrgModelImpl().judgeGoToWitchActivity(
                        getContext(),data.rbiid);
            }
        });
    }

    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return createAdapter8();
    }

    private void rxBusRegister() {
        // The subscription takes every Object on the bus and filters by instanceof, so other event
        // types are ignored; the error action does nothing.
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if(o instanceof RefreshMyRegisterEvent){
                    refreshData();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {}
        });
        // The subscription is registered with the bus under this fragment.
        RxBus.getInstance().addSubscription(this,subscription);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_add_org;
    }

    @Override
    protected Map<String, String> getRequestParams() {
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("lat", String.valueOf(GpsManager.getInstance().getLatitude()));
        map.put("lng", String.valueOf(GpsManager.getInstance().getLongitude()));
        return map;
    }

    @Override
    protected String getRequestUrl() {
        return "exempt/appMapListRegisterOrganizationBySaleuid";
    }

    @Override
    protected boolean shouldCache() {
        return true;
    }

    @Override
    protected void onDataReceived(String data) {
        Log.e("AddOrg", data);
        MarkerListBean beanList = new Gson().fromJson(data, MarkerListBean.class);
        // The total comes from pager.totalRows; for example, 12 gives "共12家机构". Without a pager,
        // or on failure, the count text is left unchanged.
        if (beanList.isSucceed() && beanList.pager != null) {
            orgSum.setText("共" + beanList.pager.totalRows + "家机构");
        }

        // The rl_refresh row is hidden on every response, whether it succeeded or not.
        llRefresh.setVisibility(View.GONE);
        if (beanList.isSucceed()) {
            // Only the first page resets the list and chooses between the list and the empty view;
            // later pages are just appended.
            if (pageNo == 1) {
                listBeanList.clear();
                // An empty first page hides the list and shows the empty view; a non-empty first
                // page shows the list again and hides the empty view.
                if (beanList.list.size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
            }
            // 设置数据
            listBeanList.addAll(beanList.list);
            // The adapter gets the same list instance each time, followed by a full redraw.
            adapter.setListData(listBeanList);
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Nothing happens when the base class reports that no more pages exist.
     */
    @Override
    protected void onNoMoreData() {

    }

    /**
     * Returns the concrete adapter type; createAdapter passes it on as a SimpleRecyclerAdapter.
     */
    protected MyAddOrgAdapter createAdapter8() {
        return new MyAddOrgAdapter();
    }

}
