/*
 * Shows the user's comment notices in a pull-to-refresh list and holds back all setup until the
 * page is both visible in the pager and past onActivityCreated, so an off-screen page makes no
 * request. Creating the presenter in initData3 registers it back through setPresenter, and
 * lazyLoad calls into it, so it must be registered by the time the page first loads. Results come
 * back through setListData, which ends the refresh and load-more animations and switches between
 * the list and the no-data placeholder. Tapping an item opens either the dynamic comment screen or
 * an organisation screen, depending on how the item was released.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.tab_circle_notice.fragment.tab_circle_notice_comment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment.DynamicCommentActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleNoticeBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.tab_circle_notice.fragment.tab_circle_notice_comment.adapter.TabCircleNoticeCommentAdapter;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.red_manager.HomeRedManager;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.List;

public class TabCircleNoticeCommentFragment extends BaseFragment implements TabCircleNoticeCommentContract.View {
    /**
     * isViewCreated is set in onActivityCreated; isDataLoaded is set after the first lazy load so
     * the adapter and listeners are not rebuilt.
     */
    protected boolean isViewCreated;
    protected boolean isVisibleToUser;
    protected boolean isDataLoaded;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private TabCircleNoticeCommentAdapter mAdapter;

    private TabCircleNoticeCommentContract.Presenter mPresenter;

    public static TabCircleNoticeCommentFragment newInstance() {
        Bundle args = new Bundle();
        TabCircleNoticeCommentFragment fragment = new TabCircleNoticeCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called from both lifecycle hooks because either may come last. Example: the visible hint
     * arrives first while isViewCreated is false, so nothing happens; onActivityCreated then sets
     * the flag and loading proceeds. Later swipes back to this page find isDataLoaded true and
     * skip reloading.
     */
    private void lazyLoad() {
        if (getUserVisibleHint() && isViewCreated && !isDataLoaded) {
            initView();
            initData();
            isDataLoaded = true;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_circle_notice_comment_like;
    }

    @Override
    public void setPresenter(TabCircleNoticeCommentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // The constructor calls setPresenter(this), which is how mPresenter gets set; the instance
        // is not otherwise kept here.
        new TabCircleNoticeCommentPresenter(this);
    }

    private void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new TabCircleNoticeCommentAdapter();
        recyclerview.setAdapter(mAdapter);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refreshCircleNoticeCommentList();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mPresenter.getCircleNoticeCommentList();
            }
        });

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<TabCircleNoticeBean.ListBean>() {
            @Override
            public void onItemClick(TabCircleNoticeBean.ListBean obj, int index) {
                // Items without a dynamic id cannot be opened, so taps on them are ignored.
                if(obj == null || TextUtils.isEmpty(obj.dyid)){
                    return;
                }
                // Personal releases open the dynamic comment screen with the dynamic id, a true
                // flag and the tapped position as extras. At-organisation or organisation-name
                // releases go through the organisation router with rbiid and the dynamic id; items
                // matching neither do nothing.
                if (obj.isPersonalRelease()){
                    Intent intent = new Intent(getContext(), DynamicCommentActivity.class);
                    intent.putExtra("arg_dyid", obj.dyid);
                    intent.putExtra("args_dyflg", true);
                    intent.putExtra("arg_dynamic_position", index);
                    startActivity(intent);
                }else if (obj.isAtOrgRelease() || obj.isOrgNameRelease()){
                    new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(), obj.rbiid,
                            false, true, obj.dyid);
                }
            }
        });
    }

    private void initData() {
        mPresenter.refreshCircleNoticeCommentList();
    }

    @Override
    public boolean isViewFinish() {
        // True when detached or finishing, letting the presenter skip results that arrive after
        // the screen is leaving.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public void setLoadMoreStatus(boolean enabled) {
        // Bound views are set to null on unbind, so a late call becomes a no-op here.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableLoadmore(enabled);
        }
    }

    @Override
    public void setListData(List<TabCircleNoticeBean.ListBean> list) {
        // Hides the initial loading view on the first result, success or failure, since the
        // presenter's error path also calls this method.
        if (llRefresh != null && llRefresh.getVisibility() == View.VISIBLE) {
            llRefresh.setVisibility(View.GONE);
        }

        // Both animations are ended because this single method answers both refresh and load-more;
        // finishRefresh(0) ends with no delay.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh(0);

        // A null or empty list only shows the placeholder; the adapter is updated just for a
        // non-empty list.
        if (list == null || list.isEmpty()) {
            llNoData.setVisibility(View.VISIBLE);
        } else {
            llNoData.setVisibility(View.GONE);
            // The presenter passes its whole accumulated list every time, so the adapter is given
            // the full list and redrawn entirely rather than appended to.
            mAdapter.setListData(list);
            mAdapter.notifyDataSetChanged();

            HomeRedManager.getInstance().getHomeAttentionRedNumber();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the view ready and retries the lazy load in case the page was already visible.
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager may call this before the views exist; lazyLoad's checks make such early calls
        // harmless.
        this.isVisibleToUser = isVisibleToUser;
        lazyLoad();
    }
}
