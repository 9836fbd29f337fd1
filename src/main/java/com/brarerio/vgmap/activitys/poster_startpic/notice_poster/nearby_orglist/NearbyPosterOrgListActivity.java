/*
 * Shows a paged list of organizations tied to one poster, whose details come from the intent as
 * JSON. initView parses the poster and wires up the list, its adapter and two load-more triggers.
 * initData then builds the list data source, whose request parameters read the parsed poster, and
 * starts the first request. Each page the source publishes through LiveData reaches handleData. On
 * the first page handleData resets the shared row list; on later pages it appends.
 */
package com.brarerio.vgmap.activitys.poster_startpic.notice_poster.nearby_orglist;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.poster_startpic.notice_poster.nearby_orglist.adapter.NearbyPosterOrgListAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.PosterDetailBean;
import com.brarerio.vgmap.bean.PosterNearbyOrgListBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.AutoLoadMoreRecycleView;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen listing organizations for a poster; rows open the organization's own screen when tapped.
 */
public class NearbyPosterOrgListActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    TopBar topBar;

    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    @BindView(R.id.rv_nearby_list)
    AutoLoadMoreRecycleView rvNearbyList;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;


    /**
     * mRecordList keeps the rows of every page loaded so far and is the list the adapter is given.
     * handleData clears it on the first page and appends to it on later pages.
     */
    private NearbyPosterOrgListAdapter adapter;
    private BaseListLiveDataSource<PosterNearbyOrgListBean> mListDataSource;
    private final List<PosterNearbyOrgListBean.ListBean> mRecordList = new ArrayList<>();

    //持有上个界面的需要传递来的数据
    private PosterDetailBean posterDetailData;



    @Override
    protected int getLayoutResId() {
        return R.layout.activity_nearby_poster_org_list;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initData();
    }

    private void initData() {
        // Caching is off, so the null cache key goes with isCacheable returning false.
        mListDataSource = new BaseListLiveDataSource<PosterNearbyOrgListBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapListFesorgs";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // The parameters are read again for each request: rbiid from the poster's mrbiid,
                // fpid from the poster's id, and the current user's uid.
                Map<String,String> map = new HashMap<>(1);
                map.put("rbiid", String.valueOf(posterDetailData.mrbiid));
                map.put("fpid", String.valueOf(posterDetailData.id));
                map.put("uid", UserRepository.getInstance().getUid());
                return map;
            }


        };
        // Load callbacks can arrive after the screen has started finishing, so each one returns
        // early in that case and leaves the views alone.
        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if(isFinishing()){
                    return;
                }
                // Once the last page is in, the footer spinner stops and srl's load-more gesture
                // is switched off.
                srl.finishLoadmore();
                srl.setEnableLoadmore(false);
            }

            @Override
            public void onLoadError(String message) {
                if(isFinishing()){
                    return;
                }
                // On error the spinner stops and the message is shown, but load-more stays enabled
                // so the user can try again.
                srl.finishLoadmore();
                ToastUtil.toastCenter(NearbyPosterOrgListActivity.this,message);
            }
        });
        // Observing with this activity as the lifecycle owner means pages are only delivered while
        // the screen is active.
        mListDataSource.getListLiveData().observe(this, new Observer<PosterNearbyOrgListBean>() {
            @Override
            public void onChanged(@Nullable PosterNearbyOrgListBean posterNearbyOrgListBean) {
                handleData(posterNearbyOrgListBean);
            }
        });

        // Starts the first request. Pull-down refresh is turned off in initView, so this is the
        // only call to the refresh path in this screen.
        mListDataSource.onPullToRefresh();

    }

    private void initView() {

        // The poster is read from the JSON string extra "arg_post_detail_json". Its topBarTitle,
        // mrbiid and id are used later.
        posterDetailData = new Gson().fromJson(getIntent().getStringExtra("arg_post_detail_json"), PosterDetailBean.class);
        rvNearbyList.setLayoutManager(new LinearLayoutManager(this));
        topBar.setTitle(posterDetailData.topBarTitle+"智能海报");
        adapter = new NearbyPosterOrgListAdapter();
        rvNearbyList.setAdapter(adapter);


        // Only paging forward is offered; the list cannot be reloaded from the top by pulling
        // down.
        srl.setEnableRefresh(false);//关闭下拉刷新功能
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The load-more gesture on srl pages forward, just as scrolling near the bottom
                // does.
                mListDataSource.onPullToLoadMore();
            }
        });

        // A second load-more trigger fires as the list scrolls near its end, with 5 passed to the
        // list widget. Both this and srl's gesture call the same onPullToLoadMore.
        rvNearbyList.setOnscrollToBottmListener(new AutoLoadMoreRecycleView.OnScrollToBottomListener() {
            @Override
            public void onScrollToBottomListener() {
                mListDataSource.onPullToLoadMore();
            }
        },5);


        // A tap hands the row's rbiid to IntentOrgModelImpl, which picks the screen to open.
        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<PosterNearbyOrgListBean.ListBean>() {
            @Override
            public void onItemClick(PosterNearbyOrgListBean.ListBean data, int position) {

                //点击某个机构，决定跳转到哪个界面
                new IntentOrgModelImpl().judgeGoToWitchActivity(NearbyPosterOrgListActivity.this, data.rbiid);
            }
        });

    }

    /**
     * 处理列表数据
     */
    private void handleData(PosterNearbyOrgListBean posterNearbyOrgListBean) {
        // Runs for every delivered page: it hides the loading view and stops the load-more spinner
        // before any check on the data.
        rlRefresh.setVisibility(View.GONE);
        srl.finishLoadmore();

        // An empty first page shows the no-data view and returns without updating the adapter. A
        // first page with rows hides that view again.
        if(mListDataSource.isFirstPage()){
            mRecordList.clear();
            if(posterNearbyOrgListBean.list.size() <=0){//第一页请求就没有数据
                llNoData.setVisibility(View.VISIBLE);
                return;
            }else{
                llNoData.setVisibility(View.GONE);
            }
        }
        // Later pages append. For example, two pages of 10 rows give 20 rows. The adapter then
        // gets the same list back and redraws every row.
        mRecordList.addAll(posterNearbyOrgListBean.list);
        adapter.setListData(mRecordList);
        adapter.notifyDataSetChanged();

    }

}
