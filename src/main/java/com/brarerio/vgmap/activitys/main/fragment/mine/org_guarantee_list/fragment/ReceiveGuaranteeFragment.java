package com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.fragment;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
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
import com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.OrgGuaranteeActivity;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.fragment.adapter.ReceiverGuarenteeAdapter;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.GuaranteeBean;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.bean.ShareWeightsBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.utils.ContextUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.SharingControlView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc  : 接收的信用担保列表页面
 */

public class ReceiveGuaranteeFragment extends BaseFragment implements ReceiveGuaranteeContract.View {

    @BindView(R.id.rv_receive)
    RecyclerView rvReceive;
    private BaseListLiveDataSource<GuaranteeBean> mListDataSource;
    private List<GuaranteeBean.ListBean> mRecordList = new ArrayList<>();
    private ReceiverGuarenteeAdapter receiveAdapter;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    //点击拒绝的时候用
    private ReceiveGuaranteeContract.Presenter mPresenter;
    private KProgressHUD hud;
    private boolean  fromSplash;//是否从首页过来的。。。
    private removeIndexReceiveCount listener;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.self_share)
    SharingControlView selfShare;
    Map<String, String> requestParams = new HashMap<>(1);

    private OrgDetailBean.InfoBean bean = new OrgDetailBean.InfoBean();
    private ShareWeightsBean shareWeightsBean = new ShareWeightsBean();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_receive_guarantee;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        new ReceiveGuaranteePresenter(this);//new Presenter()

        initView();
        initData();//初始化数据
    }


    private void initView() {
        shareWeightsBean.activity = getActivity();
        shareWeightsBean.iscallOrCreditType = 13;
        shareWeightsBean.shareFrom = 7;
        shareWeightsBean.callOrEnsure = "https://www.orgmap.example/jsp/webh5/app_mapOrgCreditList" +
                ".jsp";
        selfShare.setData(shareWeightsBean);

        mRecordList = new ArrayList<>();
        hud = KProgressHUD.create(getActivity());
        fromSplash=getActivity().getIntent().getBooleanExtra("from_splash",false);
        rvReceive.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView.ItemAnimator itemAnimator = rvReceive.getItemAnimator();
        SimpleItemAnimator animator = (SimpleItemAnimator)itemAnimator;
        animator.setSupportsChangeAnimations(false);
        receiveAdapter = new ReceiverGuarenteeAdapter();
        rvReceive.addOnScrollListener(new RecyclerScrollListener());
        rvReceive.setAdapter(receiveAdapter);
        srl.setEnableRefresh(false);
        srl.setEnableLoadmore(true);

        //加载更多
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mListDataSource.onPullToLoadMore();//分页加载代码操作
            }
        });
        receiveAdapter.setFromSplash(fromSplash);
        receiveAdapter.setCallBack(new ReceiverGuarenteeAdapter.RefushGuaranteeCallBack() {
            @Override
            public void refreshClick(GuaranteeBean.ListBean listBean, int position) {

                new IOSStyleDialog(ReceiveGuaranteeFragment.this.getContext(), "拒绝提示", "您确认要拒绝“" + listBean.rbioname + "”的信用担保？", "确认拒绝", "取消", new
                        DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //这里需要传orgid（请求接口用）,接收方id（申请方刷新用）,position（列表移除）
                                mPresenter.refuseGuarantee(listBean.orgid, listBean.myorgid, position);
                            }

                        }, null).show();
            }
        });

        receiveAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<GuaranteeBean.ListBean>() {
            @Override
            public void onItemClick(GuaranteeBean.ListBean bean, int position) {
                bean.cresta = "00";//更新adapter的已/未读状态
                receiveAdapter.notifyItemChanged(position);
                new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(),bean.rbiid);

            }
        });
    }

    private void initData() {
        mListDataSource = new BaseListLiveDataSource<GuaranteeBean>() {

            /**
             * 请求参数
             **/
            @Override
            protected Map<String, String> getRequestParams() {
                requestParams.put("authId", UserRepository.getInstance().getAuthId());
                requestParams.put("lat", String.valueOf(GpsManager.getInstance().getLatitudeWithDefault()));
                requestParams.put("lng", String.valueOf(GpsManager.getInstance().getLongitudeWithDefault()));
                return requestParams;

            }

            @Override
            protected boolean isCacheable() {
                return true;
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/appMapListReceiveCredit";
            }


            @Override
            protected String getCacheKey() {
                return getRequestUrl() + UserRepository.getInstance().getUid();

            }
        };

        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    srl.finishLoadmoreWithNoMoreData();
                }
            }

            @Override
            public void onLoadError(String errorDesc) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    srl.finishLoadmore();
                    rlRefresh.setVisibility(View.GONE);
                    ToastUtil.toastCenter(getActivity(), errorDesc);
                }
            }
        });

        mListDataSource.getListLiveData().observe(this, new Observer<GuaranteeBean>() {
            @Override
            public void onChanged(@Nullable GuaranteeBean listBeanBaseListResponseBean) {
                handlerData(listBeanBaseListResponseBean);
            }
        });
        //抢先执行首次数据的加载
        mListDataSource.onPullToRefresh();
    }

    private void handlerData(GuaranteeBean listBeanBaseListResponseBean) {

        if (listBeanBaseListResponseBean != null) {
            //刷新未读消息数
            RedHintRepository.getInstance().requestRedHintNum();
            rlRefresh.setVisibility(View.GONE);
            srl.finishLoadmore();
            if (mListDataSource.isFirstPage()) {
                mRecordList.clear();//下拉刷新，清空所有数据
                if(listBeanBaseListResponseBean.list.size()>0){
                    srl.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                } else {
                    srl.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            }
            mRecordList.addAll(listBeanBaseListResponseBean.list);
            receiveAdapter.setListData(mRecordList);
            receiveAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void toastMsg(String str) {
        ToastUtil.toastCenter(getActivity(), str);
    }


    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    @Override
    public boolean isViewFinished() {
        return getActivity() == null || getActivity().isFinishing();
    }

    /**
     * 拒绝担保成功
     **/
    @Override
    public void setRefuseView(int position, String id) {
        mRecordList.remove(position);
        receiveAdapter.notifyDataSetChanged();
        //根据id通知所在页面减少计数
        if (listener != null) {
            listener.dropOneCount(id);
        }
    }

    @Override
    public void setPresenter(ReceiveGuaranteeContract.Presenter presenter) {
        mPresenter = presenter;
    }


    /**
     * 做类筛选用的方法
     **/
    public void filterList(String orgId) {
        if (!isViewFinished()) {
            if (TextUtils.isEmpty(orgId)) {
                requestParams.put("orgid", "");
            } else {
                requestParams.put("orgid", orgId);
            }
            rlRefresh.setVisibility(View.VISIBLE);
            srl.resetNoMoreData();
            mListDataSource.onPullToRefresh();
        }
    }

    /**
     * 隐藏列表，显示无数据
     **/
    public void setSmartGone() {
        srl.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
    }

    //列表滚动时切换分享控件
    private class RecyclerScrollListener extends RecyclerView.OnScrollListener {

        private int lastVisibleItemPosition;

        boolean isFirstScroll = true;


        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (!ContextUtils.isContextFinishing(getActivity())) {
                if (!isFirstScroll)
                    selfShare.shareSwitch(false);
                isFirstScroll = false;
                LinearLayoutManager localLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItemPosition = localLayoutManager.findLastVisibleItemPosition();

            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (!ContextUtils.isContextFinishing(getActivity())) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1))
                    selfShare.shareSwitch(true);
            }
        }


    }

    public void setOrgListBean(NewConcrenMarketListBeans.ListBean orgBean, int indexPosition, int responsePosition) {

        if(TextUtils.isEmpty(orgBean.orgid)){
            shareWeightsBean.indexPosition = 0;
        } else {
            shareWeightsBean.indexPosition = indexPosition;

            bean.rbioname = orgBean.rbioname;
            bean.orgid = orgBean.orgid;
            bean.identificationtype = orgBean.identificationtype;
            bean.creditnum = String.valueOf(orgBean.creditnum);
            bean.callcount = String.valueOf(orgBean.callnum);
            bean.remarklev = orgBean.remarklev;
            bean.rbiid = orgBean.rbiid;
            bean.rbilogosurl = orgBean.rbilogosurl;
            shareWeightsBean.callInfoBean = bean;
            shareWeightsBean.allCount= responsePosition;
        }
        selfShare.setData(shareWeightsBean);
    }

    public interface removeIndexReceiveCount {
        void dropOneCount(String id);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof removeIndexReceiveCount) {
            listener = (removeIndexReceiveCount) ((OrgGuaranteeActivity) context);
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement removeIndexReceiveCount");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
