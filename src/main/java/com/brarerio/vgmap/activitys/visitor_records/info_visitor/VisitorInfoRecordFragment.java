/*
 * Screen showing who visited an organisation's info items. Setup waits for lazy loading, then
 * reads the org id from the host activity and wires the list, load-more and touch handling. The
 * presenter fetches records and calls back through the contract methods to show the list, the
 * empty state or load-more status. Two inputs trigger a fresh load: an org id arriving on RxBus,
 * and a pick in the info dialog. Each sets mOrgid or mNid, shows the progress row and calls
 * refreshRecordList. The bus subscription is tied to this fragment and removed in onDestroy.
 */
package com.brarerio.vgmap.activitys.visitor_records.info_visitor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.my_org_fansorvisitor.gps.VisitorGpsActivity;
import com.brarerio.vgmap.activitys.visitor_records.VisitorsRecordActivity;
import com.brarerio.vgmap.activitys.visitor_records.base_fragment.BaseLazyFragment;
import com.brarerio.vgmap.activitys.visitor_records.event.VisitorOrgidEvent;
import com.brarerio.vgmap.activitys.visitor_records.info_visitor.adapter.InfoVisitorRecordAdapter;
import com.brarerio.vgmap.activitys.visitor_records.info_visitor.info_visitor_diatribute.VisitorInfoDistributeActivity;
import com.brarerio.vgmap.weigets.RecyclerViewNoBugLinearLayoutManager;
import com.brarerio.vgmap.activitys.visitor_records.weight.ShowTwentyNewsDialog;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.InfoVisitorRecordBean;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.NoDataView;

import rx.Subscription;
import rx.functions.Action1;

public class VisitorInfoRecordFragment extends BaseLazyFragment implements VisitorInfoRecordContract.View {
    @BindView(R.id.tv_org_name)
    TextView       tvOrgName;
    @BindView(R.id.tv_visitor_sum)
    TextView       tvVisitorSum;
    @BindView(R.id.btn_open_arrow)
    ImageView      btnOpenArrow;
    @BindView(R.id.ll_info_visitor)
    LinearLayout   llInfoVisitor;
    @BindView(R.id.view_line)
    View           viewLine;
    @BindView(R.id.recyclerview)
    RecyclerView   recyclerview;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.btn_visitior_distribute)
    Button         btnVisitiorDistribute;
    @BindView(R.id.pb)
    ProgressBar    pb;
    @BindView(R.id.rl_refresh)
    LinearLayout   rlRefresh;
    @BindView(R.id.no_data_view)
    NoDataView     noDataView;
    /**
     * mPresenter is set only through setPresenter. Every handler below dereferences it, so that
     * call must happen during initViews3.
     */
    private VisitorInfoRecordContract.Presenter mPresenter;
    private InfoVisitorRecordAdapter            infoAdapter;
    private ShowTwentyNewsDialog                dialog;
    private KProgressHUD                        mHud;
    /**
     * Empty strings mean no org or info selected yet. An empty mNid asks for records across all
     * the org's info.
     */
    private String  mOrgid     = "";
    private String  mNid       = "";
    /**
     * Index of the last item picked in the info dialog. It is handed back to the next dialog.
     */
    private int     mPosition  = 0;
    private String  mMarketJsonStr = "";
    private int     mVisCount;

    /**
     * Arguments are an empty Bundle. The org id comes from the host activity or the bus instead.
     */
    public static VisitorInfoRecordFragment newInstance() {
        Bundle bundle = new Bundle();
        VisitorInfoRecordFragment fragment = new VisitorInfoRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_vistor_info_record;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews3() {
        // The org id and market JSON are read only when hosted by VisitorsRecordActivity.
        // Otherwise both stay empty until a bus event arrives.
        if (getActivity() instanceof VisitorsRecordActivity) {
            mOrgid = ((VisitorsRecordActivity) getActivity()).getOrgid();
            mMarketJsonStr = ((VisitorsRecordActivity) getActivity()).getMarketJsonStr();
        }

        // Pull-to-refresh is disabled here, so new data arrives only from load-more, the bus event
        // or the dialog.
        initRxBus();
        srl.setEnableRefresh(false);
        mHud = HUDUtils.createLight(getContext());
        // The presenter object is not stored here. This fragment reaches it only through the
        // mPresenter field set in setPresenter.
        new VisitorInfoRecordPresenter(this);
        infoAdapter = new InfoVisitorRecordAdapter();
        RecyclerViewNoBugLinearLayoutManager linearLayoutManagerWrap = new RecyclerViewNoBugLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManagerWrap);
        //关闭item变化动画
        ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerview.setAdapter(infoAdapter);
        infoAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<InfoVisitorRecordBean.ListBean>() {
            @Override
            public void onItemClick(InfoVisitorRecordBean.ListBean listBean, int position) {
                mPresenter.clickItemGps(position, listBean);
            }
        });

        // Returning true consumes the touch, so the list cannot be scrolled or tapped while a
        // refresh runs.
        recyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //是否正在刷新
                return mPresenter.isRefreshing();
            }
        });

        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.loadMoreRecordList();
            }
        });

        // This starts the first load after all listeners are in place, so callbacks can reach the
        // adapter and refresh layout.
        mPresenter.operateCacheOrNot();
    }

    private void initRxBus() {
        // Subscribes to every bus object and acts only on VisitorOrgidEvent; the subscription is
        // registered under this fragment and dropped in onDestroy.
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // A new org clears mNid so the refresh covers all of that org's info. The
                // distribute button stays hidden until notifyAdapterChange or setNoDataView shows
                // it again.
                if (o instanceof VisitorOrgidEvent) {
                    mOrgid = ((VisitorOrgidEvent) o).getOrgid();
                    mNid = "";
                    rlRefresh.setVisibility(View.VISIBLE);
                    btnVisitiorDistribute.setVisibility(View.GONE);
                    mPresenter.refreshRecordList();
                }
            }
        }, new Action1<Throwable>() {
            // Errors from the bus are ignored.
            @Override
            public void call(Throwable throwable) {

            }
        });

        RxBus.getInstance().addSubscription(this, subscription);
    }

    @OnClick({R.id.btn_visitior_distribute, R.id.ll_info_visitor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_visitior_distribute:
                mPresenter.gotoVisistorDistribute();
                break;
            case R.id.ll_info_visitor:
                showDialog();
                break;
        }
    }

    private void showDialog() {
        // The dialog needs loaded data, so a tap before the first response does nothing.
        if (mPresenter.getInfoVisitorBean() == null){
            return;
        }
        dialog = new ShowTwentyNewsDialog(getContext(), mPresenter.getInfoVisitorBean(),
                mPresenter.getVistorCount(),
                mPosition, new ShowTwentyNewsDialog.dialogInterface() {
            @Override
            public void clickItemCallBack(InfoVisitorRecordBean.NewsBean newsBean, int positon) {
                rlRefresh.setVisibility(View.VISIBLE);
                mPosition = positon;
                String nid = newsBean.nid;
                String title = newsBean.title;
                // isEmpty treats both null and "" as no nid, so mNid never becomes null.
                if (TextUtils.isEmpty(nid)) {
                    mNid = "";
                } else {
                    mNid = nid;
                }

                tvOrgName.setText(title);
                rlRefresh.setVisibility(View.VISIBLE);
                // The list is scrolled to the top before the reload, so the new first page starts
                // in view.
                CommonUtil.MoveToPosition(recyclerview, 0);
                mPresenter.refreshRecordList();
            }
        });
        dialog.show();
    }

    @Override
    public void setPresenter(VisitorInfoRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    @Override
    public void showHud(String msg) {
        mHud.setLabel(msg);
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public String getOrgid() {
        return mOrgid;
    }

    @Override
    public String getNid() {
        return mNid;
    }

    /**
     * Empty state: the progress row and list are hidden, and the no-data view is shown. The
     * distribute button stays reachable, and jumpToVisitorActivity then toasts instead of
     * navigating.
     */
    @Override
    public void setNoDataView() {
        rlRefresh.setVisibility(View.GONE);
        srl.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);
        btnVisitiorDistribute.setVisibility(View.VISIBLE);
    }

    /**
     * Success path: the adapter takes the presenter's current list, the progress row and empty
     * view are hidden, and a red-hint count request follows.
     */
    @Override
    public void notifyAdapterChange() {
        btnVisitiorDistribute.setVisibility(View.VISIBLE);
        rlRefresh.setVisibility(View.GONE);
        srl.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);
        infoAdapter.setListData(mPresenter.getInfoVisitorList());
        infoAdapter.notifyDataSetChanged();
        RedHintRepository.getInstance().requestRedHintNum();
    }

    @Override
    public void finishLoadMore() {
        srl.finishLoadmore();
    }

    @Override
    public void setEnableLoadMore(boolean isEnable) {
        srl.setEnableLoadmore(isEnable);
    }

    @Override
    public void gotoVisitotGpsActivity(int position, InfoVisitorRecordBean.ListBean listBean) {
        Intent i = new Intent(getActivity(), VisitorGpsActivity.class);
        // The record is marked with vissta "00" and only its row is redrawn before the GPS page
        // opens.
        listBean.vissta = "00";
        infoAdapter.notifyItemChanged(position);
        // The gps string is split at commas. The second part is sent as "la" and the first as
        // "lo", so "120.1,30.2" gives lo "120.1" and la "30.2". With fewer than two parts, no
        // coordinates are sent.
        String[] ss = listBean.gps.split(",");
        if (ss.length > 1) {
            i.putExtra("la", ss[1]);
            i.putExtra("lo", ss[0]);
        }
        i.putExtra("title", listBean.gexplain);
        startActivity(i);
    }

    @Override
    public void jumpToVisitorActivity() {
        // A null or empty list shows a toast instead of opening the distribution page.
        if (mPresenter.getInfoVisitorList() == null || mPresenter.getInfoVisitorList().isEmpty()) {
            toastMsg("暂无访客或无法获取到访客GPS，无法查看访客分布");
        }else {
            VisitorInfoDistributeActivity.start(getActivity(), mOrgid);
        }
    }

    @Override
    public void finishLoadMoreInTotal() {
        srl.finishLoadmoreWithNoMoreData();
    }

    @Override
    public void setInfoBaseView(InfoVisitorRecordBean infoVisitorRecordBean) {
        // totalRows is turned into text by concatenating it with an empty string.
        tvVisitorSum.setText(infoVisitorRecordBean.pager.totalRows+"");
    }

    @Override
    public void resetRefresh() {
        // This re-enables load-more after an earlier call to finishLoadmoreWithNoMoreData.
        srl.resetNoMoreData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All subscriptions registered under this fragment are dropped, including the one from
        // initRxBus.
        RxBus.getInstance().unSubscribe(this);
    }
}
