/*
 * Shows a paged list of all-fan records from "exempt/appMapListAllFans", drawn by
 * FansTypesAdapter, and a tap on a row opens that fan's person space. Setup is lazy and runs once
 * per view: setUserVisibleHint and onActivityCreated set flags and call tryLoadData, which needs a
 * created view, a visible page and no earlier setup. It takes rbiid from the host
 * InstitutionActivity. loadData then builds the adapter, data source and status listener, and
 * initRxBus subscribes to FansRefreshEvent before asking for the first page. Results come through
 * the data source's LiveData to handlerData, which rebuilds or extends mRecordList. onDestroyView
 * clears the flags and the subscription.
 */
package com.brarerio.vgmap.activitys.institutional_fans.fragments;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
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
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.institutional_fans.InstitutionActivity;
import com.brarerio.vgmap.activitys.institutional_fans.event.FansRefreshEvent;
import com.brarerio.vgmap.activitys.institutional_fans.fragments.adapter.FansTypesAdapter;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.OrgFansWithTypeBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 机构粉丝-全部粉丝列表
 */
public class OrgFansListFragment extends BaseFragment {


    @BindView(R.id.tv_attention_title)
    TextView tvAttentionTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rel_top_tex)
    RelativeLayout relTopTex;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    /**
     * Made in loadData for each view. handlerData asks it whether a result is the first page.
     */
    private BaseListLiveDataSource<OrgFansWithTypeBean> mListDataSource;
    private FansTypesAdapter mAdapter;
    /**
     * Shared between requests and display. getRequestParams writes authId and rbiid before each
     * request, a FansRefreshEvent updates rbiid, and handlerData reads rbiid to set the adapter
     * mode.
     */
    private Map<String, String> paramMap = new HashMap<>(1);
    /**
     * The rows shown so far. It is cleared on a first-page result and appended to on each later
     * page.
     */
    private final List<OrgFansWithTypeBean.ListBean> mRecordList = new ArrayList<>();
    /**
     * Set from the host activity in tryLoadData or by a FansRefreshEvent, and null until one of
     * them sets it.
     */
    private String mSelectRbiid;
    /**
     * Lazy-load gates: the view is created, the page is visible, and setup is done for this view.
     */
    private boolean isViewCreated;
    private boolean isVisibleToUser;
    private boolean isDataLoaded;
    /**
     * The bus subscription from initRxBus, which onDestroyView cancels.
     */
    private Subscription mSubscription;

    public OrgFansListFragment() {

    }


    public static OrgFansListFragment newInstance() {
        // No arguments are stored, because rbiid is read from the host activity.
        Bundle args = new Bundle();
        OrgFansListFragment fragment = new OrgFansListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_left_fans;
    }

    /**
     * 加载列表
     */
    private void loadData() {
        // Pull-down refresh is off. First-page loads come from onPullToRefresh calls in initRxBus,
        // and users can only pull up for more.
        srl.setEnableRefresh(false);
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the next page, which reaches handlerData through the LiveData observer.
                mListDataSource.onPullToLoadMore();
            }
        });
        mAdapter = new FansTypesAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<OrgFansWithTypeBean.ListBean>() {
            @Override
            public void onItemClick(OrgFansWithTypeBean.ListBean listBean, int i) {
                // Opens the space of the tapped fan by its cuid.
                PersonSpaceActivity.start(getContext(), listBean.cuid);
            }
        });

        mListDataSource = new BaseListLiveDataSource<OrgFansWithTypeBean>() {
            @Override
            protected boolean isCacheable() {
                return true;
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/appMapListAllFans";
            }

            @Override
            protected String getCacheKey() {
                // The uid is appended to the URL, so uid "7" gives "exempt/appMapListAllFans7" and
                // each user's cached pages are kept apart. rbiid is not in the key.
                return getRequestUrl() + UserRepository.getInstance().getUid();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // Written on each request, so the latest rbiid from a refresh event goes out with
                // it.
                paramMap.put("authId", UserRepository.getInstance().getAuthId());
                paramMap.put("rbiid", mSelectRbiid);
                return paramMap;
            }
        };


        // Each callback returns early when the activity is null or finishing.
        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // srl is null once the view fields are cleared, so the footer is changed only
                // while the view is bound.
                if (srl != null) {
                    srl.finishLoadmoreWithNoMoreData();
                }
            }

            @Override
            public void onLoadError(String msg) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (srl != null) {
                    srl.finishLoadmore();
                }
                // The message is still shown when srl is null, as long as the activity is alive.
                ToastUtil.toastCenter(getContext(), msg);
            }
        });
        // Tied to this fragment's lifecycle, so results arrive only while it is started.
        mListDataSource.getListLiveData().observe(this, new Observer<OrgFansWithTypeBean>() {
            @Override
            public void onChanged(@Nullable OrgFansWithTypeBean result) {
                handlerData(result);
            }
        });


    }

    private void handlerData(OrgFansWithTypeBean bean) {
        // Results are dropped when they are null, or when srl has been cleared along with the
        // view.
        if (bean != null && srl != null) {
            // Every accepted result asks for a new red-hint count.
            RedHintRepository.getInstance().requestRedHintNum();
            rlRefresh.setVisibility(View.GONE);
            srl.finishLoadmore();
            // A first page replaces the rows and reattaches the adapter. With zero records it
            // shows the empty-state views and marks the list as ended.
            if (mListDataSource.isFirstPage()) {
                mRecordList.clear();
                recyclerview.setAdapter(mAdapter);
                if (bean.list.size() > 0) {
                    llNoData.setVisibility(View.GONE);
                    relTopTex.setVisibility(View.GONE);

                } else {
                    relTopTex.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.VISIBLE);
                    srl.finishLoadmoreWithNoMoreData();
                }
            }
            // Later pages are appended: 15 rows already shown plus a page of 15 gives 30.
            mRecordList.addAll(bean.list);
            // A null or empty rbiid in paramMap selects mode "01", and any other value selects
            // "02".
            if(TextUtils.isEmpty(paramMap.get("rbiid"))){
                mAdapter.setAll("01");
            }else{
                mAdapter.setAll("02");
            }
            mAdapter.setListData(mRecordList);
            // Redraws all rows after the list grows or is replaced.
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            tryLoadData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is ready, but loading still waits for the page to be visible.
        isViewCreated = true;
        tryLoadData();
    }

    @Override
    public void onDestroyView() {
        // Resetting isDataLoaded makes the next view set up its adapter, data source and
        // subscription again. The old subscription is cancelled so that its handler stops firing.
        super.onDestroyView();
        isViewCreated = false;
        isDataLoaded = false;
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    public void tryLoadData() {
        // Loading runs once per view, and only when it exists and the page is visible. This stops
        // the listeners and the subscription from being set up twice.
        if (isViewCreated && isVisibleToUser && !isDataLoaded) {
            // With another host, the previous mSelectRbiid is kept.
            if (getActivity() instanceof InstitutionActivity) {
                mSelectRbiid = ((InstitutionActivity) getActivity()).getmRbiid();
            }
            loadData();
            initRxBus();
            // Marked only after setup, so later visible calls skip it.
            isDataLoaded = true;
        }
    }

    private void initRxBus() {
        // Receives every bus event but reacts only to FansRefreshEvent. It saves the event's
        // rbiid, clears the no-more-data state and reloads from page one.
        Subscription sObj = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof FansRefreshEvent) {
                    mSelectRbiid = ((FansRefreshEvent) o).rbiid;
                    paramMap.put("rbiid", mSelectRbiid);
                    srl.resetNoMoreData();
                    mListDataSource.onPullToRefresh();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });

        // Registered with RxBus against this fragment, as well as held in mSubscription.
        RxBus.getInstance().addSubscription(this, sObj);
        mSubscription = sObj;
        // The initial first-page load for this view, sent once the subscription is in place.
        mListDataSource.onPullToRefresh();

    }

}
