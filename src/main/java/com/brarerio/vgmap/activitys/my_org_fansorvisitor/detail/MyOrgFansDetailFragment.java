/*
 * Shows the fan list of one organization. initFragment reads the organization name, id, rbiid and
 * three fan counts from the host activity's intent and fills the title and the count header. The
 * overridden hooks supply the request URL and parameters. onDataReceived handles each JSON reply:
 * it parses a MarkerListBean, appends the items to fansList and pushes that list to the adapter.
 * The back arrow returns RESULT_OK to the caller and finishes the activity.
 */
package com.brarerio.vgmap.activitys.my_org_fansorvisitor.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.my_org_fansorvisitor.adapter.MyOrgFansDetailAdapter;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrgFansDetailFragment extends BaseListFragment {

    @BindView(R.id.rl_refresh)
    LinearLayout ll_refresh;
    @BindView(R.id.tb_org_fans)
    TopBar topBar;
    @BindView(R.id.tv_fans_count)
    TextView tv_org_fans;
    @BindView(R.id.tv_ad_fans_count)
    TextView tv_ad_fans_count;
    @BindView(R.id.tv_cop_fans_count)
    TextView tv_cop_fans_count;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_org_fans)
    LinearLayout ll_org_fans;

    private int rbiid;
    private int fans_count;
    private int ad_fans_count;
    private int cop_fans_count;
    private String org_name;
    private String org_id;

    /**
     * One map is reused for every request, and each call overwrites the same four keys.
     */
    Map<String, String> requestParams = new HashMap<>();
    /**
     * Accumulates all loaded pages. The adapter is handed this same list after each reply.
     */
    List<MarkerListBean.ListBean> fansList = new ArrayList<>();

    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return createFansAdapter();
    }


    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {

        // initFragment runs before super.initData3, so the ids and counts from the intent are
        // already set when the base setup runs.
        initFragment();
        super.initData3(savedInstanceState);

        refreshLayout.setEnableAutoLoadmore(true);
        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // RESULT_OK is set before finish so the caller receives it, as on the activity's
                // back-key path.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();

            }
        });

    }

    public void initFragment() {
        Intent data = getActivity().getIntent();

        org_name = data.getStringExtra("ARG_ORGNAME");
        // Missing count extras default to 0 and show as 0 in the header. A missing name leaves the
        // layout's own title.
        fans_count = data.getIntExtra("FAN_COUNT", 0);
        ad_fans_count = data.getIntExtra("AD", 0);
        cop_fans_count = data.getIntExtra("COP", 0);
        org_id = data.getStringExtra("ARG_ORGID");
        rbiid = data.getIntExtra("ARG_RBIID", 0);

        if (!TextUtils.isEmpty(org_name)) {
            topBar.setTitle(org_name);
        }

        tv_org_fans.setText("机构粉丝: " + fans_count);
        tv_ad_fans_count.setText("广告粉丝: " + ad_fans_count);
        tv_cop_fans_count.setText("互保粉丝: " + cop_fans_count);

        // A missing rbiid is only logged; the request still sends 0.
        if(rbiid == 0){
            Log.d("" + String.valueOf(getClass()), "rbiid is 0");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_org_fans_detail;
    }

    @Override
    protected Map<String, String> getRequestParams() {
        requestParams.put("authId", UserRepository.getInstance().getAuthId());
        requestParams.put("rbiid", rbiid + "");
        requestParams.put("orgid", org_id);
        // This method always sends pageNo as an empty string.
        requestParams.put("pageNo", "");
        return requestParams;
    }

    @Override
    protected String getRequestUrl() {
        return "exempt/appMapNewListFansByRbiid";
    }

    @Override
    protected void onNoMoreData() {

    }

    protected MyOrgFansDetailAdapter createFansAdapter() {
        return new MyOrgFansDetailAdapter();
    }

    @Override
    protected boolean shouldCache() {
        // Returns false, which opts this list out of caching in the base fragment.
        return false;
    }

    @Override
    protected void onDataReceived(String data) {
        /*我的页面红点刷新*/
        RedHintRepository.getInstance().requestRedHintNum();

        // The red-hint count is requested again on every reply before parsing, so it refreshes
        // even when the reply is not a success.
        ll_refresh.setVisibility(View.GONE);
        MarkerListBean bean = new Gson().fromJson(data, MarkerListBean.class);
        if (bean.isSucceed()) {
            // Only the first page clears earlier data. An empty first page replaces the header and
            // the list with the no-data view.
            if (pageNo == 1) {
                fansList.clear();
                if (bean.list.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    ll_org_fans.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }
            // A page shorter than 20 items is taken as the last. With 45 fans, pages of 20, 20 and
            // 5 arrive, and the third one turns load-more off.
            if (bean.list.size() < 20) {
                refreshLayout.setEnableLoadmore(false);
            }
            fansList.addAll(bean.list);
            adapter.setListData(fansList);
            adapter.notifyDataSetChanged();
        }
    }


}
