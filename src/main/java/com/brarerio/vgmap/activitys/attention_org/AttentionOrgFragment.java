/*
 * Loads and shows the paged list of organisations a user follows. initData3 reads the uid and
 * anonymous-team flag from the host activity's intent. The base list class then sends requests
 * built from getRequestUrl and getRequestParams and passes each response to onDataReceived.
 * onDataReceived parses the response, adds its rows to listBeanList and switches between the list
 * and the no-data view. An AttentionEvent on RxBus reloads the list through refreshData, and
 * AttentionActivity.onDestroy releases that subscription.
 */
package com.brarerio.vgmap.activitys.attention_org;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.attention_org.adpter.AttentionAdapter;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.AttentionListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.event.AttentionEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class AttentionOrgFragment extends BaseListFragment implements AttentionOrgContract.View {

    @BindView(R.id.top)
    TopBar topBar;
    @BindView(R.id.tv_org_num)
    TextView tvNum;
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Set through setPresenter when the AttentionOrgPresenter constructor runs in initData3.
     */
    private AttentionOrgContract.Presenter mPresenter;
    private String uid;

    /**
     * Reused across requests; each call overwrites the keys rather than building a new map.
     */
    Map<String,String> params2 = new HashMap<>();
    /**
     * Rows from every page loaded so far; cleared when page 1 arrives.
     */
    private List<AttentionListBean.ListBean> listBeanList = new ArrayList<>();

    private boolean isFromAnonymousTeam;

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        // The extras are read before super.initData3, so uid and isFromAnonymousTeam are already
        // set when the base setup runs; the flag is false when the extra is absent.
        uid = getActivity().getIntent().getStringExtra(AttentionActivity.ARG_UID);
        isFromAnonymousTeam = getActivity().getIntent().getBooleanExtra("arg_from_anonymous_team", false);
        super.initData3(savedInstanceState);
        new AttentionOrgPresenter(this);
        rxBusRegister();
        // Pull-to-refresh is turned off, and further pages load on their own when the list is
        // scrolled to its end.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadmore(true);

        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<AttentionListBean.ListBean>() {
            @Override
            public void onItemClick(AttentionListBean.ListBean listBean, int position) {
                new IntentOrgModelImpl().judgeGoToWitchActivity(AttentionOrgFragment.this.getContext(), listBean.rbiid);
            }
        });

        // The title, the request URL and the identity parameter all branch on whether uid is
        // empty.
        topBar.setTitle(!TextUtils.isEmpty(uid) ? "关注的机构" : "我的关注");
    }

    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return createAdapter2();
    }

    @Override
    protected void onNoMoreData() {

    }

    @Override
    protected Map<String, String> getRequestParams() {
        // Picks whose list is fetched: the given uid, or the logged-in user's authId when uid is
        // empty.
        if(!TextUtils.isEmpty(uid)) {
            params2.put("uid", uid);
        }else {
            params2.put("authId", UserRepository.getInstance().getAuthId());
        }
        params2.put("nowgps", GpsManager.getInstance().getSaveGpsWithDefault());
        params2.put("pageNo","");
        // "01" is sent only when the screen came from an anonymous team and uid differs from the
        // current user's uid; for example, the user's own uid with the flag set still sends "00".
        params2.put("requestType", isFromAnonymousTeam && !TextUtils.equals(uid, UserRepository.getInstance().getUid()) ? "01" : "00");
        return params2;
    }

    @Override
    protected String getRequestUrl() {
        return !TextUtils.isEmpty(uid) ? "code/appMapImUserFindMyConcernList" : "exempt/appMapFindRbiMyConcernList";
    }

    @Override
    protected boolean shouldCache() {
        return true;
    }

    protected AttentionAdapter createAdapter2(){
        return new AttentionAdapter();
    }


    @Override
    protected void onDataReceived(String data) {
        llRefresh.setVisibility(View.GONE);
        AttentionListBean listBean = new Gson().fromJson(data, AttentionListBean.class);
        // A null or failed response leaves the list as it was, though llRefresh has already been
        // hidden.
        if(listBean == null || !listBean.isSucceed())return;
        if(pageNo == 1){
            listBeanList.clear();
        }
        // The list is hidden and the no-data view shown only when no rows are loaded at all.
        if(listBeanList.isEmpty() && listBean.list.size() == 0){
            refreshLayout.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
        }else {
            llNoData.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
        // Rows are added after the empty check, so the check sees earlier pages plus this page's
        // size; for example, page 2 with 0 new rows keeps the list visible.
        listBeanList.addAll(listBean.list);
        adapter.setListData(listBeanList);
        adapter.notifyDataSetChanged();
        // Without a pager the count line stays as it was; for example, totalRows 12 shows 共12家机构,
        // and 0 clears the text.
        if(listBean.pager != null) {
            if(listBean.pager.totalRows != 0) {
                tvNum.setText(TextUtils.concat("共" + listBean.pager.totalRows + "家机构"));
            }else {
                tvNum.setText("");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention_list;
    }

    /**
     * rx订阅
     */
    private void rxBusRegister(){
        // Subscribes to every event type and filters for AttentionEvent, so other bus events are
        // ignored; errors are swallowed.
        Subscription rxSubscription = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if(o instanceof AttentionEvent){
                    refreshData();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        // Stored under this fragment as key; the activity unsubscribes this key on destroy.
        RxBus.getInstance().addSubscription(this ,rxSubscription);
    }

    @Override
    public void setPresenter(AttentionOrgContract.Presenter presenter) {
        mPresenter=presenter;
    }
}
