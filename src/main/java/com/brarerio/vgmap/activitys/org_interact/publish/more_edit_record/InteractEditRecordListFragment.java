/*
 * Loads the update records of one interaction from the exempt/appMapListIntlog endpoint and shows
 * them as a single page. The overrides supply the request parameters (auth id and interaction id),
 * turn off caching and provide the adapter, and onDataReceived parses the raw response and refills
 * the list.
 */
package com.brarerio.vgmap.activitys.org_interact.publish.more_edit_record;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_interact.adapter.InteractEditRecordAdapter;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.InteractEditHistoryRecordBean;
import com.brarerio.vgmap.data.user.UserRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InteractEditRecordListFragment extends BaseListFragment{

    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;

    /**
     * Kept across responses and cleared on each one; the adapter is given this same list object.
     */
    private List<InteractEditHistoryRecordBean.ListBean>list = new ArrayList<>();

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // Load-more is turned off, matching onDataReceived, which replaces the list instead of
        // appending to it.
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_org_update_record;
    }

    @Override
    protected Map<String, String> getRequestParams() {
        Map<String,String>params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        // If the interact_id extra is missing it defaults to 0 and is still sent, as "0".
        int intId = getActivity().getIntent().getIntExtra("interact_id", 0);
        params.put("intid", String.valueOf(intId));
        return params;
    }

    @Override
    protected String getRequestUrl() {
        return "exempt/appMapListIntlog";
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
        return new InteractEditRecordAdapter();
    }

    /**
     * Replaces the held list's contents, so each successful response shows only its own
     * records.
     */
    @Override
    protected void onDataReceived(String data) {
        InteractEditHistoryRecordBean bean = new Gson().fromJson(data, InteractEditHistoryRecordBean.class);
        // A null parse result or an unsuccessful response leaves the current list and the refresh
        // view as they were.
        if (bean != null&&bean.isSucceed()) {
            // The refresh view is hidden only once a successful response arrives.
            llRefresh.setVisibility(View.GONE);
            list.clear();
            list.addAll(bean.list);
            adapter.setListData(list);
            adapter.notifyDataSetChanged();
        }
    }

}
