/*
 * Shows pending course entries for one org and app as a paged list that grows by load-more only.
 * The presenter is created in initData3 and registers itself through setPresenter. It then pulls
 * the org id, app id and page number from this fragment and answers with addLiveData or
 * onLoadFailed. pageNo and mWaitCourseListBean hold the shared paging state: page 1 replaces the
 * list and later pages append to it. setArgsData must run before any request, since getAppId reads
 * mListBean, and loadWaitCourseData needs initData3 to have set mPresenter first.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.wait_course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.wait_course.adapter.WaitCourseFragmentAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.wait_course_detail.WaitCourseDetailActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class WaitCourseFragment extends BaseFragment implements WaitCourseFragmentContact.View {
    @BindView(R.id.recycler_wait_for_ask)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    private WaitCourseFragmentAdapter mAdapter;
    private WaitCourseFragmentContact.Presenter mPresenter;
    /**
     * Rows from every page loaded so far; the adapter is given this same list object on each
     * update.
     */
    private List<SmallAppWaitBean.ListBean> mWaitCourseListBean = new ArrayList<>();
    public SmallAppListBean.ListBean mListBean;
    public String mOrgId;
    /**
     * Next page to request. getPageNo hands it out and advances it, and onLoadFailed steps it
     * back.
     */
    private int pageNo = 1;

    public static WaitCourseFragment newInstance() {
        Bundle bundle = new Bundle();
        WaitCourseFragment fragment = new WaitCourseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Resets paging but sends no request; the next load starts at page 1 with this org and app.
     */
    public void setArgsData(SmallAppListBean.ListBean listBean, String orgId) {
        mOrgId = orgId;
        mListBean = listBean;
        pageNo = 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wait_course;
    }

    @Override
    public void setPresenter(WaitCourseFragmentContact.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // The presenter's constructor calls setPresenter(this), so mPresenter is set from here on,
        // before the load-more listener below can fire.
        new WaitCourseFragmentPresenter(this);

        initView();
        initData();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new WaitCourseFragmentAdapter();
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SmallAppWaitBean.ListBean>() {
            @Override
            public void onItemClick(SmallAppWaitBean.ListBean data, int position) {
                // The row is marked with readstatus "01" and redrawn before the detail screen
                // opens; the entry travels to it as JSON in the "wait_for_ask_json" extra.
                data.readstatus ="01";
                mAdapter.notifyItemChanged(position);
                Intent mIntent = new Intent(WaitCourseFragment.this.getContext(), WaitCourseDetailActivity.class);
                mIntent.putExtra("wait_for_ask_json", new Gson().toJson(data));
                startActivity(mIntent);
            }
        });
        recyclerView.setAdapter(mAdapter);
        // Pull-to-refresh is off, so a fresh page 1 comes only from loadWaitCourseData, and
        // load-more fetches the following pages.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadmore(true);
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.getWaitCourseFragmentList();
            }
        });
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.i("isVisibleToUser",""+isVisibleToUser);
        // Hiding the page marks every loaded row "01". The emptiness check also keeps mAdapter
        // unused before initView, since the list fills only in addLiveData, after the adapter
        // exists.
        if(!isVisibleToUser){
            if(mWaitCourseListBean!=null&&!mWaitCourseListBean.isEmpty()){
                for (SmallAppWaitBean.ListBean data : mWaitCourseListBean) {
                    data.readstatus="01";
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initData() {
        // The loading view stays up until addLiveData or onLoadFailed hides it.
        rlRefresh.setVisibility(View.VISIBLE);

    }

    public void loadWaitCourseData(String orgId) {
        mOrgId = orgId;
        pageNo = 1;
        // getPageNo returns 1 for this request and leaves pageNo at 2 for the next load-more.
        mPresenter.getWaitCourseFragmentList();
    }

    @Override
    public String getAppId() {
        // A null or empty appid is sent as an empty string; mListBean itself must not be null
        // here.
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
    public void addLiveData(SmallAppWaitBean bean) {
        // Page 1 clears earlier rows. For example, with totalPages 3, pages 1 and 2 keep load-more
        // on and page 3 turns it off; a currentPage above totalPages also turns it off.
        if (bean.pager.currentPage == 1) {
            mWaitCourseListBean.clear();
        }
        if (bean.pager.currentPage >= bean.pager.totalPages) {
            smartRefreshLayout.setEnableLoadmore(false);
        } else {
            smartRefreshLayout.setEnableLoadmore(true);
        }

        mWaitCourseListBean.addAll(bean.list);

        mAdapter.setListData(mWaitCourseListBean);
        mAdapter.notifyDataSetChanged();
        smartRefreshLayout.finishLoadmore();
        // The empty-state view shows only when no rows exist after the merge, so an empty later
        // page keeps the earlier rows visible.
        if (mWaitCourseListBean == null || mWaitCourseListBean.size() <= 0) {
            llNoData.setVisibility(View.VISIBLE);
        } else {
            llNoData.setVisibility(View.GONE);
        }
        rlRefresh.setVisibility(View.GONE);

        // Each successful page also asks RedHintRepository to refresh its counts.
        RedHintRepository.getInstance().requestRedHintNum();
    }

    @Override
    public boolean isViewFinished() {
        // The presenter skips view updates once the host activity is gone or finishing.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public int getPageNo() {
        // Post-increment: with pageNo at 2 this returns 2 and stores 3.
        return pageNo++;
    }

    @Override
    public void onLoadFailed() {
        // After a failed request for page 2, pageNo goes from 3 back to 2, so the next load-more
        // asks for page 2 again.
        pageNo--;
        smartRefreshLayout.finishLoadmore();
        rlRefresh.setVisibility(View.GONE);
    }

}
