/*
 * Lists the organizations the user belongs to so that one can be picked, filling the list from
 * JSON cached under "my_orgs" with refresh and load-more turned off. The launching intent's
 * "position" extra is handed to the adapter as the current choice. A tap packs the chosen item's
 * fields and its position into the activity result and finishes. onDataReceived parses the JSON
 * with Gson into MarkerListBean and gives its list to the adapter. getRequestUrl and
 * getRequestParams supply a URL and the user's authId and saved GPS to BaseListFragment.
 */
package com.brarerio.vgmap.activitys.org_interact.publish.more_org;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_interact.adapter.PublishMoreOrgAdapter;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.utils.ACache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PublishMoreOrgListFragment extends BaseListFragment {
    @BindView(R.id.rl_refresh) LinearLayout llRefresh;

    /**
     * Reused across calls: each getRequestParams call overwrites the same three keys and returns
     * this same map.
     */
    Map<String, String> orgParams = new HashMap<>();
    ArrayList<MarkerListBean.ListBean> orgList = new ArrayList<>();
    // 当前选中机构位置
    private int currentPosition = 0;

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        // Defaults to 0 when the launcher passes no "position", so index 0 is what the adapter
        // receives.
        currentPosition = getActivity().getIntent().getIntExtra("position", 0);
        ((PublishMoreOrgAdapter) adapter).setCurrentPosition(currentPosition);
        //从缓存获取我所属的机构
        String orgJson = ACache.get(getActivity()).getAsString("my_orgs");
        // When nothing is cached, nothing is parsed here and the list keeps whatever the adapter
        // already holds.
        if (!TextUtils.isEmpty(orgJson)) {
            final String finalOrgJson = orgJson;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onDataReceived(finalOrgJson);
                }
            });
        }
        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<MarkerListBean.ListBean>() {
            @Override
            public void onItemClick(MarkerListBean.ListBean orgInfo, int position) {
                Intent intent = new Intent();
                intent.putExtra("rbiid", String.valueOf(orgInfo.rbiid));
                intent.putExtra("orgid", orgInfo.orgid);
                intent.putExtra("rbiname", orgInfo.rbioname);
                intent.putExtra("rbiaddress", orgInfo.rbiaddress);
                // Returned with the item fields; this is the same kind of index that this screen
                // reads from the incoming "position" extra.
                intent.putExtra("position", position);
                intent.putExtra("testorg", orgInfo.testorg);
                intent.putExtra("remarklev", orgInfo.remarklev);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return newAdapter();
    }

    protected PublishMoreOrgAdapter newAdapter() {
        return new PublishMoreOrgAdapter();
    }

    /**
     * Opts this list out of the base class's caching.
     */
    @Override
    protected boolean shouldCache() {
        return false;
    }

    @Override
    protected String getRequestUrl() {
        return "exempt/appMapSelectOrgsByUid";
    }

    @Override
    protected Map<String, String> getRequestParams() {
        orgParams.put("authId", UserRepository.getInstance().getAuthId());
        orgParams.put("pageNo", "");
        orgParams.put("nowgps", GpsManager.getInstance().getSaveGpsWithDefault());
        return orgParams;
    }

    @Override
    protected void onDataReceived(String data) {
        llRefresh.setVisibility(View.GONE);
        // Gson throws on malformed JSON. A parsed bean whose list is null leaves the adapter's
        // earlier data in place.
        MarkerListBean markerListBean = new Gson().fromJson(data, MarkerListBean.class);
        orgList = (ArrayList<MarkerListBean.ListBean>) markerListBean.list;
        if (orgList != null) {
            adapter.setListData(orgList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onNoMoreData() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publish_more_org_list;
    }

}
