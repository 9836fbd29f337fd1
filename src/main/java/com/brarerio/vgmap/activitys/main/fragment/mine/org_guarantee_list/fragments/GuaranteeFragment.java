package com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.event.GuaranteeShowNodataEvent;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.event.ReduceCountEvent;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.event.SiftOrgidEvent;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.fragment.adapter.LaunchGuaranteeAdapter;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.fragment.adapter.ReceiverGuarenteeAdapter;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.GuaranteeBean;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.IOSStyleDialog;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Shows one guarantee list, launched or received, depending on the page type passed to
 * newInstance; both adapters are built but only one is attached.
 */
public class GuaranteeFragment extends BaseFragment implements GuaranteeContract.View {
    public static final String ARG_PAGETYPE="arg_pagetype";
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    private KProgressHUD mHud;
    private GuaranteeContract.Presenter mPresenter;
    private LaunchGuaranteeAdapter mLaunchAdapter;
    private ReceiverGuarenteeAdapter mReceiveAdapter;
    private String mOrgid="";

    /**
     * The page type is stored in the arguments because getFragmentType, the no-data event filter
     * and ReduceCountEvent all read it from there.
     */
    public static GuaranteeFragment newInstance(int pageType) {
        Bundle bundle=new Bundle();
        GuaranteeFragment fragment = new GuaranteeFragment();
        bundle.putInt(ARG_PAGETYPE,pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guarantee;
    }

    private void initView() {
        // Pull-to-refresh is disabled; only load-more is handled by this layout.
        srl.setEnableRefresh(false);
        mHud= HUDUtils.createLight(getContext());
        mLaunchAdapter=new LaunchGuaranteeAdapter();
        mReceiveAdapter=new ReceiverGuarenteeAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter must be attached before the first refresh so the results land in a list the
        // RecyclerView is showing.
        mPresenter.judgeRecyclerviewWithType();
        mPresenter.refreshWithType();
        mLaunchAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<GuaranteeBean.ListBean>() {
            @Override
            public void onItemClick(GuaranteeBean.ListBean listBean, int i) {
                // Marks the item with cresta "00" and redraws that row before leaving the screen,
                // so the change is visible on return.
                listBean.cresta="00";
                mLaunchAdapter.notifyItemChanged(i);
                new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(),listBean.rbiid,false,false,false);
            }
        });
        mReceiveAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<GuaranteeBean.ListBean>() {
            @Override
            public void onItemClick(GuaranteeBean.ListBean listBean, int i) {
                listBean.cresta="00";
                mReceiveAdapter.notifyItemChanged(i);
                new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(),listBean.rbiid);
            }
        });
        mLaunchAdapter.setCallBack(new LaunchGuaranteeAdapter.ReBackGuaranteeCallBack() {
            @Override
            public void rebackGuaranteeClick(final GuaranteeBean.ListBean bean, final int position) {
                new IOSStyleDialog(getContext(), "撤回提示", "您确认要撤回对“" + bean.rbioname + "”的信用担保？", "确认撤回", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Position is captured when the dialog opens; if rows are removed before
                        // confirming, it may point at a different item.
                        mPresenter.refuseLaunchGuarantee(bean.myorgid, bean.orgid,position);

                    }

                }, null).show();
            }
        });
        mReceiveAdapter.setCallBack(new ReceiverGuarenteeAdapter.RefushGuaranteeCallBack() {
            @Override
            public void refreshClick(final GuaranteeBean.ListBean bean, final int position) {
                new IOSStyleDialog(getContext(), "拒绝提示",
                        "您确认要拒绝“" + bean.rbioname + "”的信用担保？",
                        "确认拒绝", "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.refuseReceiveGuarantee(bean.orgid, bean.myorgid,position);

                            }

                        }, null).show();
            }
        });
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mPresenter.loadMoreWithType();
            }
        });


    }
    /**
     * The presenter constructor hands itself back through setPresenter, so mPresenter is set only
     * after this line; judgePageType relies on that.
     */
    private void initData() {
        new GuaranteePresenter(this);
        mPresenter.judgePageType();
    }

    private void initRxBus(){
        Subscription subscription=RxBus.getInstance()
                .doSubscribe(Object.class, new Action1<Object>() {
                    @Override
                    public void call(Object obj) {
                        // An empty or null org id clears the filter to "", so getOrgid never
                        // returns null from this path.
                        if (obj instanceof SiftOrgidEvent){//筛选机构id
                            String orgid=((SiftOrgidEvent) obj).getOrgid();
                            if (TextUtils.isEmpty(orgid)){
                                mOrgid="";
                            }else{
                                mOrgid=orgid;
                            }
                            mPresenter.refreshWithType();
                        }else if (obj instanceof GuaranteeShowNodataEvent){//更新无数据状态
                            int type=((GuaranteeShowNodataEvent) obj).getType();
                            // The no-data event is broadcast to every page; only the fragment
                            // whose page type matches reacts.
                            if (getArguments().getInt(ARG_PAGETYPE)==type){
                                srl.setVisibility(View.GONE);
                                llNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        // Registered under this fragment so onDestroy can drop every subscription with one
        // unSubscribe call.
        RxBus.getInstance().addSubscription(this,subscription);
    }
    public void refreshData(String orgid){
        rlRefresh.setVisibility(View.VISIBLE);
        // Both branches assign the same value, so a null orgid is stored as null here, unlike the
        // event path.
        if (TextUtils.isEmpty(orgid)) {
            mOrgid = orgid;
        } else {
            mOrgid = orgid;
        }
        mPresenter.refreshWithType();
    }
    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        initData();
        initView();
        initRxBus();
    }

    @Override
    public void setPresenter(GuaranteeContract.Presenter presenter) {
        mPresenter = presenter;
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
    public boolean isViewFinished() {
        // Treated as finished when detached from its activity, so late callbacks can skip touching
        // views.
        return getActivity()==null ||getActivity().isFinishing();
    }

    @Override
    public void setRefuseLaunchView(int position,String orgid) {
        // The list is removed from directly because the adapter is given the presenter's list, so
        // both see the change; notifyItemRemoved animates only that row.
        mPresenter.getLaunchList().remove(position);
        mLaunchAdapter.notifyItemRemoved(position);
        // Tells listeners which page and org lost an item so their counts can drop by one.
        RxBus.getInstance().post(new ReduceCountEvent(getArguments().getInt(ARG_PAGETYPE),orgid));
    }

    @Override
    public void setRefuseReceiveView(int position,String orgid) {
        mPresenter.getReceiveList().remove(position);
        mReceiveAdapter.notifyItemRemoved(position);
        RxBus.getInstance().post(new ReduceCountEvent(getArguments().getInt(ARG_PAGETYPE),orgid));
    }

    @Override
    public void setLaunchView() {
        tvTop.setVisibility(View.VISIBLE);
        tvNoData.setText("暂无信用担保机构");
    }

    @Override
    public void setReceiveView() {
        tvTop.setVisibility(View.GONE);
        tvNoData.setText(getResources().getString(R.string.no_data_danbao));
    }

    @Override
    public int getFragmentType() {
        return getArguments().getInt(ARG_PAGETYPE);
    }

    @Override
    public String getOrgid() {
        return mOrgid;
    }

    @Override
    public void setNoDataView(int visibility) {
        // The refresh layout and the no-data panel are always shown in opposition: VISIBLE for the
        // panel hides the list, anything else shows it.
        srl.setVisibility(visibility==View.VISIBLE?View.GONE:View.VISIBLE);
        llNoData.setVisibility(visibility);
    }

    @Override
    public void refreshVis(int visibility) {
        rlRefresh.setVisibility(visibility);
    }

    @Override
    public void notifyLaunchAdapter() {
        // The adapter is handed the presenter's list again before a full redraw, so a replaced
        // list is picked up.
        mLaunchAdapter.setListData(mPresenter.getLaunchList());
        mLaunchAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyReceiceAdapter() {
        mReceiveAdapter.setListData(mPresenter.getReceiveList());
        mReceiveAdapter.notifyDataSetChanged();
    }

    @Override
    public void setNoMoreDataView() {
        // Stops further load-more calls until the layout is reset.
        srl.finishLoadmoreWithNoMoreData();
    }

    @Override
    public void setLaunchRecyclerView() {
        recyclerview.setAdapter(mLaunchAdapter);
    }

    @Override
    public void setReceiveRecyclerView() {
        recyclerview.setAdapter(mReceiveAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the bus keeps the fragment alive and events would touch released views.
        RxBus.getInstance().unSubscribe(this);
    }

}
