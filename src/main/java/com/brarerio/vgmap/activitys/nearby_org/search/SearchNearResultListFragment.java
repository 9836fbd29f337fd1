/*
 * Searches organizations by name near a point and shows the results page by page. getRequestParams
 * builds the query from the keyword and coordinates, with GPS defaults when the intent gave none.
 * onDataReceived parses each JSON reply into listBeans and updates the result count and the empty
 * view. A scroll listener asks for more when the user stops within five items of the end. toSearch
 * replaces the keyword and refreshes the list, unless a load is already running.
 */
package com.brarerio.vgmap.activitys.nearby_org.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.nearby_org.adapter.NearbyOrgAdapter;
import com.brarerio.vgmap.base.BaseListFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.NearbyListBean;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.census.CensusCountModelImpl;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchNearResultListFragment extends BaseListFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_result)
    LinearLayout llNoResult;
    @BindView(R.id.srl)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.tv_result_num)
    TextView tvResultNum;

    /**
     * One map reused for every request; each call overwrites the same five keys.
     */
    private Map<String,String> map=new HashMap<>();

    /**
     * Holds all pages received so far; it is cleared when a reply reports currentPage 1.
     */
    private ArrayList<NearbyListBean.ListBean> listBeans=new ArrayList<>();

    private String keyword;
    private String la;
    private String lo;
    @Override
    protected SimpleRecyclerAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        // The extras are read before the parent's initData3 runs, so la, lo and keyword are in
        // place before it goes on. The longitude key is "LO".
        Intent intent = getActivity().getIntent();
        keyword = intent.getStringExtra("keyword");
        la = intent.getStringExtra("la");
        lo = intent.getStringExtra("LO");

        super.initData3(savedInstanceState);
        initListeners();
    }

    protected void initListeners() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Recorded in onScrolled, because only LinearLayoutManager offers
            // findLastVisibleItemPosition, and read when scrolling stops.
            private int lastVisiblePosition;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (getActivity() == null || getActivity().isFinishing()) return;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (getActivity() == null || getActivity().isFinishing()) return;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int childCount = layoutManager.getChildCount();
                int itemCount = layoutManager.getItemCount();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && childCount > 0) {
                    int triggerItem = 5;
                    // With 30 items and last visible position 25, 30-25=5 triggers loadMore; at 24
                    // the gap of 6 does not.
                    if (itemCount - lastVisiblePosition <= triggerItem) {
                        loadMore();
                    }
                }
            }
        });


        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<NearbyListBean.ListBean>() {
            @Override
            public void onItemClick(NearbyListBean.ListBean item, int position) {

                // A click first records the organization by rbiid, then opens a screen chosen from
                // that rbiid.
                new CensusCountModelImpl().censusSearchOrg(item.rbiid);
               new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(),item.rbiid);

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_near_list;
    }


    @Override
    protected Map<String, String> getRequestParams() {

        // The defaults are used only when the intent gave no coordinate; once set, they are kept
        // for every later request.
        if(la==null){
            la = String.valueOf(GpsManager.getInstance().getLatitudeWithDefault());
        }
        if(lo==null){
            lo = String.valueOf(GpsManager.getInstance().getLongitudeWithDefault());
        }
        map.put("lat", la);
        map.put("lng", lo);
        map.put("rbioname", keyword);
        // City code derived from the saved district.
        map.put("city", LocationModelImpl.getInstance().getSecondCode(GpsManager.getInstance().getSaveDistrictWithDeault()));
        map.put("nowgps", GpsManager.getInstance().getSaveGpsWithDefault());


        return map;
    }

    // 加载中不接受新的搜索
    public void toSearch(String keyword){
        if(loading){
            ToastUtil.toastCenter(getContext(),"您操作太快了，先歇一会");
            return;
        }
        // The keyword is stored first so that getRequestParams writes the new rbioname into the
        // map before refreshData runs.
        this.keyword=keyword;
        // The loading row shown here is hidden again in onDataReceived.
        llRefresh.setVisibility(View.VISIBLE);
        getRequestParams();
        refreshData();
    }

    @Override
    protected void onNoMoreData() {

    }

    @Override
    protected boolean shouldCache() {
        return false;
    }

    @Override
    protected String getRequestUrl() {
        return "code/appMapSelectNearByForGpsByPage";
    }

    protected NearbyOrgAdapter newAdapter() {
        return new NearbyOrgAdapter();
    }


    @Override
    protected void onDataReceived(String json) {
        // The loading row is hidden for every reply, even one that does not parse.
        llRefresh.setVisibility(View.GONE);

        NearbyListBean nearbyListBean=new Gson().fromJson(json,NearbyListBean.class);
        if(nearbyListBean!=null){
            if(nearbyListBean.pager!=null) {
                if(nearbyListBean.pager.currentPage==1){
                    listBeans.clear();
                }
                // Shows the server's total row count, for example 23 as "共23条结果".
                tvResultNum.setText("共".concat(String.valueOf(nearbyListBean.pager.totalRows)).concat("条结果"));
            }
            List<NearbyListBean.ListBean> list = nearbyListBean.list;
            if(list!=null) {
                // The no-result view appears only when the first page is empty.
                if(pageNo==1&&list.size()==0){
                    llNoResult.setVisibility(View.VISIBLE);
                }else{
                    llNoResult.setVisibility(View.GONE);
                }

                // A page shorter than 10 is treated as the last, and load-more is turned off.
                if (list.size() < 10) {
                    refreshLayout.setEnableLoadmore(false);
                }
                listBeans.addAll(list);
                // The adapter gets the whole accumulated list and redraws all of it.
                adapter.setListData(listBeans);
                adapter.notifyDataSetChanged();
            }
        }
    }

}
