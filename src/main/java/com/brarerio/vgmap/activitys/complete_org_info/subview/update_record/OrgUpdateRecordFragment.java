/*
 * Lists the organisation's update log entries. The inherited list-fragment machinery requests the
 * endpoint from getRequestUrl with the map from getRequestParams and passes the raw reply to
 * onDataReceived, which parses it and fills the inherited adapter. Loading more pages is switched
 * off in initData3, and shouldCache turns response caching off.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.update_record;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.complete_org_info.adapter.GetChanceRecyclerAdapter;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.CommunicationHistoryBean;
import com.brarerio.vgmap.data.user.UserRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgUpdateRecordFragment extends BaseListFragment {
    /**
     * Intent extra key, read from the hosting activity's intent rather than from fragment
     * arguments.
     */
    public static final String ARG_RBIID = "arg_rbiid";
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;

    /**
     * Accumulates entries across responses; the same list instance is handed to the adapter each
     * time.
     */
    private List<CommunicationHistoryBean.ListBean> list = new ArrayList<>();

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_org_update_record;
    }

    @Override
    protected Map<String, String> getRequestParams() {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        // Reads the id from the activity's intent, so the fragment must be attached to an activity
        // started with ARG_RBIID; a missing extra puts null into the map.
        map.put("rbiid", getActivity().getIntent().getStringExtra(ARG_RBIID));
        return map;
    }

    @Override
    protected String getRequestUrl() {
        return "exempt/AppSaleQueryEditRbiLogByRbiId";
    }

    @Override
    protected boolean shouldCache() {
        return false;
    }

    @Override
    protected void onNoMoreData() {

    }

    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return new GetChanceRecyclerAdapter();
    }

    @Override
    protected void onDataReceived(String responseStr) {
        CommunicationHistoryBean responseData = new Gson().fromJson(responseStr, CommunicationHistoryBean.class);

        if (responseData != null && responseData.isSucceed()) {
            // Hidden only on a successful reply; on a failed or null result the list and this view
            // stay as they were.
            llRefresh.setVisibility(View.GONE);
            // A page-1 response replaces the list instead of appending, so reloading from the top
            // does not duplicate entries; with no pager the new entries are appended.
            if (responseData.pager != null && responseData.pager.currentPage == 1) {
                list.clear();
            }
            list.addAll(responseData.list);
            adapter.setListData(list);
            adapter.notifyDataSetChanged();
        }
    }
}
