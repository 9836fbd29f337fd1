/*
 * Shows the student list tab and builds it lazily the first time the fragment is both visible and
 * has its activity created. The presenter, created in initData3, registers itself through
 * setPresenter. Pull-to-refresh restarts from page one, load-more asks for the next page, and each
 * result returns through setStudentLiveData. An RxBus subscription lets a NewRecommendTabEven
 * scroll the list to the top and optionally trigger an automatic refresh. That subscription is
 * dropped in onDestroyView. Tapping a student opens their personal space.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_student_fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.even.NewRecommendTabEven;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_student_fragment.adapter.TabStudentAdapter;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_student_fragment.bean.TabStudentBean;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class TabStudentFragment extends BaseFragment implements TabStudentContract.View {
    @BindView(R.id.recyclerview_student)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_top_refresh)
    LinearLayout llTopRefresh;

    /**
     * Set in onActivityCreated. lazyLoad needs it so the bound views exist before initView touches
     * them.
     */
    protected boolean viewCreated;
    protected boolean userVisible;
    /**
     * Makes lazyLoad set up views and send the first request only once. Bus events are ignored
     * until it is true.
     */
    protected boolean dataLoaded;
    private TabStudentContract.Presenter mPresenter;
    private TabStudentAdapter mAdapter;

    public static TabStudentFragment newInstance() {
        Bundle args = new Bundle();
        TabStudentFragment fragment = new TabStudentFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_student;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // The presenter's constructor calls setPresenter, which assigns mPresenter.
        new TabStudentPresenter(this);
        rxBusRegister();
    }

    private void lazyLoad() {
        // Both onActivityCreated and setUserVisibleHint call this, and setup runs only the first
        // time all three conditions hold. For example, a visibility hint of true that arrives
        // before the activity exists does nothing until onActivityCreated.
        if (getUserVisibleHint() && viewCreated && !dataLoaded) {
            initView();
            initData();
            dataLoaded = true;
        }
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new TabStudentAdapter();
        recyclerView.setAdapter(mAdapter);

        smartRefreshLayout.setEnableLoadmore(true);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // handRefresh resets the presenter to page 1 and requests it directly.
                mPresenter.handRefresh();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Requests whatever page the presenter's pageNo currently holds.
                mPresenter.getStudentList();
            }
        });

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<TabStudentBean.ListBean>() {
            @Override
            public void onItemClick(TabStudentBean.ListBean listBean, int position) {
                PersonSpaceActivity.start(getContext(), listBean.uid);
            }
        });
        tvNoData.setText("暂无同学");
    }

    private void initData() {
        mPresenter.getStudentList();
    }

    private void rxBusRegister() {

        // Subscribes to every bus event type and keeps only NewRecommendTabEven. Anything arriving
        // before the first load is ignored.
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object evens) {
                if (dataLoaded) {
                    if (evens instanceof NewRecommendTabEven) {
                        NewRecommendTabEven eventObj = (NewRecommendTabEven) evens;
                        recyclerView.scrollToPosition(0);
                        // Called after scrollToPosition so that an ongoing fling does not carry
                        // the list away from the top.
                        recyclerView.stopScroll();
                        if (eventObj.refreshFlag) {
                            // refreshList resets the page and calls setAutoRefresh, whose refresh
                            // listener then calls handRefresh to load page 1.
                            mPresenter.refreshList();
                        }
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        // Stored under this fragment so that onDestroyView can unsubscribe it.
        RxBus.getInstance().addSubscription(this, subscription);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.getInstance().unSubscribe(this);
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
        userVisible = isVisibleToUser;
        lazyLoad();
    }

    @Override
    public void setPresenter(TabStudentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setStudentLiveData(List<TabStudentBean.ListBean> data) {
        // An empty or null list only shows the empty state; either way the refresh and load-more
        // spinners are finished.
        if (data != null && !data.isEmpty()) {
            // The presenter passes its whole accumulated list, so this gets every page loaded so
            // far, not only the newest.
            mAdapter.setListData(data);
            mAdapter.notifyDataSetChanged();
            llNoData.setVisibility(android.view.View.GONE);
            llTopRefresh.setVisibility(android.view.View.GONE);
            recyclerView.stopScroll();
        } else {
            llNoData.setVisibility(android.view.View.VISIBLE);
            llTopRefresh.setVisibility(android.view.View.GONE);
        }
        // The layout field can be null after unbinding, so the check keeps a late callback from
        // crashing.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadmore();
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public boolean isViewFinished() {
        // A detached fragment with no activity counts as finished, so the presenter skips UI
        // updates after the screen is gone.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void setLoadMoreStatus(boolean hasMore) {
        if (smartRefreshLayout != null) {
            // false shows the no-more-data state and stops further load-more. true clears that
            // state, as after a refresh back to page 1.
            if (hasMore) {
                smartRefreshLayout.resetNoMoreData();
            } else {
                smartRefreshLayout.finishLoadmoreWithNoMoreData();
            }
        }
    }

    @Override
    public void setAutoRefresh() {
        if (smartRefreshLayout != null) {
            // A delay of 0 starts the refresh at once, which fires the refresh listener and so
            // handRefresh.
            smartRefreshLayout.autoRefresh(0);
        }
    }
}
