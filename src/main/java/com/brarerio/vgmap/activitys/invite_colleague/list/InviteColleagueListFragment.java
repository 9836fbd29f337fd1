/*
 * Lists the organisations the signed-in user belongs to and opens the colleague detail screen for
 * the one tapped. The base list fragment sends getRequestParams to getRequestUrl, and
 * onDataReceived replaces the adapter's rows with the parsed list. onRestart, called by the
 * hosting activity, sends the same request again.
 */
package com.brarerio.vgmap.activitys.invite_colleague.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.invite_colleague.adapter.InviteColleagueListAdapter;
import com.brarerio.vgmap.activitys.invite_colleague.detail.InviteColleagueListDetailActivity;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.utils.SpaceItemDecoration;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

public class InviteColleagueListFragment extends BaseListFragment{

    @BindView(R.id.rl_refresh)
    LinearLayout ll_refresh;
    /**
     * The same map is reused across requests, and its three keys are overwritten each time.
     */
    Map<String, String> params = new HashMap<>();

    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return createListAdapter();
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);

        refreshLayout.setEnableLoadmore(false);

        // Adds a 10 dp gap between rows, converted to pixels for the device density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(ViewUtils.dp2px(getContext(),10.0f)));

        // The extras set here are the ones the detail fragment reads in initFragment. The auth id
        // is taken from UserRepository at the moment of the tap.
        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<MarkerListBean.ListBean>() {
            @Override
            public void onItemClick(MarkerListBean.ListBean item, int position) {
                Intent intent = new Intent(getContext(),InviteColleagueListDetailActivity.class);
                intent.putExtra("orgid",item.orgid);
                intent.putExtra("orgName",item.rbioname);
                intent.putExtra("authId", UserRepository.getInstance().getAuthId());
                // The detail screen shows its empty panel straight away when this count is zero.
                intent.putExtra("workmateCount",item.workmatecount);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_list;
    }

    @Override
    protected Map<String, String> getRequestParams() {
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("pageNo","");
        // The saved GPS position, or a default when none is saved, is sent with each request.
        params.put("nowgps", GpsManager.getInstance().getSaveGpsWithDefault());
        return params;    }

    @Override
    protected String getRequestUrl() {
        return "exempt/appMapSelectOrgsByUid";
    }

    @Override
    protected boolean shouldCache() {
        return false;
    }

    @Override
    protected void onDataReceived(String data) {
        ll_refresh.setVisibility(View.GONE);
        // The red-hint count is requested again on every response, before parsing, so it runs even
        // when the reply fails.
        RedHintRepository.getInstance().requestRedHintNum();
        MarkerListBean bean = new Gson().fromJson(data, MarkerListBean.class);
        // A null or failed reply returns without touching the rows, so the previous list stays on
        // screen.
        if(bean == null || !bean.isSucceed()){
            return;
        }
        // The rows are replaced, not appended, so each successful response fully replaces what was
        // shown.
        adapter.setListData(bean.list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onNoMoreData() {

    }

    protected InviteColleagueListAdapter createListAdapter(){return new InviteColleagueListAdapter();}

    /**
     * The activity's onRestart calls this, and it reloads the list with the current parameters.
     */
    public void onRestart(){
        requestData();
    }
}
