/*
 * Lists the user's organizations for credit guarantee, requesting with authId, type "03" and the
 * saved GPS, and turns the JSON reply into the adapter's list. Load-more is switched off on the
 * refresh layout. An RxBus subscription reloads the list whenever a DeleteOrgAddCreditEvent is
 * posted. It is registered in initData3 and released in onDestroyView, both keyed by this
 * fragment. Tapping a row opens CreditEnsureActivity with the mapped item as JSON and clears that
 * row's new-credit marker.
 */
package com.brarerio.vgmap.activitys.my_credit_ensure;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.ensure.CreditEnsureActivity;
import com.brarerio.vgmap.activitys.my_credit_ensure.adapter.MyCreditEnsureAdapter;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.NearbyListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.event.DeleteOrgAddCreditEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.mapper.NearbyListBeanMapper;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class MyCreditEnsureFragment extends BaseListFragment {

    private Map<String, String> map = new HashMap<>();

    /**
     * Intent extra keys under which the tapped item's JSON and a true flag are sent to
     * CreditEnsureActivity.
     */
    public static final String NEAR_ARG_BEAN = "nearby_bean";
    public static final String NEAR_FLG = "nearbyflg";

    @BindView(R.id.top)
    TopBar topBar;

    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;

    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        rxBusRegister();
        topBar.setTitle("信用担保");
        //不能加载更多
        refreshLayout.setEnableLoadmore(false);
    }

    private void rxBusRegister() {
        // Subscribing to Object.class delivers every posted object, and the instanceof test keeps
        // only delete events; errors reach an empty handler and are dropped.
        Subscription s = RxBus.getInstance().doSubscribe(Object.class,
                new Action1<Object>() {
                    @Override
                    public void call(Object obj) {
                        if (obj instanceof DeleteOrgAddCreditEvent) {
                            refreshData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        // Registering under this fragment lets unSubscribe(this) in onDestroyView find and end the
        // subscription.
        RxBus.getInstance().addSubscription(this, s);
    }

    @Override
    protected Map<String, String> getRequestParams() {
        // The map is reused, so each call overwrites these three keys rather than adding entries.
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("type", "03");
        map.put("nowgps", GpsManager.getInstance().getSaveGpsWithDefault());
        return map;
    }

    @Override
    protected String getRequestUrl() {
        return "exempt/appMapSelectOrgsByUid";
    }

    @Override
    protected boolean shouldCache() {
        return false;
    }

    @Override
    protected void onNoMoreData() {

    }

    protected MyCreditEnsureAdapter newAdapter() {
        return new MyCreditEnsureAdapter();
    }

    @Override
    protected void onDataReceived(String s) {
        // The refresh layout is hidden on every response, even one that parses to null.
        llRefresh.setVisibility(View.GONE);
        final NearbyListBean nearbyBean = new Gson().fromJson(s, NearbyListBean.class);
        if (nearbyBean != null) {
            // Each response replaces the adapter's list instead of appending, matching the
            // disabled load-more.
            adapter.setListData(nearbyBean.list);
            adapter.notifyDataSetChanged();
            // The listener is installed again on each response so that it captures the latest
            // nearbyBean, whose list the position indexes into.
            adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<NearbyListBean.ListBean>() {
                @Override
                public void onItemClick(NearbyListBean.ListBean data, int position) {
                    Intent intent = new Intent(getContext(), CreditEnsureActivity.class);
                    //NearbyListBean转换
                    intent.putExtra(NEAR_ARG_BEAN, new Gson().toJson(new NearbyListBeanMapper().transform(data)));
                    intent.putExtra(NEAR_FLG, true);//标志位
                    //修改新增标记
                    nearbyBean.list.get(position).countNewCredit = "00";
                    adapter.notifyDataSetChanged();
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_credit_list;
    }

    @Override
    public void onDestroyView() {
        // Ending the subscription with the view means a later delete event cannot call refreshData
        // on a fragment whose views are gone.
        RxBus.getInstance().unSubscribe(this);
        super.onDestroyView();
    }
}
