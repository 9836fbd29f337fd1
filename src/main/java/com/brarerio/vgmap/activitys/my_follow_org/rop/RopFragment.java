/*
 * Shows organizations from the appMapListEnterOrganizationBySaleuid endpoint, requested with the
 * MY_ROP flag, in the same fragment_my_follow_org layout. BaseListFragment gets its URL,
 * parameters, caching choice and adapter from the overridden hooks. onDataReceived parses the
 * response with Gson, collects the rows in listBeanList and shows either the list or the no-data
 * panel, along with a total count. Swipe refresh and auto load-more are off, and a tap sends the
 * row's rbiid to IntentOrgModelImpl.
 */
package com.brarerio.vgmap.activitys.my_follow_org.rop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.my_add_org.adapter.MyAddOrgAdapter;
import com.brarerio.vgmap.activitys.my_follow_org.follow.MyFollowOrgActivity;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RopFragment extends BaseListFragment {

    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;

    @BindView(R.id.tv_org_sum)
    TextView orgSum;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * The same map is refilled at each request; its five keys are overwritten, so nothing stale is
     * carried over.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Rows collected across responses; they are cleared only on page 1.
     */
    private List<MarkerListBean.ListBean> listBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_follow_org;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // With refresh and auto load-more both disabled, dragging the list never triggers a
        // request.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadmore(false);

        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<MarkerListBean.ListBean>() {
            @Override
            public void onItemClick(MarkerListBean.ListBean listbean, int position) {
                // Only rbiid leaves this screen; IntentOrgModelImpl decides the target page.
                new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(), listbean.rbiid);
            }
        });
    }

    @Override
    protected Map<String, String> getRequestParams() {
        // Auth id, user uid and GPS position are read at each call; latitude and longitude are
        // sent as strings from String.valueOf.
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("saleuid", UserRepository.getInstance().getUser().getUserBean().user.uid);
        map.put("flag", MyFollowOrgActivity.MY_ROP);
        map.put("lat", String.valueOf(GpsManager.getInstance().getLatitude()));
        map.put("lng", String.valueOf(GpsManager.getInstance().getLongitude()));
        return map;
    }

    @Override
    protected String getRequestUrl() {
        return "exempt/appMapListEnterOrganizationBySaleuid";
    }

    @Override
    protected boolean shouldCache() {
        return true;
    }

    @Override
    protected void onNoMoreData() {

    }

    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return createRopAdapter();
    }

    /**
     * createAdapter calls this, so a subclass can swap in another MyAddOrgAdapter.
     */
    protected MyAddOrgAdapter createRopAdapter() {
        return new MyAddOrgAdapter();
    }

    @Override
    protected void onDataReceived(String data) {
        // Hidden before the response is checked, so the refresh panel goes away even on a failed
        // response.
        llRefresh.setVisibility(View.GONE);
        MarkerListBean markerListBean = new Gson().fromJson(data, MarkerListBean.class);
        // A null parse result or isSucceed false leaves the rows and count unchanged.
        if (markerListBean == null || !markerListBean.isSucceed()) {
            return;
        }

        // Page 1 starts the list over and any other page appends; 8 rows then 4 more make 12.
        if (pageNo == 1) {
            listBeanList.clear();
        }

        listBeanList.addAll(markerListBean.list);
        LogUtils.i("=============", "size！=0");

        // An empty merged list shows the no-data panel and hides the refresh layout.
        if (listBeanList == null || listBeanList.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            adapter.setListData(listBeanList);
            adapter.notifyDataSetChanged();
        }

        // The count is only updated when pager exists; totalRows 7 reads 共7家机构 and 0 reads 共0家机构.
        if (markerListBean.pager != null) {
            if (markerListBean.pager.totalRows != 0)
                orgSum.setText("共" + TextUtils.concat(markerListBean.pager.totalRows + "家机构"));
            else
                orgSum.setText("共0家机构");
        }
    }
}
