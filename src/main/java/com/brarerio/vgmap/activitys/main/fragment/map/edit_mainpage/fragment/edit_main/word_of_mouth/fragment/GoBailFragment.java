/*
 * Loads a paged list of received credit guarantee requests from "exempt/appMapListReceiveCredit"
 * through a cacheable BaseListLiveDataSource and observes the result as LiveData. Each delivered
 * page reports the total row count to the host. The first page replaces the shown list and later
 * pages are appended. Refusing a row opens a confirmation dialog, then goes through the
 * presenter's refuseGuarantee, and the presenter's reply in setRefuseView removes the row and
 * tells the host to decrement its count. The host must implement removeIndexReceiveCount, which
 * onAttach checks.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.word_of_mouth.fragment;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.word_of_mouth.WordOfMouthActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.word_of_mouth.fragment.adapter.GoBailAdapter;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.GuaranteeBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.AutoLoadMoreRecycleView;
import com.brarerio.vgmap.weigets.IOSStyleDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待回复申请
 */

public class GoBailFragment extends BaseFragment implements GoBailContract.View {

    @BindView(R.id.rv_receive)
    AutoLoadMoreRecycleView rvReceive;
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

    /**
     * This field is assigned only through setPresenter.
     */
    private GoBailContract.Presenter mPresener;
    private GoBailAdapter receiveAdapter;
    /**
     * The backing list handed to the adapter. It is replaced with a fresh list in initView and
     * then cleared or extended by handlerData.
     */
    private List<GuaranteeBean.ListBean> mRecordList = new ArrayList<>();
    private KProgressHUD hud;
    private boolean fromSplash;
    private BaseListLiveDataSource<GuaranteeBean> mListDataSource;
    /**
     * One shared map: each call to getRequestParams overwrites the same four keys, so no entries
     * build up across pages.
     */
    Map<String, String> requestParams = new HashMap<>(1);
    private String morgid = "";
    /**
     * Holds the total row count of the last delivered page and is written only in handlerData.
     */
    private int allCount=0;
    /**
     * Set in onAttach and cleared in onDetach.
     */
    private removeIndexReceiveCount listener;
    /**
     * Callbacks the host uses to keep its left count label in step with this list.
     */
    public interface removeIndexReceiveCount{
        void dropOneCount(String count);
        void getBailBlueTex(int count);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_go_bail;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // The presenter is created first and the view setup comes next, so the adapter exists
        // before initData starts loading and can receive the first page.
        new GoBailPresenter(this);
        initView();
        initData();
    }

    private void initView() {
        mRecordList = new ArrayList<>();
        hud = KProgressHUD.create(getActivity());
        fromSplash = getActivity().getIntent().getBooleanExtra("from_splash", false);
        // If the "orgid" extra is absent, this is null, and the null is sent as the "orgid"
        // request parameter.
        morgid = getActivity().getIntent().getStringExtra("orgid");
        rvReceive.setLayoutManager(new LinearLayoutManager(getActivity()));
        receiveAdapter = new GoBailAdapter();
        rvReceive.setAdapter(receiveAdapter);
        // Pull-to-refresh is off, so pages come only from loading more. Both the load-more gesture
        // and scrolling near the bottom call onPullToLoadMore.
        srl.setEnableRefresh(false);
        srl.setEnableLoadmore(true);
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                mListDataSource.onPullToLoadMore();
            }
        });
        rvReceive.setOnscrollToBottmListener(new AutoLoadMoreRecycleView.OnScrollToBottomListener() {
            @Override
            public void onScrollToBottomListener() {
                mListDataSource.onPullToLoadMore();
            }
        },5);

        //拒绝申请
        receiveAdapter.setCallBack(new GoBailAdapter.RefushGuaranteeCallBack() {

            @Override
            public void refreshClick(GuaranteeBean.ListBean data, int position) {
                // Only the confirm button has a listener, and cancel just closes the dialog.
                final IOSStyleDialog refushDialog = new IOSStyleDialog(getContext(), "拒绝提示", "您确认要拒绝“" + data.rbioname + "”的信用担保？", "确认拒绝", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // data.orgid is passed as the rbiid argument and data.myorgid as oid. The
                        // position lets setRefuseView remove the same row later.
                        mPresener.refuseGuarantee(data.orgid, data.myorgid,position);
                    }
                }, null);
                refushDialog.show();
            }
        });

        receiveAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<GuaranteeBean.ListBean>() {
            @Override
            public void onItemClick(GuaranteeBean.ListBean data, int position) {
                // Sets cresta to "00" and redraws the list before opening the organization page
                // for data.rbiid.
                data.cresta = "00";
                receiveAdapter.notifyDataSetChanged();
                new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(), data.rbiid, fromSplash, false, false);
            }
        });

    }
    private void initData(){
        mListDataSource = new BaseListLiveDataSource<GuaranteeBean>() {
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
                // The cache is kept per user. For example, uid "42" gives the key
                // "exempt/appMapListReceiveCredit42".
                return getRequestUrl() + UserRepository.getInstance().getUid();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                requestParams.put("authId", UserRepository.getInstance().getAuthId());
                requestParams.put("lat", String.valueOf(GpsManager.getInstance().getLatitudeWithDefault()));
                requestParams.put("lng", String.valueOf(GpsManager.getInstance().getLongitudeWithDefault()));
                requestParams.put("orgid", morgid);
                return requestParams;
            }
        };
        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Callbacks can arrive after the activity is gone, so views are not touched then.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                srl.finishLoadmore();
                // Stops further paging, and nothing in this class turns load-more back on.
                srl.setEnableLoadmore(false);
            }

            @Override
            public void onLoadError(String error) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                srl.finishLoadmore();
                ToastUtil.toastCenter(getActivity(), error);
            }
        });
        mListDataSource.getListLiveData().observe(this, new Observer<GuaranteeBean>() {
            @Override
            public void onChanged(@Nullable GuaranteeBean gGuaranteeOrgBeans) {
                handlerData(gGuaranteeOrgBeans);
            }
        });
        // Starts the first page load, whose result reaches handlerData through the observer above.
        mListDataSource.onPullToRefresh();//下拉刷新
    }

    /**
     * A null delivery is ignored. For example, with 25 total rows, the first page of 10 clears the
     * list and shows 10, and the next page of 10 is appended to make 20. The header gets 25 each
     * time.
     */
    private void handlerData(GuaranteeBean gGuaranteeOrgBeans) {
        if(gGuaranteeOrgBeans!=null){
            allCount = gGuaranteeOrgBeans.pager.totalRows;
            listener.getBailBlueTex(gGuaranteeOrgBeans.pager.totalRows);
            // Asks RedHintRepository to request the red-hint count again after every delivered
            // page.
            RedHintRepository.getInstance().requestRedHintNum();
            rlRefresh.setVisibility(View.GONE);
            srl.finishLoadmore();

            // Only a first-page result decides between the list view and the no-data view, and it
            // drops the old rows.
            if (mListDataSource.isFirstPage()) {
                mRecordList.clear();//刷新清除所有数据
                if(gGuaranteeOrgBeans.list.size()>0) {
                    srl.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }else {
                    srl.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            }
            mRecordList.addAll(gGuaranteeOrgBeans.list);
            receiveAdapter.setListData(mRecordList);
            receiveAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getActivity(), msg);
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
        return (getActivity() == null || getActivity().isFinishing());
    }

    @Override
    public void setRefuseView(int postion,String baiId) {
        // Removes by position, so the position recorded when the refuse button was tapped must
        // still match the list.
        mRecordList.remove(postion);
        receiveAdapter.notifyDataSetChanged();
        // Tells the host to decrement its left count by one, forwarding baiId as the message.
        listener.dropOneCount(baiId);
    }

    @Override
    public void setPresenter(GoBailContract.Presenter presenter) {
        mPresener=presenter;
    }

    /**
     * Called by the host when its left count reaches 0.
     */
    public void setSmartGone(){
        srl.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time when the host does not implement the callbacks, instead of
        // later on the first count update.
        if (context instanceof removeIndexReceiveCount){
            listener = (WordOfMouthActivity) context;
        }else {
            throw new RuntimeException(context.toString() + " must implement removeIndexReceiveCount");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener drops the reference to the activity once the fragment leaves it.
        listener=null;
    }
}
