/*
 * Shows a recommendation list in a RecyclerView with pull-to-refresh and load-more, fed by a
 * cacheable list data source whose URL, cache key and request parameters all come from the
 * presenter. initData3 wires it in a fixed order: views and adapter, presenter, data source and
 * its observers, the RxBus subscription, then the refresh listeners. Each list emission goes
 * through handlerData, which on the first page rebuilds the shared mListBean from a header
 * placeholder plus ad items, then appends items whose rbiid was not already seen. Scrolling fades
 * the top bar over the first 120 dp and posts a SystemBarEvent only when mBarIsBlack flips.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new.adapter.RecommendAdapterNew;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new.adapter.RecommendHeaderViewHolderNew;
import com.brarerio.vgmap.activitys.nearby_org.search.SearchNearResultActivity;
import com.brarerio.vgmap.activitys.search_all_sort.SearchSortActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.NearbyListBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.event.RecommendTopEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.event.SystemBarEvent;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Subscription;
import rx.functions.Action1;

public class RecommendFragment extends BaseFragment implements RecommendContract.View{

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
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
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.view_type)
    View viewType;
    @BindView(R.id.view_gray)
    View viewGray;

    /**
     * Created in initData; the refresh and load-more listeners use it, so initListener must run
     * after initData.
     */
    private BaseListLiveDataSource<NearbyListBean> mListDataSource;
    private RecommendAdapterNew mAdapter;
    /**
     * rbiid values already in mListBean, shared across pages so the same rbiid is never shown
     * twice; cleared only when a first page arrives.
     */
    private Set<Integer> rbiSet = new HashSet<>();
    private List<NearbyListBean.ListBean> mListBean = new CopyOnWriteArrayList<>();
    /**
     * Placeholder for the first adapter row; the same instance is re-added each time a first page
     * rebuilds the list.
     */
    private NearbyListBean.ListBean mListHeaderBean = new NearbyListBean.ListBean();
    /**
     * Tracks which SystemBarEvent was last posted, so an event is sent only on a change rather
     * than on every scroll callback.
     */
    private boolean mBarIsBlack = false;

    private RecommendContract.Presenter mPresenter;

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }


    /**
     * Order matters: the data source's overrides call mPresenter, so initPresenter must precede
     * initData.
     */
    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        initView();
        initPresenter();
        initData();
        rxBusRegister();
        initListener();
    }

    private void rxBusRegister() {
        // Subscribes to every object on the bus and reacts only to RecommendTopEvent by jumping to
        // the top and resetting the bar.
        Subscription subscribe = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof RecommendTopEvent) {
                    recyclerview.scrollToPosition(0);
                    setTop();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        // The subscription is keyed by this fragment, which is what onDestroyView uses to release
        // it.
        RxBus.getInstance().addSubscription(this, subscribe);
    }

    private void initListener() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Load-more is switched off by onListNoMoreData, so a refresh turns it back on
                // before reloading the first page.
                srl.setEnableLoadmore(true);
                mListDataSource.onPullToRefresh();
            }
        });

        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mListDataSource.onPullToLoadMore();
            }
        });
    }

    private void initView() {
        srl.setEnableRefresh(true);
        srl.setDragRate(1.3f);
        srl.setHeaderHeight(100f);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewType.getLayoutParams();
        // The strip above the top bar is sized to the system bar height plus 3 dp.
        layoutParams.height = ViewUtils.getSystemBarHeight(getActivity()) + ViewUtils.dp2px(getActivity(),3.0f);

         layoutParams = (RelativeLayout.LayoutParams) topBar.getLayoutParams();
        topBar.setLayoutParams(layoutParams);

        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    //找到第一个可见的item的position，因为整体是一个recyclerview，所以第一个可见的位置也就是顶部的first。
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Fading applies only while item 0 is the first visible row; any deeper scroll
                // shows the solid bar.
                int firstposition = manager.findFirstVisibleItemPosition();
                //找到第一条可见数据的position  若为0 ，则说明顶部需要处理透明度变化。
                if (firstposition==0){
                    //通过位置找到第一个view众多view中，只有一个view在屏幕中。
                    View firstView = manager.findViewByPosition(firstposition);
                    //顶部可见view距离recyclerview顶部边框的距离   若为0，则表达可见view在顶部，此时topbar透明度为0。
                    int y = -firstView.getTop();
                    // y is how far the first row has scrolled above the list top; up to 120 dp the
                    // bar fades, beyond that it is fully shown.
                    if (ViewUtils.px2dp(getContext(),y)<=120){
                        if (mBarIsBlack){
                            mBarIsBlack = false;
                            RxBus.getInstance().post(new SystemBarEvent(false));
                        }
                        topBar.setBackgroundColor(getResources().getColor(R.color.color_50_FFF));
                        viewType.setBackgroundColor(getResources().getColor(R.color.color_50_FFF));
                        topBar.setTitle("推荐");
                        viewGray.setVisibility(View.GONE);
                        topBar.getTvTitle().setTextColor(getResources().getColor(R.color.color_101));
                        // Alpha grows linearly with scroll distance: if px2dp gives 60, alpha is
                        // 60 / 120 = 0.5; at 120 it reaches 1.
                        float alpha = (float)Math.abs(ViewUtils.px2dp(getContext(),y)) /120;
                        topBar.setAlpha(alpha);
                        viewType.setAlpha(alpha);
                        topBar.getTvTitle().setAlpha(alpha);
                    }else {
                        setShowTopBar();
                    }
                }else {
                    setShowTopBar();
                }
            }
        });

        // The header row's callbacks open the search result screen for a category key, or the full
        // sort screen for the saved district.
        mAdapter = new RecommendAdapterNew(new RecommendHeaderViewHolderNew.CallBack() {
            @Override
            public void setSeacher(String key) {
                Intent intent = new Intent(getActivity(), SearchNearResultActivity.class);
                intent.putExtra("keyword", CategoryUtil.getCategoryName(key));
                intent.putExtra("arg_can_edit_search", true);
                // These coordinates come from the presenter, while setAll reads GpsManager's
                // values with defaults.
                intent.putExtra("la", mPresenter.getLa());
                intent.putExtra("LO", mPresenter.getLo());
                startActivity(intent);
            }

            @Override
            public void setAll() {
                Intent intent = new Intent(getActivity(), SearchSortActivity.class);
                intent.putExtra("arg_nearbyflg", true);
                intent.putExtra("district", GpsManager.getInstance().getSaveDistrictWithDeault());
                intent.putExtra("la", GpsManager.getInstance().getLatitudeWithDefault());
                intent.putExtra("lo", GpsManager.getInstance().getLongitudeWithDefault());
                startActivity(intent);
            }
        });

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<NearbyListBean.ListBean>() {
            @Override
            public void onItemClick(NearbyListBean.ListBean data, int position) {
                // Tapping a list item hands its rbiid to IntentOrgModelImpl, which chooses the
                // screen to open.
                new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(), data.rbiid);
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Fully opaque bar with the gray divider shown; posts SystemBarEvent(true) only if it was not
     * already posted.
     */
    private void setShowTopBar() {
        topBar.setBackgroundColor(getResources().getColor(R.color.color_109));
        viewType.setBackgroundColor(getResources().getColor(R.color.color_109));
        topBar.setTitle("推荐");
        topBar.setAlpha(1.0f);
        viewType.setAlpha(1.0f);
        topBar.getTvTitle().setTextColor(getResources().getColor(R.color.color_100));
        viewGray.setVisibility(View.VISIBLE);
        topBar.getTvTitle().setAlpha(1.0f);
        if (!mBarIsBlack){
            mBarIsBlack = true;
            RxBus.getInstance().post(new SystemBarEvent(true));
        }
    }

    /**
     * Used after a jump to the top: posts SystemBarEvent(false) if needed, clears the bar
     * backgrounds, hides the title and the gray divider.
     */
    private void setTop() {
        if (mBarIsBlack){
            mBarIsBlack = false;
            RxBus.getInstance().post(new SystemBarEvent(false));
        }
        topBar.setBackgroundColor(getResources().getColor(R.color.color_00_FFF));
        viewType.setBackgroundColor(getResources().getColor(R.color.color_00_FFF));
        topBar.getTvTitle().setAlpha(0f);
        viewGray.setVisibility(View.GONE);
    }

    private void initData() {
        mPresenter.getGps(null);

        mListDataSource = new BaseListLiveDataSource<NearbyListBean>() {

            @Override
            protected boolean isCacheable() {
                return true;
            }

            @Override
            protected String getRequestUrl() {
                return mPresenter.getRequestUrlByIndetity();
            }

            @Override
            protected String getCacheKey() {
                // Appending the user id keeps cached pages separate for each user of the same URL.
                return mPresenter.getRequestUrlByIndetity() + UserRepository.getInstance().getUid();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                return mPresenter.getRequestParams();
            }
        };

        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // The isViewFinish guards skip view work once the fragment's view is no longer
                // usable.
                if (!isViewFinish()) {
                    srl.setEnableLoadmore(false);
                }
            }

            @Override
            public void onLoadError(String errorMsg) {
                if (!isViewFinish()) {
                    srl.finishLoadmore();
                    srl.finishRefresh();
                    ToastUtil.toastCenter(getContext(), errorMsg);
                }
            }
        });
        mListDataSource.getListLiveData().observe(this, new Observer<NearbyListBean>() {
            @Override
            public void onChanged(@NonNull NearbyListBean data) {
                handlerData(data);
            }
        });
        // Cached data is loaded through ThreadUtils.exec and the refresh starts without waiting
        // for it, so both results can reach the same observer, with the refresh arriving second or
        // first.
        if (mListDataSource.isHasCache()) {
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                    mListDataSource.loadCacheData();
                }
            });
        }
        mListDataSource.onPullToRefresh();
    }

    /**
     * When data.list is null nothing changes, not even the refresh and load-more indicators.
     */
    private void handlerData(@NonNull NearbyListBean data) {
        rlRefresh.setVisibility(View.GONE);

        List<NearbyListBean.ListBean> list = data.list;

        List<NearbyListBean.ListBean> adlist = data.adlist;

        if (list != null) {
            // A leading item with rbiid 0 is dropped before merging.
            if (list.size() > 0 && list.get(0).rbiid == 0) {
                list.remove(0);
            }

            // A first page rebuilds from scratch: header, then ads flagged with recflg; later
            // pages only append.
            if (mListDataSource.isFirstPage()) {
                mListBean.clear();
                rbiSet.clear();
                mListBean.add(mListHeaderBean);
                if (adlist!=null){
                    for (NearbyListBean.ListBean recomminde:adlist){
                        // Set.add returns false for a repeat, so an ad with an rbiid already seen
                        // is skipped.
                        if (rbiSet.add(recomminde.rbiid)){
                            recomminde.recflg = true;
                            mListBean.add(recomminde);
                        }
                    }
                }

                // An empty first page shows the no-data layout and attaches no adapter; the header
                // and ads are still kept in mListBean.
                if (list.size() == 0) {
                    srl.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    srl.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    recyclerview.setAdapter(mAdapter);
                }
            }

            // Example: ads with rbiid 5 and 7 and a list of 7 and 9 give header, 5, 7, 9, because
            // the listed 7 is already in rbiSet.
            for (NearbyListBean.ListBean listBean:list){
                if (rbiSet.add(listBean.rbiid)){
                    mListBean.add(listBean);
                }
            }

            // The adapter is always given the same mListBean instance and redrawn in full.
            mAdapter.setListData(mListBean);
            mAdapter.notifyDataSetChanged();
            srl.finishLoadmore();
            srl.finishRefresh();
        }




    }

    @Override
    public void setPresenter(RecommendContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * mPresenter is assigned only in setPresenter, so start() depends on the constructor having
     * called setPresenter with the new presenter.
     */
    private void initPresenter(){
        new RecmmendPresenter(this);
        mPresenter.start();
    }

    @Override
    public void toastMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toastCenter(getContext(), msg);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the subscriptions added under this fragment in rxBusRegister.
        RxBus.getInstance().unSubscribe(this);
    }

    /**
     * Satisfies the contract's method by delegating to BaseFragment's isViewFinish.
     */
    @Override
    public boolean isViewFinsih() {
        return isViewFinish();
    }
}
