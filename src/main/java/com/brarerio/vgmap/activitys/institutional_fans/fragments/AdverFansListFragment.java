/*
 * Shows a paged list of fan records from the "exempt/appMapListAdverFans" request in a load-more
 * list, and opens a person's space when a row is tapped. Loading is lazy: setUserVisibleHint and
 * onActivityCreated each set a flag and call tryLoadData, which goes ahead only when the view
 * exists and the page is visible, and only once per view. It reads rbiid from the host
 * InstitutionActivity, then loadData wires the adapter, data source and listeners, and initRxBus
 * subscribes to FansRefreshEvent and asks for the first page. Each result reaches handlerData
 * through the data source's LiveData and is merged into mRecordList. onDestroyView clears the
 * flags and the subscription so that a new view loads again.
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
import com.brarerio.vgmap.activitys.institutional_fans.fragments.adapter.AdverFansAdapter;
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

public class AdverFansListFragment extends BaseFragment {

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
     * Built anew in each loadData run. Its isFirstPage tells handlerData whether to restart the
     * list, and its requests read paramMap.
     */
    private BaseListLiveDataSource<OrgFansWithTypeBean> mListDataSource;
    private AdverFansAdapter mAdapter;
    /**
     * One map is reused for every request. getRequestParams rewrites authId and rbiid each time,
     * the bus handler writes rbiid, and handlerData reads rbiid back to pick the adapter mode.
     */
    private Map<String, String> paramMap = new HashMap<>(1);
    /**
     * Holds every record since the last first-page result, and the adapter is given this same list
     * after each append.
     */
    private final List<OrgFansWithTypeBean.ListBean> mRecordList = new ArrayList<>();
    /**
     * Set from the host activity in tryLoadData or from the latest FansRefreshEvent. It stays null
     * if neither has set it, and is then put into paramMap as null.
     */
    private String mSelectRbiid;
    /**
     * These three flags gate tryLoadData: the view is ready, the page is visible, and setup has
     * already run for the current view.
     */
    private boolean isViewCreated;
    private boolean isVisibleToUser;
    private boolean isDataLoaded;
    /**
     * Kept so that onDestroyView can cancel the bus subscription made by initRxBus.
     */
    private Subscription mSubscription;

    public AdverFansListFragment() {
    }


    public static AdverFansListFragment newInstance() {
        // The arguments Bundle is empty, because the fragment reads its rbiid from the host
        // activity instead.
        Bundle args = new Bundle();
        AdverFansListFragment fragment = new AdverFansListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_center_fans;
    }

    /**
     * 加载列表
     */
    private void loadData() {
        // Pull-down refresh is off, so only load-more gestures reach the data source; the first
        // page is asked for by initRxBus and by refresh events. finishLoadmore and finishRefresh
        // stop any indicator left running.
        srl.setEnableRefresh(false);
        srl.finishLoadmore();
        srl.finishRefresh();
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Fetches the next page, and the result comes back through the LiveData observer
                // to handlerData.
                mListDataSource.onPullToLoadMore();
            }
        });
        // A fresh adapter is made each time loadData runs, which is once per created view.
        mAdapter = new AdverFansAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<OrgFansWithTypeBean.ListBean>() {
            @Override
            public void onItemClick(OrgFansWithTypeBean.ListBean listBean, int i) {
                // Opens the tapped fan's space using the record's cuid.
                PersonSpaceActivity.start(getContext(),listBean.cuid);
            }
        });
        mListDataSource = new BaseListLiveDataSource<OrgFansWithTypeBean>() {
            @Override
            protected boolean isCacheable() {
                return true;
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/appMapListAdverFans";
            }

            @Override
            protected String getCacheKey() {
                // The key is the URL with the current uid appended, so uid "42" gives
                // "exempt/appMapListAdverFans42" and users don't share cached pages. rbiid is not
                // part of the key.
                return getRequestUrl() + UserRepository.getInstance().getUid();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // Both keys are written on every request, so an rbiid set by a FansRefreshEvent
                // goes out with the next page request.
                paramMap.put("authId", UserRepository.getInstance().getAuthId());
                paramMap.put("rbiid", mSelectRbiid);
                return paramMap;
            }
        };

        // These callbacks can fire after the activity is gone, so each one returns early when the
        // activity is null or finishing.
        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Marks the footer as having no more data, and the bus handler's resetNoMoreData
                // undoes this before a reload.
                srl.finishLoadmoreWithNoMoreData();
            }

            @Override
            public void onLoadError(String msg) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                srl.finishLoadmore();
                // Stops the load-more indicator and shows the error text in the centre.
                ToastUtil.toastCenter(getContext(), msg);
            }
        });
        // Observed with this fragment as the lifecycle owner, so results are delivered only while
        // it is started, and the observer is removed when the fragment is destroyed.
        mListDataSource.getListLiveData().observe(this, new Observer<OrgFansWithTypeBean>() {
            @Override
            public void onChanged(@Nullable OrgFansWithTypeBean result) {
                handlerData(result);
            }
        });

    }

    /**
     * A null result is ignored. A first page restarts the list, and later pages are appended to
     * it.
     */
    private void handlerData(OrgFansWithTypeBean bean) {
        if (bean != null) {
            // Asks for a fresh red-hint count on every non-null result.
            RedHintRepository.getInstance().requestRedHintNum();
            rlRefresh.setVisibility(View.GONE);
            srl.finishLoadmore();
            // On a first page, old rows are dropped and the adapter is reattached. An empty first
            // page shows the empty state and marks that there is no more data.
            if (mListDataSource.isFirstPage()) {
                mRecordList.clear();
                recyclerview.setAdapter(mAdapter);
                if (bean.list.size() > 0) {
                    relTopTex.setVisibility(View.GONE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    relTopTex.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.VISIBLE);
                    srl.finishLoadmoreWithNoMoreData();
                }

            }
            // Pages accumulate: a first page of 10 followed by a second of 10 leaves 20 rows.
            mRecordList.addAll(bean.list);
            // The adapter mode comes from the rbiid last put in paramMap: null or empty gives
            // "01", and anything else gives "02".
            if(TextUtils.isEmpty(paramMap.get("rbiid"))){
                mAdapter.setAll("01");
            }else{
                mAdapter.setAll("02");
            }
            mAdapter.setListData(mRecordList);
            // Redraws the whole list, not just the appended range.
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
        isViewCreated = true;
        tryLoadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isDataLoaded = false;
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    public void tryLoadData() {
        // Loading needs the view to exist and the page to be visible, and it happens once per view.
        // isDataLoaded stops the listeners and the bus subscription from being set up twice.
        if (isViewCreated && isVisibleToUser && !isDataLoaded) {
            // With any other host, mSelectRbiid keeps its previous value.
            if (getActivity() instanceof InstitutionActivity) {
                mSelectRbiid = ((InstitutionActivity) getActivity()).getmRbiid();
            }
            loadData();
            initRxBus();
            // Set only after setup, so that a later visible call is skipped.
            isDataLoaded = true;
        }
    }

    private void initRxBus() {
        // Listens to every bus event but acts only on FansRefreshEvent. It stores the event's
        // rbiid in the field and in the map, clears the no-more-data state, and reloads from the
        // first page.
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

        // Also registered with RxBus under this fragment, besides the local reference that
        // onDestroyView uses.
        RxBus.getInstance().addSubscription(this, sObj);
        mSubscription = sObj;
        // Requested after the subscription exists, so this is the view's initial load.
        mListDataSource.onPullToRefresh();

    }
}
