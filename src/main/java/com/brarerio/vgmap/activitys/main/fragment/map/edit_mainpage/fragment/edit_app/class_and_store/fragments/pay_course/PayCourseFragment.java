/*
 * Shows a paged list of paid courses for one app and organisation, loads further pages on
 * load-more, and opens a detail screen when an item is tapped. initData3 creates the presenter,
 * which registers itself through setPresenter. Each fetch then asks this view for the org id, app
 * id and next page number, and the reply comes back as addLiveData or onLoadFailed unless the
 * activity is gone. pageNo is the shared cursor: getPageNo advances it for each request,
 * onLoadFailed steps it back, and setArgsData or loadPayCourseData reset it to 1. Items from every
 * loaded page accumulate in mPayCourseListBean, which backs the adapter.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.pay_course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.pay_course.adapter.PayCourseFragmentAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.pay_course_detail.PayCourseDetailActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 小程序支付课程Fragment
 */
public class PayCourseFragment extends BaseFragment implements PayCourseFragmentContact.View {
    @BindView(R.id.recycler_pay_and_load)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    private PayCourseFragmentAdapter mAdapter;
    /**
     * getOrgId sends this as an empty string when it is null or empty.
     */
    public String mOrgId;
    /**
     * Must be set through setArgsData before the first request, because getAppId reads its appid.
     */
    public SmallAppListBean.ListBean mListBean;
    /**
     * Next page to request. It starts at 1, the first page the server is asked for.
     */
    private int pageNo = 1;
    /**
     * Holds the items of every loaded page; the adapter is handed this same list.
     */
    private List<SmallAppPayBean.ListBean> mPayCourseListBean = new ArrayList<>();
    private PayCourseFragmentContact.Presenter mPresenter;


    /**
     * The bundle stays empty; the data arrives later through setArgsData or loadPayCourseData.
     */
    public static PayCourseFragment newInstance() {
        Bundle args = new Bundle();
        PayCourseFragment fragment = new PayCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Resetting pageNo makes the next request ask for page 1, and addLiveData clears the old items
     * when that reply arrives. No request is sent from here.
     */
    public void setArgsData(SmallAppListBean.ListBean listBean, String orgId) {
        mOrgId = orgId;
        mListBean = listBean;
        pageNo = 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_course;
    }

    @Override
    public void setPresenter(PayCourseFragmentContact.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // The presenter's constructor calls setPresenter, so mPresenter is set before initView and
        // initData use it. No other reference to the presenter is kept here.
        new PayCourseFragmentPresenter(this);
        initView();
        initData();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new PayCourseFragmentAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SmallAppPayBean.ListBean>() {
            @Override
            public void onItemClick(SmallAppPayBean.ListBean t, int position) {
                // The tapped item's readstatus is changed in place and only its row is redrawn.
                // The item is then sent to PayCourseDetailActivity as JSON under the key
                // pay_and_load_json.
                t.readstatus = "01";
                mAdapter.notifyItemChanged(position);
                Intent intent = new Intent(getContext(), PayCourseDetailActivity.class);
                intent.putExtra("pay_and_load_json", new Gson().toJson(t));
                startActivity(intent);
            }
        });
        // Pull-to-refresh stays off. Load-more starts off, and only addLiveData switches it on,
        // when more pages remain.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Each load-more fetch takes the next page number through getPageNo.
                mPresenter.getPayCourseFragmentList();
            }
        });
    }

    private void initData() {
        // The loading view is shown before the first request and hidden by addLiveData or
        // onLoadFailed.
        rlRefresh.setVisibility(android.view.View.VISIBLE);
        mPresenter.getPayCourseFragmentList();
    }

    /**
     * Unlike setArgsData, this also sends the request at once, for page 1.
     */
    public void loadPayCourseData(String orgId) {
        mOrgId = orgId;
        pageNo = 1;
        mPresenter.getPayCourseFragmentList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.i("isVisibleToUser", isVisibleToUser + "");
        // When the page is hidden, every loaded item gets readstatus "01" and the whole list is
        // redrawn.
        if (!isVisibleToUser && mPayCourseListBean != null) {
            if (!mPayCourseListBean.isEmpty()) {
                for (SmallAppPayBean.ListBean listBean : mPayCourseListBean) {
                    listBean.readstatus = "01";
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public String getAppId() {
        // An empty or null appid is sent as an empty string.
        return TextUtils.isEmpty(mListBean.appid) ? "" : mListBean.appid;
    }

    @Override
    public String getOrgId() {
        return TextUtils.isEmpty(mOrgId) ? "" : mOrgId;
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public void addLiveData(SmallAppPayBean payBean) {
        // Page 1 means a fresh load, so earlier items are dropped before the new ones are added.
        if (payBean.pager.currentPage == 1) {
            mPayCourseListBean.clear();
        }
        // For example, page 2 of totalPages 3 keeps load-more on, while 3 of 3, or a reported page
        // 4 of 3, turns it off.
        if (payBean.pager.currentPage >= payBean.pager.totalPages) {
            smartRefreshLayout.setEnableLoadmore(false);
        } else {
            smartRefreshLayout.setEnableLoadmore(true);
        }
        mPayCourseListBean.addAll(payBean.list);

        mAdapter.setListData(mPayCourseListBean);
        mAdapter.notifyDataSetChanged();
        // Ends the load-more spinner whether or not more pages remain.
        smartRefreshLayout.finishLoadmore();
        // The empty-state view shows only when no item has been loaded on any page so far.
        if (mPayCourseListBean != null && mPayCourseListBean.size() > 0) {
            llNoData.setVisibility(android.view.View.GONE);
        } else
            llNoData.setVisibility(android.view.View.VISIBLE);
        rlRefresh.setVisibility(android.view.View.GONE);
        //更新底部消息
        RedHintRepository.getInstance().requestRedHintNum();
    }

    @Override
    public boolean isViewFinished() {
        // The presenter checks this before updating the view, so a reply that arrives after the
        // fragment is detached or the activity is finishing touches no views.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public int getPageNo() {
        // Post-increment hands out the current page and moves on, so each request call consumes
        // one page: the first call gets 1, the next gets 2; onLoadFailed gives a failed page back.
        return pageNo++;
    }

    @Override
    public void onLoadFailed() {
        // Gives back the page that getPageNo handed out. For example, a failed request for page 3
        // leaves pageNo at 3, so the retry asks for page 3 again.
        pageNo--;
        smartRefreshLayout.finishLoadmore();
        // Also hides the first-load indicator, so a failed first request does not leave it
        // showing.
        rlRefresh.setVisibility(android.view.View.GONE);
    }


}
