/*
 * Shows a list of organizations from the appMapListEnterOrganizationBySaleuid endpoint, requested
 * with the ORG_INTRODUCE flag, in the fragment_my_follow_org layout. The overridden hooks give
 * BaseListFragment the URL, the request parameters, the caching choice and the adapter.
 * onDataReceived parses the response text with Gson into MarkerListBean, adds the rows to
 * listBeanList and switches between the list and the no-data panel. Pull-to-refresh and auto
 * load-more are turned off, and tapping a row hands its rbiid to IntentOrgModelImpl.
 */
package com.brarerio.vgmap.activitys.my_follow_org.introduce;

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

//机构推荐页面
public class OrgIntroduceFragment extends BaseListFragment {

    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_org_sum)
    TextView orgSum;

    /**
     * One map is reused for every request; each call overwrites the same five keys, so no stale
     * keys build up between requests.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Rows gathered across responses; cleared only when pageNo is 1.
     */
    private List<MarkerListBean.ListBean> listBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_follow_org;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // Both swipe gestures are off, so the user cannot reload or page this list by dragging.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadmore(false);

        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<MarkerListBean.ListBean>() {
            @Override
            public void onItemClick(MarkerListBean.ListBean listbean, int position) {
                // Only the row's rbiid is passed on; IntentOrgModelImpl picks which page to open
                // for it.
                new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(), listbean.rbiid);
            }
        });
    }

    @Override
    protected Map<String, String> getRequestParams() {
        // The values are read again at each call, so the auth id, user id and GPS position are
        // those at request time; lat and lng go out as decimal strings from String.valueOf.
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("saleuid", UserRepository.getInstance().getUser().getUserBean().user.uid);
        map.put("flag", MyFollowOrgActivity.ORG_INTRODUCE);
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
        return createIntroduceAdapter();
    }

    /**
     * createAdapter delegates here, so a subclass can supply a different MyAddOrgAdapter.
     */
    protected MyAddOrgAdapter createIntroduceAdapter() {
        return new MyAddOrgAdapter();
    }

    @Override
    protected void onDataReceived(String data) {
        // The refresh panel is hidden before parsing, so it stays hidden even when the response is
        // rejected just below.
        llRefresh.setVisibility(View.GONE);
        MarkerListBean markerListBean = new Gson().fromJson(data, MarkerListBean.class);
        // A null parse result or isSucceed false returns early and leaves the current rows and the
        // count text as they were.
        if (markerListBean == null || !markerListBean.isSucceed()) {
            return;
        }

        // Page 1 replaces the rows and later pages append to them; 10 rows on page 1 and then 5 on
        // page 2 give 15 rows.
        if (pageNo == 1) {
            listBeanList.clear();
        }

        listBeanList.addAll(markerListBean.list);
        LogUtils.i("=============", "size！=0");

        // If nothing is left after merging, the no-data panel is shown and the whole refresh
        // layout is hidden.
        if (listBeanList == null || listBeanList.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            adapter.setListData(listBeanList);
            adapter.notifyDataSetChanged();
        }

        // The count text changes only when pager is present; totalRows 12 gives 共12家机构 and 0 gives
        // 共0家机构.
        if (markerListBean.pager != null) {
            if (markerListBean.pager.totalRows != 0)
                orgSum.setText("共" + TextUtils.concat(markerListBean.pager.totalRows + "家机构"));
            else
                orgSum.setText("共0家机构");
        }
    }
}
