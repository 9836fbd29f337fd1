/*
 * Shows a paged list of fans for a selected rbiid, loading lazily only once the fragment's view
 * exists and it is visible to the user. tryLoadData gates the first load. loadData wires the
 * refresh layout, the adapter and a cacheable BaseListLiveDataSource, and initRxBus subscribes to
 * FansRefreshEvent and fires the first pull-to-refresh. Each page reaches handlerData through the
 * LiveData observer; handlerData resets mRecordList on the first page and appends later pages.
 * paramMap and mSelectRbiid are shared by the request builder and the event handler, and
 * onDestroyView clears the flags so a recreated view loads again.
 */
package com.brarerio.vgmap.activitys.institutional_fans.fragments;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.brarerio.vgmap.activitys.institutional_fans.fragments.adapter.HelpFansAdapter;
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

public class RoundFansListFragment extends BaseFragment{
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
     * Reused request parameters. getRequestParams and the FansRefreshEvent handler both write
     * rbiid into it, so each request carries the latest selection.
     */
    private Map<String, String> paramMap = new HashMap<>(1);
    private HelpFansAdapter mAdapter;


    /**
     * Rows shown by mAdapter across all loaded pages. It is cleared only when the data source
     * reports a first page, and appended to otherwise.
     */
    private final List<OrgFansWithTypeBean.ListBean> mRecordList = new ArrayList<>();

    private BaseListLiveDataSource<OrgFansWithTypeBean> mListDataSource;
    /**
     * Selected rbiid sent with each request. It is taken from InstitutionActivity at first load
     * and replaced by each FansRefreshEvent. It stays null if the host is another activity and no
     * event arrives.
     */
    private String mSelectRbiid;
    /**
     * Together with isDataLoaded and isViewCreated, this gates tryLoadData so loading happens once
     * per view, and only after both view creation and visibility.
     */
    private boolean isVisibleToUser;
    private boolean isDataLoaded;
    private boolean isViewCreated;
    private Subscription mSubscription;

    public RoundFansListFragment() {
    }

    /**
     * The argument bundle is empty and nothing reads it; the rbiid comes from the host activity or
     * from events.
     */
    public static RoundFansListFragment newInstance(){
        Bundle bundle = new Bundle();
        RoundFansListFragment fragment = new RoundFansListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_right_fans;
    }

    /**
     * Builds the adapter, data source and listeners; runs once per view because tryLoadData
     * sets isDataLoaded afterwards.
     */
    private void loadData() {
        // Only load-more is enabled, since refreshes are started by onPullToRefresh calls. The
        // finish calls end any pending load-more or refresh state before the listener is attached.
        srl.setEnableRefresh(false);
        srl.finishLoadmore();
        srl.finishRefresh();
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks the data source for the next page; the result arrives in handlerData
                // through the LiveData observer.
                mListDataSource.onPullToLoadMore();
            }
        });
        mAdapter = new HelpFansAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<OrgFansWithTypeBean.ListBean>() {
            @Override
            public void onItemClick(OrgFansWithTypeBean.ListBean data, int position) {
                PersonSpaceActivity.start(getContext(), data.cuid);
            }
        });

        mListDataSource = new BaseListLiveDataSource<OrgFansWithTypeBean>() {
            @Override
            protected boolean isCacheable() {
                return true;
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/appMapListCreditFans";
            }

            @Override
            protected String getCacheKey() {
                // The user id is appended so each signed-in user gets a separate cached list; the
                // rbiid is not part of the key.
                return getRequestUrl() + UserRepository.getInstance().getUid();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                paramMap.put("authId", UserRepository.getInstance().getAuthId());
                paramMap.put("rbiid", mSelectRbiid);
                return paramMap;
            }
        };

        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Callbacks may arrive after the host activity is gone or finishing; srl is not
                // touched then.
                if (getActivity() == null || getActivity().isFinishing()) return;
                srl.finishLoadmoreWithNoMoreData();
            }

            @Override
            public void onLoadError(String error) {
                if (getActivity() == null || getActivity().isFinishing()) return;
                srl.finishLoadmore();
                ToastUtil.toastCenter(getContext(), error);
            }
        });

        // With the fragment as lifecycle owner, pages are delivered only while it is active.
        mListDataSource.getListLiveData().observe(this, new Observer<OrgFansWithTypeBean>() {
            @Override
            public void onChanged(@Nullable OrgFansWithTypeBean fansBean) {
                handlerData(fansBean);
            }
        });
    }

    /**
     * Null results are ignored. On the first page the list is reset and the empty state chosen: a
     * first page with 0 items shows relTopTex and llNoData and marks no more data, while 3 items
     * hides both. Later pages only append, so 3 items and then 10 items leave 13 rows.
     */
    private void handlerData(OrgFansWithTypeBean fansBean) {
        if (fansBean == null) return;
        // Every non-null page also triggers a red-hint count request.
        RedHintRepository.getInstance().requestRedHintNum();
        rlRefresh.setVisibility(View.GONE);
        srl.finishLoadmore();
        if (mListDataSource.isFirstPage()) {
            mRecordList.clear();
            if (fansBean.list.size() > 0) {
                relTopTex.setVisibility(View.GONE);
                llNoData.setVisibility(View.GONE);
            } else {
                relTopTex.setVisibility(View.VISIBLE);
                llNoData.setVisibility(View.VISIBLE);
                srl.finishLoadmoreWithNoMoreData();
            }
        }
        mRecordList.addAll(fansBean.list);
        mAdapter.setListData(mRecordList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility is recorded even when false, so a later onActivityCreated does not load a
        // page that is off screen.
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            tryLoadData();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.isViewCreated = true;
        tryLoadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags makes the next view creation plus visibility load again from
        // scratch. Unsubscribing stops bus events from reaching the destroyed views.
        isViewCreated = false;
        isDataLoaded = false;
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    /**
     * Loads at most once per view: it returns unless the view exists, the page is visible and
     * nothing has loaded yet. loadData must run before initRxBus, because initRxBus uses the
     * mListDataSource that loadData builds.
     */
    public void tryLoadData(){
        if (!isViewCreated || !isVisibleToUser || isDataLoaded) return;
        if(getActivity() instanceof InstitutionActivity){
            mSelectRbiid=(((InstitutionActivity)getActivity())).getmRbiid();
        }
        loadData();
        initRxBus();
        isDataLoaded = true;
    }

    private void initRxBus() {
        Subscription subscription = RxBus.getInstance()
                .doSubscribe(
                        Object.class, new Action1<Object>() {
                            @Override
                            public void call(Object o) {
                                // Other event types on the bus are ignored. A FansRefreshEvent
                                // switches the rbiid, re-enables load-more that may have been
                                // marked finished, and reloads from the first page.
                                if(o instanceof FansRefreshEvent){
                                    mSelectRbiid = ((FansRefreshEvent)o).rbiid;
                                    paramMap.put("rbiid", mSelectRbiid);
                                    srl.resetNoMoreData();
                                    mListDataSource.onPullToRefresh();
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                            }
                        }
                );
        // Kept in mSubscription as well so onDestroyView can unsubscribe it.
        RxBus.getInstance().addSubscription(this, subscription);
        mSubscription = subscription;
        // Starts the first page load for this view.
        mListDataSource.onPullToRefresh();
    }
}
