/*
 * Shows the news items a user has published in their personal space. It loads them lazily, the
 * first time the page is both visible and attached. Creating the presenter in initData3 registers
 * it through setPresenter. lazyLoad then builds the adapter and refresh listeners and asks the
 * presenter for page one. The presenter calls back into the View methods here to fill the list,
 * show the empty state, stop the refresh animations and turn load-more on or off.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_news_fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.entry_detail.EntryDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.information_detail.InformationDetailActivity;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_news_fragment.adapter.PersonSpaceNewsAdapter;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_news_fragment.bean.PersonSpaceNewsBean;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.List;

/**
 * 描   述：个人空间主页个人创建的资讯列表展示
 */

public class PersonSpaceNewsFragment extends BaseFragment implements PersonSpaceNewsContract.View {

    @BindView(R.id.ll_top_refresh)
    LinearLayout llTopRefresh;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Set by the presenter's constructor through setPresenter. The refresh listeners and initData
     * use it.
     */
    private PersonSpaceNewsContract.Presenter mPresenter;
    private PersonSpaceNewsAdapter mAdapter;

    /**
     * These flags gate lazyLoad: viewCreated is set in onActivityCreated, and dataLoaded stops the
     * setup from running a second time.
     */
    protected boolean viewCreated; //View是否创建完毕
    protected boolean userVisible; //是否对用户可见
    protected boolean dataLoaded;  //数据是否加载

    public PersonSpaceNewsFragment() {

    }

    /**
     * Passes an empty argument bundle. The user id is read from the host activity's intent
     * instead, in getTouid.
     */
    public static PersonSpaceNewsFragment newInstance() {
        Bundle bundle = new Bundle();
        PersonSpaceNewsFragment fragment = new PersonSpaceNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_space_all;
    }

    @Override
    public void setPresenter(PersonSpaceNewsContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // The presenter registers itself with this fragment in its constructor, so no reference is
        // kept here.
        new PersonSpaceNewsPresenter(this);
    }

    /**
     * 懒加载，等初始化方法和数据获取方法都完成之后才执行
     */
    private void lazyLoad() {
        // Runs setup once, on whichever of onActivityCreated and setUserVisibleHint arrives second
        // while the page is visible. dataLoaded is set before the work so that a repeated call
        // cannot redo it. Example: setUserVisibleHint(true) before the activity exists does
        // nothing, and the later onActivityCreated then finds every condition true and loads.
        if (getUserVisibleHint() && viewCreated && !dataLoaded) {
            //开始数据获取
            dataLoaded = true;
            initView();
            initData();
        }
    }

    private void initView() {
        mAdapter = new PersonSpaceNewsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // Change animations are turned off on the default animator, and then the animator is
        // removed entirely, so item updates redraw without animation.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        if(itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        recyclerView.setItemAnimator(null);

        // Draws the divider drawable between rows of the vertical list.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.recyclerview_divider_height_6);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(drawable);
        recyclerView.addItemDecoration(decoration);

        //支持上拉刷新回调
        if(smartRefreshLayout != null) {
            // Pull-up asks the presenter for its next page, and pull-down resets it to page one.
            smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    mPresenter.loadPersonSpaceNewsList();
                }
            });
            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    mPresenter.refreshPersonSpaceNewsList();
                }
            });
        }
        // Must run after the adapter is created above, because it registers the click callback on
        // mAdapter.
        setListener();
    }

    private void setListener() {
        mAdapter.setPersonSpaceNewsCallBack(new PersonSpaceNewsAdapter.PersonSpaceNewsCallBack() {
            @Override
            public void newsClick(PersonSpaceNewsBean.ListBean item, int position) {
                // Both callbacks need the item's nid. A null item or an empty nid shows a toast
                // and does not navigate.
                if(item == null) {
                    ToastUtil.toastCenter(getContext(), "资讯数据获取失败");
                    return;
                }
                if(TextUtils.isEmpty(item.nid)) {
                    ToastUtil.toastCenter(getContext(), "资讯编号获取失败");
                    return;
                }
                //跳转指定的资讯详情
                InformationDetailActivity.start(getContext(), item.nid, false, null);
            }

            @Override
            public void signUpClick(PersonSpaceNewsBean.ListBean item, int position) {
                if(item == null) {
                    ToastUtil.toastCenter(getContext(), "报名活动数据获取失败");
                    return;
                }
                if(TextUtils.isEmpty(item.nid)) {
                    ToastUtil.toastCenter(getContext(), "报名活动编号获取失败");
                    return;
                }
                // The registration detail screen reads the nid from the arg_myentrynid extra.
                Intent intent = new Intent(getActivity(), EntryDetailActivity.class);
                intent.putExtra("arg_myentrynid", item.nid);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        mPresenter.refreshPersonSpaceNewsList();
    }

    /**
     * 获取通过intent传递过来的个人空间用户的uid
     *
     * @return
     */
    @Override
    public String getTouid() {
        // Returns an empty string rather than null when there is no activity, no intent or no
        // arg_uid extra, so the presenter always gets a non-null id.
        String touid = "";
        if (getActivity() != null && getActivity().getIntent() != null) {
            Intent intent = getActivity().getIntent();
            touid = intent.getStringExtra("arg_uid");
            if (TextUtils.isEmpty(touid)) {
                touid = "";
            }
        }
        return touid;
    }

    @Override
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public boolean isViewFinish() {
        // A detached fragment counts as finished, so the presenter drops network results that
        // arrive after this.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void proccessErrorData(String msg) {
        // Hides the top refresh bar and stops both refresh animations. It then disables load-more,
        // so no further page can be pulled after an error.
        if(!TextUtils.isEmpty(msg)) {
            ToastUtil.toastCenter(getContext(), msg);
        }
        if(llTopRefresh != null && llTopRefresh.getVisibility() == android.view.View.VISIBLE) {
            llTopRefresh.setVisibility(android.view.View.GONE);
        }
        if(smartRefreshLayout != null) {//上拉，下载刷新状态
            smartRefreshLayout.finishRefresh(0);
            smartRefreshLayout.finishLoadmore();
        }
        setLoadMoreStatus(false);
    }

    @Override
    public void setPersonSpaceNewsListData(List<PersonSpaceNewsBean.ListBean> list) {
        if (llTopRefresh != null && llTopRefresh.getVisibility() == android.view.View.VISIBLE) {
            llTopRefresh.setVisibility(android.view.View.GONE);
        }
        // A null or empty list only shows the no-data view and stops the animations. The adapter
        // keeps whatever rows it already had.
        if(list == null || list.isEmpty()) {
            llNoData.setVisibility(android.view.View.VISIBLE);
            if(smartRefreshLayout != null) {//上拉，下载刷新状态
                smartRefreshLayout.finishRefresh(0);
                smartRefreshLayout.finishLoadmore();
            }
            return;
        } else {
            if (llNoData != null) {
                llNoData.setVisibility(android.view.View.GONE);
            }
        }
        //设置数据
        mAdapter.setListData(list);
        mAdapter.notifyDataSetChanged();
        if(smartRefreshLayout != null) {//上拉，下载刷新状态
            smartRefreshLayout.finishRefresh(0);
            smartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void setLoadMoreStatus(boolean isEnable) {
        if(smartRefreshLayout != null) {
            smartRefreshLayout.setEnableLoadmore(isEnable);
        }
    }

    @Override
    public void notifityChangeItem(int position) {
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Marks the view ready and tries lazyLoad. setUserVisibleHint below does the same for
        // visibility, so either call order works.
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
