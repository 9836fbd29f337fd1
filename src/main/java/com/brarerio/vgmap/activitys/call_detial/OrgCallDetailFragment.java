/*
 * Shows the current user's organisations as a single, unpaged list and opens a detail screen when
 * a row is tapped. The overridden hooks supply the endpoint, the request parameters, the adapter
 * and the no-cache choice. onDataReceived parses the JSON reply with Gson into OrgCallDetailBean
 * and hands its list to the adapter. Pull-to-refresh and load-more are both switched off, so after
 * the first load the list reloads only when a RefreshCallDetialEvent arrives on RxBus and triggers
 * refreshData. The layout must contain rl_refresh, which is hidden once any reply arrives.
 */
package com.brarerio.vgmap.activitys.call_detial;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.call_detial.adpter.OrgCallDetailAdpter;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.OrgCallDetailBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.event.RefreshCallDetialEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.SpaceItemDecoration;
import com.brarerio.vgmap.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class OrgCallDetailFragment extends BaseListFragment {
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;
    /**
     * One map is kept for the fragment's lifetime, and each call to getRequestParams overwrites
     * the same four keys. Callers therefore always receive the same instance holding exactly those
     * keys.
     */
    private Map<String, String> map = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_org_call_detail;
    }

    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return createOrgAdapter();
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        rxBusRegister();
        // Both gestures are disabled because the whole list arrives in one reply; the only other
        // reload path is the RxBus event registered just above.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        int space = ViewUtils.dp2px(getContext(), 10);
        recyclerView.addItemDecoration(new SpaceItemDecoration(space));
        // Each tap copies the tapped row's fields into CallDetailActivity extras. The row's count,
        // name, ids and a full JSON copy of the row travel together, so the detail screen gets
        // both the separate values and the whole bean.
        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<OrgCallDetailBean.ListBean>() {
            @Override
            public void onItemClick(OrgCallDetailBean.ListBean entity, int position) {
                Intent intent = new Intent(getContext(), CallDetailActivity.class);
                intent.putExtra(CallDetailActivity.TYPE, CallDetailActivity.LIST_DETSIL);
                intent.putExtra(CallDetailActivity.ORGNAME, entity.rbioname);
                intent.putExtra(CallDetailActivity.CALL_NUM, entity.calltotalcount);
                intent.putExtra(CallDetailActivity.RBIID, String.valueOf(entity.rbiid));
                intent.putExtra(CallDetailActivity.JSON, new Gson().toJson(entity));
                intent.putExtra(CallDetailActivity.ORGID, entity.orgid);
                // This flag uses a literal key rather than a CallDetailActivity constant, so the
                // receiving side must read the same spelling.
                intent.putExtra("ismeorg", true);
                startActivity(intent);
            }
        });
    }

    @Override
    protected Map<String, String> getRequestParams() {
        map.put("authId", UserRepository.getInstance().getAuthId());
        // pageNo is sent empty, which matches load-more being off: one request returns everything.
        map.put("pageNo", "");
        map.put("type", "04");
        // The saved GPS position is sent, or GpsManager's default when none is saved, so the key
        // is always present.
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

    protected OrgCallDetailAdpter createOrgAdapter() {
        return new OrgCallDetailAdpter();
    }

    @Override
    protected void onDataReceived(String s) {

        // The refresh container is hidden before parsing, so it disappears even when the reply
        // parses to null.
        llRefresh.setVisibility(View.GONE);
        OrgCallDetailBean bean = new Gson().fromJson(s, OrgCallDetailBean.class);
        // Gson returns null for an empty reply, and in that case the adapter keeps its previous
        // rows; malformed JSON throws instead of reaching this check.
        if (bean != null) {
            adapter.setListData(bean.list);
            adapter.notifyDataSetChanged();
        }

    }

    private void rxBusRegister() {
        // The subscription is stored in RxBus under this fragment as owner, which ties its removal
        // to the fragment.
        Subscription r = RxBus.getInstance()
                .doSubscribe(Object.class
                        , new Action1<Object>() {
                            @Override
                            public void call(Object o) {
                                // The subscription takes every Object posted on the bus, so only
                                // this event type is acted on and all others are ignored.
                                if (o instanceof RefreshCallDetialEvent) {
                                    refreshData();
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                            }
                        });
        RxBus.getInstance().addSubscription(this, r);
    }
}
