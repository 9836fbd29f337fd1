/*
 * Shows an organization's visitor records in a paged list on a ViewPager page, and delays all
 * setup until the page is both visible and its view exists. Setup constructs the presenter with
 * this view, builds the adapter and listeners, and subscribes to bus events. A market-list event
 * stores the data used by the distribution button, an org-id event resets paging and refreshes the
 * list, and a visit event bumps a visit count. The presenter then calls back into the View methods
 * to render totals, the empty state, paging status and navigation.
 */
package com.brarerio.vgmap.activitys.visitor_records.main_visitor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.my_org_fansorvisitor.gps.VisitorGpsActivity;
import com.brarerio.vgmap.activitys.visitor_records.event.OrgIncreasrVisitEvent;
import com.brarerio.vgmap.activitys.visitor_records.event.OrgListBeanEvent;
import com.brarerio.vgmap.activitys.visitor_records.event.VisitorOrgidEvent;
import com.brarerio.vgmap.activitys.visitor_records.main_visitor.adapter.MainVisitorRecordAdapter;
import com.brarerio.vgmap.activitys.visitor_records.main_visitor.main_visitor_distribute.VisitorMainDistributeActivity;
import com.brarerio.vgmap.weigets.RecyclerViewNoBugLinearLayoutManager;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.bean.OrgVisitorBean;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.NoDataView;

import rx.Subscription;
import rx.functions.Action1;

public class VisitorMainRecordFragment extends BaseFragment implements VisitorMainRecordContract.View{
    /**
     * Same literal that intentToGpsActivity writes into a clicked visitor's status.
     */
    public static final String NEW_VISITOR_NO = "00";
    /**
     * Request code sent with the GPS screen launch.
     */
    private static final int REQ_GPS = 101;
    public static final String ARG_MARKETLIST = "arg_marketlist";
    public static final String ARG_ORG_POSITION = "arg_position";
    /**
     * Starts empty and is replaced by each VisitorOrgidEvent; the presenter reads it through
     * getOrgid and the distribute button passes it on.
     */
    private String mOrgid = "";
    /**
     * Filled only by OrgListBeanEvent; while null, the distribute button does nothing and
     * visit-count events are ignored.
     */
    private NewConcrenMarketListBeans mMarkerListBean;
    private KProgressHUD mHud;
    private MainVisitorRecordAdapter mAdapter;
    @BindView(R.id.tv_all_record)
    TextView tvAllRecord;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindView(R.id.btn_visitior_distribute)
    Button btnVisitiorDistribute;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    /**
     * Assigned only in setPresenter, so the presenter constructor in handleLazy must call it
     * before any listener or operateCacheOrNot uses it.
     */
    private VisitorMainRecordContract.Presenter mPresenter;
    private boolean isViewPrepared; // 标识fragment视图已经初始化完毕
    private boolean isLazyLoaded; // 标识是否已加载数据

    public static VisitorMainRecordFragment newInstance() {
        Bundle args = new Bundle();
        VisitorMainRecordFragment fragment = new VisitorMainRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Marks the view ready and retries the lazy load, covering the case where the page was already
     * visible before the view existed.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewPrepared = true;
        onLazyLoad();
    }

    /**
     * fragment+viewpager切换时会执行的方法
     */
    private void onLazyLoad() {
        //这里进行双重标记判断,是因为setUserVisibleHint会多次回调,并且会在onCreateView执行前回调，必须确保onCreateView加载完毕且为显示状态时才执行，保证oncreate只执行一次
        if (getUserVisibleHint() && isViewPrepared && !isLazyLoaded) {
            isLazyLoaded = true;//记录为初始化数据只加载一次
            handleLazy();
        }
    }


    /**
     * May arrive before the view is created or repeat many times; the flags in onLazyLoad make
     * setup run once.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onLazyLoad();
    }

    /**
     * operateCacheOrNot runs last because the presenter may call notifyAdapterChange or other view
     * methods, which need the HUD, adapter and bus subscription to be in place.
     */
    private void handleLazy() {
        new VisitorMainRecordPresenter(this);
        mHud = HUDUtils.createLight(getContext());
        // Pull-to-refresh is off; refreshes come only from VisitorOrgidEvent.
        srl.setEnableRefresh(false);
        mAdapter = new MainVisitorRecordAdapter();
        recyclerview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ((SimpleItemAnimator) recyclerview.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<OrgVisitorBean.ListBean>() {
            @Override
            public void onItemClick(OrgVisitorBean.ListBean visitorBean, int position) {
                mPresenter.judgeVisGpsIntent(position,visitorBean);
            }
        });
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mPresenter.loadMoreRecordList();
            }
        });
        // Returning true consumes the touch, so the list cannot be scrolled or tapped while the
        // presenter reports a refresh in progress.
        recyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return mPresenter.isRefreshIng();
            }
        });
        initRxBus();
        mPresenter.operateCacheOrNot();
    }

    /**
     * Subscribes to every bus object and filters by type; registering under this fragment lets
     * onDestroy remove the subscription.
     */
    private void initRxBus() {
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event instanceof OrgListBeanEvent) {
                    VisitorMainRecordFragment.this.mMarkerListBean = ((OrgListBeanEvent) event).getMarketListBean();
                    // Hides the loading row shown while a refresh is in progress.
                    rlRefresh.setVisibility(View.GONE);
                }
                if (event instanceof VisitorOrgidEvent) {
                    mOrgid = ((VisitorOrgidEvent) event).getOrgid();
                    // Clears any earlier no-more-data state so the new organization's list can
                    // page again.
                    srl.resetNoMoreData();
                    rlRefresh.setVisibility(View.VISIBLE);
                    btnVisitiorDistribute.setVisibility(View.GONE);
                    mPresenter.refreshRecordList();
                }
                if(event instanceof OrgIncreasrVisitEvent){
                    int position = ((OrgIncreasrVisitEvent) event).index;
                    if (VisitorMainRecordFragment.this.mMarkerListBean != null){
                        // For example, an event with index 2 raises list.get(2).rviscnt from 5 to
                        // 6, and that count goes out with the next distribution launch.
                        VisitorMainRecordFragment.this.mMarkerListBean.list.get(position).rviscnt++;
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        RxBus.getInstance().addSubscription(this, subscription);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vistor_main_record;
    }


    /**
     * Ignored until a market list has arrived through the bus.
     */
    @OnClick(R.id.btn_visitior_distribute)
    public void onViewClicked() {
        if(mMarkerListBean!=null){
            mPresenter.clickVisitorSpread(mOrgid,mMarkerListBean);
        }
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(),msg);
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

    /**
     * True when the fragment is detached or its activity is closing, so the presenter can skip UI
     * updates when results arrive late.
     */
    @Override
    public boolean isViewFinished() {
        return getActivity()==null||getActivity().isFinishing();
    }

    @Override
    public String getOrgid() {
        return mOrgid;
    }

    /**
     * Shows the empty state but keeps the distribute button visible.
     */
    @Override
    public void setNoDataView() {
        rlRefresh.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);
        srl.setVisibility(View.GONE);
        tvAllRecord.setVisibility(View.GONE);
        btnVisitiorDistribute.setVisibility(View.VISIBLE);
    }

    @Override
    public void setEnableLoadMore(boolean isEnable) {
        srl.setEnableLoadmore(isEnable);
    }

    @Override
    public void finishLoadMore() {
        srl.finishLoadmore();
    }

    @Override
    public void notifyAdapterChange() {
        noDataView.setVisibility(View.GONE);
        mAdapter.setListData(mPresenter.getVisitorList());
        mAdapter.notifyDataSetChanged();
        /*
        请求机构访客列表是标记已经刷新，刷新访客红色角标
         */
        RedHintRepository.getInstance().requestRedHintNum();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setVisitorBaseInfo(OrgVisitorBean orgVisitorBean) {
        rlRefresh.setVisibility(View.GONE);
        tvAllRecord.setVisibility(View.VISIBLE);
        // With totalRows 12 and readnum 30 this shows "12人/30次".
        tvAllRecord.setText(orgVisitorBean.pager.totalRows+"人/"+orgVisitorBean.readnum+"次");
        btnVisitiorDistribute.setVisibility(View.VISIBLE);
        srl.setVisibility(View.VISIBLE);
    }

    /**
     * The status is changed and the row redrawn before the location check, so the row updates even
     * when no position is available.
     */
    @Override
    public void intentToGpsActivity(int position, OrgVisitorBean.ListBean listBean) {
        Intent intent = new Intent(getActivity(), VisitorGpsActivity.class);
        listBean.setVisitorstatus("00");
        mAdapter.notifyItemChanged(position);
        if(!TextUtils.isEmpty(listBean.getGps())){
            // The value is read as "longitude,latitude": "116.3,39.9" puts "116.3" under "lo" and
            // "39.9" under "la". With no comma, no coordinates are sent, but the screen still
            // opens with the title.
            String[] ss = listBean.getGps().split(",");
            if (ss.length > 1){
                intent.putExtra("la", ss[1]);
                intent.putExtra("lo", ss[0]);
            }
            intent.putExtra("title", listBean.getGexplain());
            VisitorMainRecordFragment.this.startActivityForResult(intent, REQ_GPS);
        }else {
            ToastUtil.toastCenter(getActivity(),"未获取到访客位置");
        }
    }

    /**
     * Sends the current market list as JSON, including any counts raised by visit events.
     */
    @Override
    public void toVisitorDistributeActivity(int falg) {
        VisitorMainDistributeActivity.start(getContext(),falg, new Gson().toJson(mMarkerListBean));
    }

    @Override
    public void showWhiteDialog() {
        DialogUtil.showDialogCommit(getContext(),"非五星机构无法查看访客分布", new DialogUtil.showCommitCallBack() {
            @Override
            public void commitClick() {
            }
        });
    }

    @Override
    public void finishLoadMoreInTotal() {
        srl.finishLoadmoreWithNoMoreData();
    }

    @Override
    public void setPresenter(VisitorMainRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Removes every bus subscription registered under this fragment, so events no longer reach its
     * views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unSubscribe(this);
    }
}
