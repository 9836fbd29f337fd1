/*
 * Shows the organizations returned by "exempt/appMapSelectOrgsByUid" in a list, with
 * pull-to-refresh and load-more both switched off. getRequestParams fills a shared map with the
 * auth id, an empty page number, type "02" and the saved GPS value. onDataReceived parses the JSON
 * into MarkerListBean, replaces the held list and switches between the list and the no-data view.
 * Rows are drawn by OrgCommentListAdapter, and a tap hands the item's rbiid to IntentOrgModelImpl.
 */
package com.brarerio.vgmap.activitys.org_comment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_comment.adapter.OrgCommentListAdapter;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.utils.SpaceItemDecoration;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrgCommentListFragment extends BaseListFragment {

    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * One map is reused for every request, and each call overwrites the same four keys.
     */
    private Map<String,String> map = new HashMap<>();
    /**
     * Holds the rows from the latest response; it is cleared and refilled each time, never
     * appended to.
     */
    private ArrayList<MarkerListBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_org_comment;
    }

    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        // Goes through newOrgCommentAdapter, which a subclass can override to supply another
        // adapter.
        return newOrgCommentAdapter();
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // Both gestures are off on the refresh layout, so the user cannot trigger a reload or a
        // next page from it.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);

        // Converts 10 dp to pixels for the gap between rows.
        int space = ViewUtils.dp2px(getContext(), 10.0F);
        recyclerView.addItemDecoration(new SpaceItemDecoration(space));

        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<MarkerListBean.ListBean>() {
            @Override
            public void onItemClick(MarkerListBean.ListBean item, int position) {
                IntentOrgModelImpl intentOrgModel = new IntentOrgModelImpl();
                // The destination screen is chosen by judgeGoToWitchActivity from the tapped
                // item's rbiid.
                intentOrgModel.judgeGoToWitchActivity(getContext(), item.rbiid);
            }
        });
    }

    protected OrgCommentListAdapter newOrgCommentAdapter() {
        return new OrgCommentListAdapter();
    }

    @Override
    protected void onNoMoreData() {

    }

    @Override
    protected boolean shouldCache() {
        return true;
    }

    @Override
    protected String getRequestUrl() {
        return "exempt/appMapSelectOrgsByUid";
    }

    @Override
    protected Map<String, String> getRequestParams() {
        map.put("authId", UserRepository.getInstance().getAuthId());
        // The page number is always sent empty.
        map.put("pageNo", "");
        map.put("type", "02");
        map.put("nowgps", GpsManager.getInstance().getSaveGpsWithDefault());

        return map;
    }

    @Override
    protected void onDataReceived(String data) {
        // A red-hint count request is started on every response, before the body is even parsed.
        RedHintRepository.getInstance().requestRedHintNum();
        // The rl_refresh view is hidden as soon as any response arrives.
        llRefresh.setVisibility(View.GONE);

        // If parsing gives null or a bean without a list, nothing below runs and the views keep
        // their previous state.
        MarkerListBean bean = new Gson().fromJson(data, MarkerListBean.class);

        if (bean != null && bean.list != null) {
            listBeans.clear();
            listBeans.addAll(bean.list);

            if (listBeans != null) {
                // An empty list hides the list area and shows the no-data view; a later non-empty
                // response shows the list area again.
                if (listBeans.size() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    adapter.setListData(listBeans);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
