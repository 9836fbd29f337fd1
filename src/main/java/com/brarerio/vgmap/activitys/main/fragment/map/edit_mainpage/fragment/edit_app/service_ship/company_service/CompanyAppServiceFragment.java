/*
 * Shows one mini-app's waiting service entries for an org as a paged list. newInstance packs the
 * list bean as JSON, together with the org id, into the arguments. initData3 creates the
 * presenter, which registers itself through setPresenter; initView then unpacks the arguments and
 * sets up the list, and initData asks for page one. Each load-more pull asks the presenter for the
 * next page, and addLiveData merges the result, switches load-more off after the last page and
 * shows the empty state when nothing is loaded. Items are marked read when tapped or when the page
 * is hidden.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_service;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_service.adapter.CompanyServiceWaitAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_service_detail.CompanyServiceDetailActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：待预约/待回复的fragment
 */
public class CompanyAppServiceFragment extends BaseFragment implements CompanyAppServiceContract.View {

    public static final String SMALL_APPBEAN = "small_appbean";
    public static final String ARG_ORGID = "arg_orgid";
    public static final String NO_READ = "00";
    /**
     * Value written into an item's readstatus when it is tapped or when the page is hidden.
     */
    public static final String HAS_READ = "01";
    /**
     * Intent extra key under which the tapped item is passed to the detail activity as Gson JSON.
     */
    public static final String WAIT_FOR_ASK_JSON = "wait_for_ask_json";
    private static CompanyAppServiceFragment mFragment;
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
    @BindView(R.id.recycler_wait_for_ask)
    RecyclerView recyclerWaitForAsk;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    //网络请求
    private CompanyAppServiceContract.Presenter mPresenter;
    private CompanyServiceWaitAdapter mAdapter;
    /**
     * All rows loaded so far across pages; cleared when page 1 arrives and handed whole to the
     * adapter after each load.
     */
    private List<SmallAppWaitBean.ListBean> mWaitCourseListBean = new ArrayList<>();

    /**
     * Next page to request: getPageNo returns this value and then adds one, so the first request
     * asks for page 1 and leaves 2 here.
     */
    private int pageNo = 1;
    public SmallAppListBean.ListBean mListBean;
    public String mOrgId;

    public static CompanyAppServiceFragment newInstance(SmallAppListBean.ListBean listBean,String id) {
        Bundle bundle = new Bundle();
        // The bean goes into the arguments as a Gson JSON string and is parsed back in initView.
        String json = new Gson().toJson(listBean);
        bundle.putString(SMALL_APPBEAN, json);
        bundle.putString(ARG_ORGID, id);
        CompanyAppServiceFragment fragment = new CompanyAppServiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_app;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // The presenter must exist before initData runs, and initView must come first because
        // getAppId reads mListBean, which initView fills.
        new CompanyAppServicePresenter(this);
        initView();
        initData();
    }

    @Override
    public void setPresenter(CompanyAppServiceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private void initView() {
        Bundle arguments = getArguments();
        String json = arguments.getString(SMALL_APPBEAN);
        mListBean = new Gson().fromJson(json, SmallAppListBean.ListBean.class);
        mOrgId = arguments.getString(ARG_ORGID);
        recyclerWaitForAsk.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CompanyServiceWaitAdapter();
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SmallAppWaitBean.ListBean>() {
            @Override
            public void onItemClick(SmallAppWaitBean.ListBean bean, int position) {
                // Marks the item read in place and redraws only its row before opening the detail
                // screen.
                bean.readstatus = HAS_READ;
                mAdapter.notifyItemChanged(position);

                Intent intent = new Intent(getContext(), CompanyServiceDetailActivity.class);
                intent.putExtra(WAIT_FOR_ASK_JSON
                        , new Gson().toJson(bean));
                startActivity(intent);
            }
        });
        recyclerWaitForAsk.setAdapter(mAdapter);
        // Pull-down refresh is off and only load-more is used, so pages keep being added until
        // loadWaitCourseData resets the count.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(true);

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.getWaitCourseFragmentList();
            }
        });


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.i("isVisibleToUser", isVisibleToUser + "");
        // When the page is hidden, every loaded row is marked read. The non-empty check also keeps
        // mAdapter from being touched before initView creates it, since rows only arrive after
        // that.
        if (!isVisibleToUser) {
            if (mWaitCourseListBean != null && !mWaitCourseListBean.isEmpty()) {
                for (SmallAppWaitBean.ListBean listBean : mWaitCourseListBean) {
                    listBean.readstatus = HAS_READ;
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initData() {
        rlRefresh.setVisibility(android.view.View.VISIBLE);
        mPresenter.getWaitCourseFragmentList();
    }

    /**
     * Switches to another org and restarts from page 1; when that page returns, addLiveData clears
     * the old org's rows.
     */
    public void loadWaitCourseData(String orgId) {
        mOrgId=orgId;
        pageNo = 1;
        mPresenter.getWaitCourseFragmentList();
    }

    @Override
    public String getAppId() {
        // A null or empty id becomes an empty string before it reaches the request.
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
    public void addLiveData(SmallAppWaitBean response) {
        // Page 1 replaces the list and later pages append. For example, with totalPages 3, pages 1
        // and 2 leave load-more on and page 3 turns it off.
        if (response.pager.currentPage == 1) {
            mWaitCourseListBean.clear();
        }
        if (response.pager.currentPage >= response.pager.totalPages) {
            refreshLayout.setEnableLoadmore(false);
        } else {
            refreshLayout.setEnableLoadmore(true);
        }
        mWaitCourseListBean.addAll(response.list);
        mAdapter.setListData(mWaitCourseListBean);
        mAdapter.notifyDataSetChanged();
        // Ends the load-more spinner that the layout started.
        refreshLayout.finishLoadmore();
        if (mWaitCourseListBean != null && mWaitCourseListBean.size() > 0) {
            llNoData.setVisibility(android.view.View.GONE);
        } else {
            llNoData.setVisibility(android.view.View.VISIBLE);
        }
        rlRefresh.setVisibility(android.view.View.GONE);
        // After each delivered page, the red-hint count is requested again.
        RedHintRepository.getInstance().requestRedHintNum();
    }

    @Override
    public boolean isViewFinished() {
        // The presenter uses this to drop results that arrive after the activity is gone or
        // finishing.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public int getPageNo() {
        return pageNo++;
    }
}
