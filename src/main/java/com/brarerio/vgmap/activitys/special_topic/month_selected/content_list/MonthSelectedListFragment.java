/*
 * Shows the month-selected list as a pull-to-refresh, load-more RecyclerView backed by
 * MonthSelectedListPresenter. Setup runs in initData3: it configures the views, creates and starts
 * the presenter, and gives the adapter the presenter's list. Presenter results appear when it
 * calls back through notifyAdapterDataChange or the refresh-layout methods. Row taps open a detail
 * screen chosen by item kind, praise and follow taps go to the presenter, and share taps open a
 * dialog filled from the item. Bus events carrying a new topic id replace mTid and trigger a
 * refresh.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.content_list;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.month_selected.content_list.adapter.DynamicViewHolder;
import com.brarerio.vgmap.activitys.special_topic.month_selected.content_list.adapter.MonthSelectedAdapter;
import com.brarerio.vgmap.activitys.special_topic.month_selected.content_list.adapter.PostViewHolder;
import com.brarerio.vgmap.activitys.special_topic.month_selected.content_list.bean.item.MonthSelectedItem;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.DetailsOfPostActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.link_detail.MonthLinkDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail.MonthDynamicDetailActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.ShareInfoData;
import com.brarerio.vgmap.event.ChangeMyDistrictEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.event.SelectLocationSpTopicTagEvent;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.rxbus.RxBusUtils;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.ShareDialog;

import rx.functions.Action1;

public class MonthSelectedListFragment extends BaseFragment implements MonthSelectedListContract.View {

    private MonthSelectedAdapter adapter;
    private MonthSelectedListContract.Presenter mPresenter;
    /**
     * One ShareInfoData instance is reused for every share; setShareData overwrites its fields
     * each time.
     */
    private ShareInfoData mShareInfoData = new ShareInfoData();
    /**
     * mTid is the topic id the presenter reads through getStid. mType comes from the arg_type
     * argument and is read through getStType.
     */
    private String mTid, mType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_month_selected_list;
    }

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;
    @BindView(R.id.pb)
    ProgressBar progressBar;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Both values go into the arguments bundle. initView reads arg_type back from it, but takes
     * mTid from the host activity's intent instead.
     */
    public static MonthSelectedListFragment newInstance(String id, String type) {
        MonthSelectedListFragment fragment = new MonthSelectedListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_id", id);
        bundle.putString("arg_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * initView must run first because it creates the presenter and the adapter that everything
     * after it uses.
     */
    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        initView();
        initData();
        initRxBus();
    }

    private void initView() {
        // mTid is empty on first setup, so it falls back to the host activity's arg_id extra. A
        // value that is already set is kept.
        if (TextUtils.isEmpty(mTid)) {
            mTid = getActivity().getIntent().getStringExtra("arg_id");
        }
        mType = getArguments().getString("arg_type");

        tvNoData.setText("暂无数据");
        // The cast requires imgNoData to sit in a LinearLayout. The image is pushed down by 15% of
        // the screen height; for example, a 2000 px screen gives a 300 px top margin.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgNoData.getLayoutParams();
        layoutParams.topMargin = (int) (ViewUtils.getPhoneHeight(getContext()) * 0.15);
        imgNoData.setLayoutParams(layoutParams);

        // mPresenter is assigned only in setPresenter, so the presenter's constructor must call it
        // before start() runs on the next line, or mPresenter is still null there.
        new MonthSelectedListPresenter(this);
        mPresenter.start();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new MonthSelectedAdapter();
        recyclerview.setHasFixedSize(true);
        // The adapter field is null until the block above runs, so no notifyAdapterDataChange may
        // reach this fragment before this point.
        adapter.setListData(mPresenter.getList());
        recyclerview.setAdapter(adapter);

        // A plain row tap, a post row tap and the dynamic row's complete-item callback all lead to
        // gotoMonthDetail.
        adapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<MonthSelectedItem>() {
            @Override
            public void onItemClick(MonthSelectedItem monthSelectedItem, int position) {
                gotoMonthDetail(monthSelectedItem);
            }
        });
        adapter.setPostCallBack(new PostViewHolder.PostCallBack() {
            @Override
            public void postItemClick(MonthSelectedItem item, int position) {
                gotoMonthDetail(item);
            }
        });
        // Praise and follow are decided by the presenter; share is handled locally by
        // showShareDialog.
        adapter.setListener(new DynamicViewHolder.DynamicItemListener() {
            @Override
            public void onClickPraiseBtn(MonthSelectedItem item, int position) {
                mPresenter.onClickPraise(item, position);
            }

            @Override
            public void onClickShare(MonthSelectedItem item, int position) {
                showShareDialog(item);
            }

            @Override
            public void onClickAttention(MonthSelectedItem item, int position) {
                mPresenter.onClickAttention(item, position);
            }

            @Override
            public void onClickItemComplete(MonthSelectedItem item, int position) {
                gotoMonthDetail(item);
            }
        });

        // Same LinearLayout cast requirement. The spinner sits 25% down the screen, for example
        // 500 px on a 2000 px tall display.
        LinearLayout.LayoutParams progressBarLayoutParams = (LinearLayout.LayoutParams) progressBar.getLayoutParams();
        progressBarLayoutParams.topMargin = (int) (ViewUtils.getPhoneHeight(getContext()) * 0.25);
        progressBar.setLayoutParams(progressBarLayoutParams);

        // The loading container starts visible and stays so until the presenter hides it through
        // setLoadingVisibility.
        llRefresh.setVisibility(android.view.View.VISIBLE);
        //list设置下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // An earlier load-more may have marked the list as ended or turned load-more off,
                // so both are reset before the data source reloads.
                refreshlayout.resetNoMoreData();
                refreshLayoutEnableLoadMore(true);
                mPresenter.getListDataSource().onPullToRefresh();
            }
        });
        //list设置上拉加载
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more only asks the data source for more items; closing the footer is left
                // to refreshLayoutFinishLoadMore.
                mPresenter.getListDataSource().onPullToLoadMore();
            }
        });
    }

    private void initData() {
        mPresenter.start();
    }

    private void initRxBus() {
        // Subscribes to every Object posted on the bus but acts only on the two location and tag
        // events; other types are ignored. Errors reach an empty handler and are dropped. The
        // subscription is handed to RxBusUtils together with this fragment.
        RxBusUtils.registerWithOnDestoryRelease(this, this, RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof ChangeMyDistrictEvent) {
                    // An event with an empty stid resets mTid to the activity's arg_id extra, so
                    // the list goes back to the topic the screen was opened with.
                    mTid = ((ChangeMyDistrictEvent) o).stid;
                    if (TextUtils.isEmpty(mTid)) {
                        mTid = getActivity().getIntent().getStringExtra("arg_id");
                    }
                    recyclerview.scrollTo(0, 0);
                    // autoRefresh(0) starts a refresh with no delay, which fires the
                    // OnRefreshListener above. The presenter can then read the new mTid through
                    // getStid.
                    refreshLayout.autoRefresh(0);
                } else if (o instanceof SelectLocationSpTopicTagEvent) {
                    mTid = ((SelectLocationSpTopicTagEvent) o).stid;
                    if (TextUtils.isEmpty(mTid)) {
                        mTid = getActivity().getIntent().getStringExtra("arg_id");
                    }
                    recyclerview.scrollTo(0, 0);
                    refreshLayout.autoRefresh(0);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        }));
    }

    @Override
    public void setPresenter(MonthSelectedListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setNoDataVisiblity(int visible) {
        llNoData.setVisibility(visible);
    }

    @Override
    public void notifyAdapterDataChange(int position) {
        // -99 is the sentinel for a full redraw, and stopScroll then halts any scroll in progress.
        if (position == -99) {
            adapter.notifyDataSetChanged();
            recyclerview.stopScroll();
        } else {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void removeDynamicItem(int position) {
        adapter.removeDynamicItem(position);
    }

    @Override
    public void refreshLayoutEnableLoadMore(boolean enableLoadMore) {
        // The null checks cover calls that arrive after unbind has cleared the bound views.
        if (refreshLayout != null)
            refreshLayout.setEnableLoadmore(enableLoadMore);
    }

    @Override
    public void refreshLayoutFinishRefresh() {
        // The argument is a delay of 0, so the header closes at once.
        if (refreshLayout != null) refreshLayout.finishRefresh(0);
    }

    @Override
    public void refreshLayoutFinishLoadMore() {
        if (refreshLayout != null) refreshLayout.finishLoadmore(0);
    }

    @Override
    public void setLoadingVisibility(int visiblility) {
        llRefresh.setVisibility(visiblility);
    }

    @Override
    public boolean isActivityFinish() {
        return isViewFinish();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public void removeAttentionDialog(MonthSelectedItem item, int position) {
        // The presenter is called only from the dialog's click listener, so closing the dialog
        // without that click leaves the follow state unchanged.
        new IOSStyleDialog(getContext(), "确认取消关注？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.addOrRemoveAttention(item, position);
            }
        }).show();
    }

    @Override
    public String getStid() {
        return mTid;
    }

    @Override
    public String getStType() {
        return mType;
    }

    private void gotoMonthDetail(MonthSelectedItem monthSelectedItem) {
        // The three checks are independent. An item matching none of them opens nothing, and one
        // matching several would start each matching screen.
        if (monthSelectedItem.isDynamic()) {
            MonthDynamicDetailActivity.start(getContext(), monthSelectedItem.postId);
        }
        if (monthSelectedItem.isPost()) {
            DetailsOfPostActivity.start(getContext(), monthSelectedItem.postId);
        }
        if (monthSelectedItem.isLink()) {
            MonthLinkDetailActivity.start(getContext(), monthSelectedItem.postId);
        }
    }

    private void showShareDialog(MonthSelectedItem monthSelectedItem) {
        // The dialog is given the shared mShareInfoData object. Its fields are filled for this
        // item only when onShare fires, which is after the dialog is already showing.
        ShareDialog shareDialog = new ShareDialog(getContext(), mShareInfoData);
        shareDialog.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void onShare(int position) {
                setShareData(monthSelectedItem);
            }
        });
        shareDialog.show();
    }

    private void setShareData(MonthSelectedItem monthSelectedItem) {
        // All four getters receive the same first argument 3 and a null third argument, and
        // transformMonthItem is called again for each of the four fields.
        mShareInfoData.summary = CommonUtil.getSpecialShareDesc(3, CommonUtil.transformMonthItem(monthSelectedItem), null);
        mShareInfoData.title = CommonUtil.getSpecialShareTitle(3, CommonUtil.transformMonthItem(monthSelectedItem), null);
        mShareInfoData.shareUrl = CommonUtil.getSpecialShareUrl(3, CommonUtil.transformMonthItem(monthSelectedItem), null);
        mShareInfoData.logoUrl = CommonUtil.getSpecialShareLogo(3, CommonUtil.transformMonthItem(monthSelectedItem), null);
    }
}
