/*
 * Shows a paged list of organizations for the develop tab and a total count above it.
 * getRequestUrl and getRequestParams describe the request: the user's auth id, the develop flag
 * and the current GPS position. onDataReceived handles the JSON reply. It parses the reply, merges
 * items across pages and switches between the list and an empty-state view. Tapping an item hands
 * its rbiid on to choose the next screen.
 */
package com.brarerio.vgmap.activitys.my_follow_org.develop;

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

public class MyDevelopFragment extends BaseListFragment {

    @BindView(R.id.tv_org_sum)
    TextView orgSum;
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Holds items across pages. It is cleared only when a reply for page 1 arrives, so later pages
     * append to it.
     */
    private List<MarkerListBean.ListBean> listBeanList = new ArrayList<>();
    /**
     * One map is reused for every request, and each call overwrites the same four keys instead of
     * building a new map.
     */
    private Map<String,String> map = new HashMap<>();

    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return createOrgAdapter();
    }


    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // Turns off pull-to-refresh and automatic load-more on the inherited refreshLayout, so
        // gestures on it neither reload nor page in more data.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadmore(false);
        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<MarkerListBean.ListBean>() {
            @Override
            public void onItemClick(MarkerListBean.ListBean o, int position) {
                // The clicked item's rbiid, not its position, is what judgeGoToWitchActivity
                // receives to decide where to go.
                new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(),o.rbiid);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_follow_org;
    }

    @Override
    protected void onNoMoreData() {

    }

    protected MyAddOrgAdapter createOrgAdapter() {
        return new MyAddOrgAdapter();
    }


    @Override
    protected Map<String, String> getRequestParams() {
        map.put("authId",UserRepository.getInstance().getAuthId());
        // The flag is the MY_DEVELOP constant shared with MyFollowOrgActivity.
        map.put("flag", MyFollowOrgActivity.MY_DEVELOP);
        // Latitude and longitude are read from GpsManager each time the params are built and sent
        // as stringified doubles.
        map.put("lat",String.valueOf(GpsManager.getInstance().getLatitude()));
        map.put("lng",String.valueOf(GpsManager.getInstance().getLongitude()));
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
    protected void onDataReceived(String result) {
        // Hides the refresh view as soon as any reply arrives, even one that later turns out to be
        // a failure.
        llRefresh.setVisibility(View.GONE);
        MarkerListBean bean = new Gson().fromJson(result, MarkerListBean.class);
        // A null bean or a failed result leaves the list, the empty-state view and the count text
        // as they were.
        if (bean != null && bean.isSucceed()) {
            // pageNo is inherited. Only a first-page reply resets the merged list.
            if (pageNo == 1) {
                listBeanList.clear();
            }
            listBeanList.addAll(bean.list);

            LogUtils.i("=============","size！=0");
            // An empty merged list shows the empty-state view and hides both the refresh layout
            // and the recycler view. Otherwise the reverse happens, and the adapter receives the
            // whole merged list, not just this page.
            if (listBeanList == null || listBeanList.size() == 0) {
                llNoData.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
            }else {
                refreshLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.GONE);
                adapter.setListData(listBeanList);
                adapter.notifyDataSetChanged();
            }

            // The count comes from the pager's totalRows, not the list size. For example,
            // totalRows 12 shows 共12家机构 and 0 shows 共0家机构. With no pager, the previous text stays.
            if (bean.pager != null) {
                if (bean.pager.totalRows != 0) {
                    orgSum.setText(TextUtils.concat("共" + bean.pager.totalRows + "家机构"));
                }else {
                    orgSum.setText("共0家机构");
                }
            }
        }

    }
}
