/*
 * Shows the like notices in a pull-to-refresh list. The fragment creates its presenter in
 * initData3. The list setup and the first refresh wait in lazyLoad until the fragment is both
 * visible to the user and past onActivityCreated, and they run at most once. Pull-to-refresh and
 * load-more go to the presenter, which calls back setLoadMoreStatus and setListData. Tapping a row
 * opens either the dynamic's comment screen or the organisation route, depending on how the
 * dynamic was released.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.tab_circle_notice.fragment.tab_circle_notice_like;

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
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.tab_circle_notice.fragment.tab_circle_notice_like.adapter.TabCircleNoticeLikeAdapter;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.red_manager.HomeRedManager;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.List;

public class TabCircleNoticeLikeFragment extends BaseFragment implements TabCircleNoticeLikeContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private TabCircleNoticeLikeContract.Presenter mPresenter;
    private TabCircleNoticeLikeAdapter mAdapter;
    /**
     * These are the lazy-load flags: viewCreated is set in onActivityCreated and dataLoaded after
     * the first load. lazyLoad reads the visibility hint directly from the fragment.
     */
    protected boolean viewCreated;
    protected boolean userVisible;
    protected boolean dataLoaded;

    public static TabCircleNoticeLikeFragment newInstance() {
        Bundle args = new Bundle();
        TabCircleNoticeLikeFragment fragment = new TabCircleNoticeLikeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void lazyLoad() {
        // Called from both onActivityCreated and setUserVisibleHint because either may happen
        // last. The guard runs the setup only when both conditions hold, and dataLoaded stops a
        // later call from rebuilding the adapter and listeners and reloading.
        if (getUserVisibleHint() && viewCreated && !dataLoaded) {
            initView();
            initData();
            dataLoaded = true;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_circle_notice_comment_like;
    }

    @Override
    public void setPresenter(TabCircleNoticeLikeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        // mPresenter is assigned only through the presenter constructor's callback, and initData
        // calls it, so this must have run before lazyLoad passes its guard.
        super.initData3(savedInstanceState);
        // the presenter registers itself through setPresenter
        new TabCircleNoticeLikePresenter(this);
    }

    private void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new TabCircleNoticeLikeAdapter();
        recyclerview.setAdapter(mAdapter);
        // Refresh resets the presenter to page 1, and load-more asks for the next page. Both
        // animations are ended when setListData runs.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refreshCircleNoticeLikeList();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mPresenter.getCircleNoticeLikeList();
            }
        });
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<TabCircleNoticeBean.ListBean>() {
            @Override
            public void onItemClick(TabCircleNoticeBean.ListBean data, int position) {
                // Rows without a dyid are not opened.
                if (data == null || TextUtils.isEmpty(data.dyid)) {
                    return;
                }
                // A personal release opens the comment screen with the dyid, a true args_dyflg
                // flag and the row position. An organisation release hands rbiid and dyid to
                // IntentOrgModelImpl to choose the screen, and other release kinds do nothing.
                if (data.isPersonalRelease()) {
                    Intent intent = new Intent(getContext(), DynamicCommentActivity.class);
                    intent.putExtra("arg_dyid", data.dyid);
                    intent.putExtra("args_dyflg", true);
                    intent.putExtra("arg_dynamic_position", position);
                    startActivity(intent);
                } else if (data.isAtOrgRelease() || data.isOrgNameRelease()) {
                    new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(), data.rbiid, false, true, data.dyid);
                }
            }
        });
    }

    private void initData() {
        mPresenter.refreshCircleNoticeLikeList();
    }

    @Override
    public boolean isViewFinish() {
        // Reports finished both when the fragment is detached from an activity and while the
        // activity is finishing. The presenter checks this before applying a successful page.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void toToastMsg(String message) {
        ToastUtil.toastCenter(getContext(), message);
    }

    @Override
    public void setLoadMoreStatus(boolean canLoadMore) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableLoadmore(canLoadMore);
        }
    }

    @Override
    public void setListData(List<TabCircleNoticeBean.ListBean> listData) {
        // The loading view is hidden on the first result, whether it is a success or an error,
        // because the presenter calls this method from both paths.
        if (llRefresh != null && llRefresh.getVisibility() == View.VISIBLE) {
            llRefresh.setVisibility(View.GONE);
        }
        // Both finishing calls run every time because the caller does not say whether the data
        // came from a refresh or a load-more. finishRefresh(0) ends the refresh without delay.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh(0);

        // An empty list shows the no-data view and leaves the adapter as it was. Only a non-empty
        // list is set on the adapter and triggers the red-count refresh through HomeRedManager.
        if (listData == null || listData.isEmpty()){
            llNoData.setVisibility(View.VISIBLE);
        }else {
            llNoData.setVisibility(View.GONE);
            mAdapter.setListData(listData);
            mAdapter.notifyDataSetChanged();
            //刷新消息数量状态
            HomeRedManager.getInstance().getHomeAttentionRedNumber();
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
        userVisible = isVisibleToUser;
        lazyLoad();
    }
}
