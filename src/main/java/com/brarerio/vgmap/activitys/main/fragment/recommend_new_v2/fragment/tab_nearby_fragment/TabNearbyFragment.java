/*
 * Shows a pull-to-refresh list of nearby entries with a category filter and a row of recent filter
 * tags, acting as the view half of a presenter pair. initData3 creates TabNearbyPresenter, which
 * registers itself back through setPresenter. List setup and the first load wait in lazyLoad until
 * the activity is created and the fragment is visible, and then run once. The presenter pushes
 * each page into handlerData and calls back for tag views, the loading layout and the load-more
 * state. An RxBus subscription scrolls to the top, and can also refresh, when a tab event arrives
 * after loading.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_nearby_fragment;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.NewRecommendFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.even.NewRecommendTabEven;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.NearbyListBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.event.RecommendShrinkEven;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.SelectOtypeDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Subscription;
import rx.functions.Action1;

public class TabNearbyFragment extends BaseFragment implements TabNearbyContract.View {

    /**
     * Label shown when no category is chosen; getCategoryType treats it like empty text, and the
     * presenter sets it when an empty category is picked.
     */
    public static final String DEFAULT_TEXT = "筛选";
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.ll_top_refresh)
    LinearLayout llTopRefresh;
    @BindView(R.id.ll_add_sort)
    LinearLayout llAddSort;
    @BindView(R.id.tv_now_type)
    TextView tvNowType;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.rl_all_filter)
    RelativeLayout rlAllFilter;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private TabNearbyContract.Presenter mPresenter;
    private TabNearbyAdapter mAdapter;
    /**
     * rbiid values already placed in mListBean since the last page-1 load; used to drop duplicates
     * across ads and pages.
     */
    private Set<Integer> rbiSet = new HashSet<>();
    /**
     * Accumulated rows handed to the adapter; cleared only when page 1 arrives.
     */
    private List<NearbyListBean.ListBean> mListBean = new CopyOnWriteArrayList<>();
    private SelectOtypeDialog mDialog;
    /**
     * Top offset given to the filter dialog, measured once in initView.
     */
    private int mShrinkTopHeight = 0;

    public static TabNearbyFragment newInstance() {
        Bundle args = new Bundle();
        TabNearbyFragment fragment = new TabNearbyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_nearby;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // The presenter constructor calls setPresenter on this fragment, so mPresenter is assigned
        // here even though nothing is stored; lazyLoad depends on this having run first.
        new TabNearbyPresenter(this);
        rxBusRegister();
    }

    /**
     * viewCreated is set in onActivityCreated and dataLoaded after the one-time load; together
     * with getUserVisibleHint they gate lazyLoad.
     */
    protected boolean viewCreated;
    protected boolean userVisibleHint;
    protected boolean dataLoaded;

    /**
     * Called from both onActivityCreated and setUserVisibleHint because either can happen last.
     * For example, setUserVisibleHint(true) before the activity is created does nothing, and the
     * later onActivityCreated then runs the load.
     */
    private void lazyLoad() {
        if (getUserVisibleHint() && viewCreated && !dataLoaded) {
            initView();
            initData();
            dataLoaded = true;
        }
    }

    private void initView() {
        // start loads the recent tags through the presenter, which later calls removeAllRecord and
        // addRecordView.
        mPresenter.start();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new TabNearbyAdapter(false);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<NearbyListBean.ListBean>() {
            @Override
            public void onItemClick(NearbyListBean.ListBean itemData, int position) {
                new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(), itemData.rbiid);
            }
        });
        recyclerView.setAdapter(mAdapter);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The data source only exists once getNearbyList has run, so a pull before that is
                // ignored.
                BaseListLiveDataSource dataSource = mPresenter.getBaseListDataSource();
                if (dataSource != null) {
                    dataSource.onPullToRefresh();
                }
            }
        });
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                BaseListLiveDataSource dataSource = mPresenter.getBaseListDataSource();
                if (dataSource != null) {
                    dataSource.onPullToLoadMore();
                }
            }
        });
        initSelectDialog();
        // Sums the current heights of the parent's search bar and tab bar and this filter row; the
        // parent must be a NewRecommendFragment or the cast throws.
        mShrinkTopHeight = getDialogHeight();
    }

    private void rxBusRegister() {
        // Receives every bus object, but acts only on NewRecommendTabEven and only after
        // dataLoaded, so the adapter and listeners are already set up.
        Subscription subscribe = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (dataLoaded) {
                    if (o instanceof NewRecommendTabEven) {
                        NewRecommendTabEven even = (NewRecommendTabEven) o;

                        recyclerView.scrollToPosition(0);
                        // Stops any fling so the list stays at the top after the jump.
                        recyclerView.stopScroll();
                        if (even.refreshFlag) {
                            // autoRefresh fires the refresh listener, which calls onPullToRefresh
                            // on the current data source.
                            srl.autoRefresh(0);
                        }
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        // Keyed to this fragment so onDestroyView can drop the subscription.
        RxBus.getInstance().addSubscription(this, subscribe);
    }

    private void initData() {
        // An empty string makes the presenter fall back to the saved GPS. This must run before
        // getNearbyList because the request params read the coordinates it stores.
        mPresenter.getGps("");
        mPresenter.getNearbyList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.getInstance().unSubscribe(this);
    }

    public void initSelectDialog() {

        // The dialog's selection is turned into a category name before it reaches the presenter,
        // which keeps names in the tag list and converts them back to ids for requests.
        mDialog = new SelectOtypeDialog(getContext(), new SelectOtypeDialog.SelectOtypeCallBack() {
            @Override
            public void itemClick(String otype) {
                otype = CategoryUtil.getCategoryName(otype);
                mPresenter.onUserFilterOtype(otype);
                mDialog.dismiss();
                imgArrow.setImageResource(R.mipmap.triangle_down);
            }

            @Override
            public void cancelClick() {
                mDialog.dismiss();
                imgArrow.setImageResource(R.mipmap.triangle_down);
            }
        });
    }

    /**
     * If the list is still scrolling, a synthetic ACTION_CANCEL ends its touch handling before the
     * dialog opens over it.
     */
    private void onUserClickFilter() {
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_CANCEL, 0, 0, 0);
            recyclerView.dispatchTouchEvent(event);
        }

        if (mDialog != null) {
            // The arrow points up while the dialog is open; both dialog callbacks set it back
            // down.
            RxBus.getInstance().post(new RecommendShrinkEven());
            imgArrow.setImageResource(R.mipmap.triangle_up);
            mDialog.setTopHeight(mShrinkTopHeight);
            mDialog.show();
        }
    }

    private int getDialogHeight() {
        NewRecommendFragment fragment = (NewRecommendFragment) getParentFragment();
        int navigationHeight = fragment.rlTopSearch.getHeight();
        int tabHeight = fragment.llNewRecommendTab.getHeight();
        int categoryHeight = rlAllFilter.getHeight();
        return navigationHeight + tabHeight + categoryHeight;
    }

    /**
     * When datas.list is null nothing changes, including the loading layout and the spinners.
     */
    @Override
    public void handlerData(NearbyListBean datas) {
        List<NearbyListBean.ListBean> list = datas.list;
        List<NearbyListBean.ListBean> adList = datas.adlist;

        if (list != null) {
            // A leading row with rbiid 0 is removed before merging.
            if (list.size() > 0 && list.get(0).rbiid == 0) {
                list.remove(0);
            }

            // Page 1 resets the rows and the seen set, then inserts ads first, marked recflg.
            // Later pages only append. Example: page 1 with ads [5] and list [5,7] gives rows 5
            // (ad), 7; page 2 with list [7,9] adds only 9.
            if (datas.pager.currentPage == 1) {
                mListBean.clear();
                rbiSet.clear();
                if (adList != null) {
                    for (NearbyListBean.ListBean item : adList) {
                        if (rbiSet.add(item.rbiid)) {
                            item.recflg = true;
                            mListBean.add(item);
                        }
                    }
                }
                srl.setVisibility(View.VISIBLE);
            }
            for (NearbyListBean.ListBean item : list) {
                if (rbiSet.add(item.rbiid)) {
                    mListBean.add(item);
                }
            }
            // The empty view depends on the accumulated list, so an empty later page keeps the
            // earlier rows showing.
            if (mListBean.size() == 0) {
                llNoData.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.GONE);
            }
            // Both finish calls run, so whichever of the refresh or load-more spinners is active
            // stops.
            srl.finishLoadmore();
            srl.finishRefresh();

            // The adapter gets the same list instance each time, and notifyDataSetChanged redraws
            // all rows.
            mAdapter.setListData(mListBean);
            mAdapter.notifyDataSetChanged();
            recyclerView.stopScroll();

            setLoadingLayoutVisibity(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisibleHint = isVisibleToUser;
        lazyLoad();
    }

    @OnClick({R.id.ll_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_filter:
                onUserClickFilter();
                break;
        }
    }

    /**
     * The label is written before the reload because getNearbyList reads it back through
     * getCategoryType to build the rbiotype param.
     */
    @Override
    public void setFilterView(String text) {
        tvNowType.setText(text);
        mPresenter.getNearbyList();
    }

    @Override
    public String getCategoryType() {
        String type = "";
        if (tvNowType == null) {
            type = "";
        } else {
            type = String.valueOf(tvNowType.getText());
            if (TextUtils.isEmpty(type) || TextUtils.equals(type, DEFAULT_TEXT)) {
                type = "";
            }
        }

        return type;
    }

    @Override
    public void setLoadingLayoutVisibity(int visibity) {
        if (llTopRefresh != null) {
            llTopRefresh.setVisibility(visibity);
        }
    }

    /**
     * One second after the call, the tag row's width is converted from px to dp and becomes the
     * presenter's width limit for laying out tags.
     */
    @Override
    public void finishFilterWidth() {
        if (llAddSort == null) {
            return;
        }
        llAddSort.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (llAddSort != null) {
                    mPresenter.setMaxWidth((int) DensityUtil.px2dp(llAddSort.getWidth()));
                }
            }
        }, 1000);
    }

    /**
     * The presenter calls this from inside ThreadUtils.exec, so the work is posted to the UI
     * thread and the view is null-checked there.
     */
    @Override
    public void removeAllRecord() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (llAddSort != null) {
                    llAddSort.removeAllViews();
                }
            }
        });
    }

    /**
     * Tapping an added tag re-applies that filter through the presenter, which moves the tag to
     * the front of the recent list.
     */
    @Override
    public void addRecordView(@NonNull final String textContent) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (llAddSort == null) {
                    return;
                }
                View recordView = LayoutInflater.from(getContext()).inflate(R.layout.layout_otype_record, null);
                TextView tvRecord = (TextView) recordView.findViewById(R.id.textView);
                tvRecord.setText(textContent);
                llAddSort.addView(recordView);
                tvRecord.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.onUserFilterOtype(textContent);
                    }
                });
                llAddSort.postInvalidate();
            }
        });
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public boolean isViewFinish() {
        // Only checks the activity. A fragment with no activity counts as finished; one removed
        // from a live activity still counts as not finished.
        Activity activity = getActivity();
        return activity == null || activity.isFinishing();
    }

    @Override
    public void setPresenter(TabNearbyContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * The presenter observes the list LiveData with this fragment as owner, so updates follow the
     * fragment's lifecycle.
     */
    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public void finishLoadmore() {
        if (srl != null) {
            srl.finishLoadmore();
        }
    }

    @Override
    public void finishRefresh() {
        if (srl != null) {
            srl.finishRefresh();
        }
    }

    /**
     * Called by the presenter when the data source reports no more data.
     */
    @Override
    public void setEnableLoadmore(boolean enable) {
        if (srl != null) {
            srl.setEnableLoadmore(enable);
        }
    }
}
