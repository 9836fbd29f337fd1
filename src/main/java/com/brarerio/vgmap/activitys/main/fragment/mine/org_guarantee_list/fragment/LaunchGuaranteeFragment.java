/*
 * Shows a paged list of guarantee records loaded from "exempt/appMapListSponsorCredit", with
 * load-more paging and a withdraw action on each row. initData3 creates the presenter, wires the
 * views and adapter callbacks, then builds a cached list data source whose LiveData feeds
 * handleData. handleData clears mRecordList on the first page and appends each page's records to
 * it. A confirmed withdraw goes through the presenter, which calls setRefuseView on success; that
 * drops the row and tells the host activity through listener. filterList stores an orgid parameter
 * and reloads from the first page.
 */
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
import com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.fragment.adapter.LaunchGuaranteeAdapter;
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
import com.brarerio.vgmap.weigets.IOSStyleDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LaunchGuaranteeFragment extends BaseFragment implements LaunchGuaranteeContract.View {


    @BindView(R.id.rv_launch)
    RecyclerView rvLaunch;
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
    private KProgressHUD hud;

    private LaunchGuaranteeAdapter mAdapter;
    private BaseListLiveDataSource<GuaranteeBean> mListDataSource;
    /**
     * Shared by getRequestParams and filterList. getRequestParams only overwrites authId, lat and
     * lng, so an orgid put by filterList stays in effect for every later page and refresh.
     */
    private Map<String, String> paramMap = new HashMap<>(1);
    private LaunchGuaranteeContract.Presenter mPresenter;
    /**
     * Fragment-owned list of all loaded pages; the adapter is given this same list, so adapter
     * positions index into it.
     */
    private List<GuaranteeBean.ListBean> mRecordList;

    /**
     * Read from the host intent extra "from_splash" (false when absent), then passed to the
     * adapter and to item navigation.
     */
    boolean fromSplash;
    /**
     * Set in onAttach to the host activity and called from setRefuseView.
     */
    private launchCuatanteeRemoveListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_launch_guarantee;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // The presenter's constructor calls setPresenter, so mPresenter is set before any click
        // can use it.
        new LaunchGuaranteePresenter(this);
        initView();
        initData();
    }

    private void initView() {
        mRecordList = new ArrayList<>();
        hud = KProgressHUD.create(getActivity());
        fromSplash = getActivity().getIntent().getBooleanExtra("from_splash",false);
        mAdapter = new LaunchGuaranteeAdapter();
        // Vertical list. The unnumbered next line turns off the cross-fade that the default
        // animator plays on notifyItemChanged, and its cast assumes the animator is a
        // SimpleItemAnimator.
        rvLaunch.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) rvLaunch.getItemAnimator()).setSupportsChangeAnimations(false);
        rvLaunch.setAdapter(mAdapter);
        // Pull-to-refresh is off and only load-more is on; reloads from the first page come from
        // initData and filterList.
        srl.setEnableRefresh(false);
        srl.setEnableLoadmore(true);
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Requests the next page; its result arrives through the LiveData observer in
                // initData and goes to handleData.
                mListDataSource.onPullToLoadMore();
            }

        });
        mAdapter.setFromSplash(fromSplash);
        //撤回求担保
        mAdapter.setCallBack(new LaunchGuaranteeAdapter.ReBackGuaranteeCallBack() {
            @Override
            public void rebackGuaranteeClick(final GuaranteeBean.ListBean bean, final int position) {
                // Only the confirm button has a listener, so cancelling just closes the dialog
                // without a request.
                IOSStyleDialog mIOSStyleDialog = new IOSStyleDialog(getContext(), "撤回提示", "您确认要撤回对“" + bean.rbioname + "”的信用担保？", "确认撤回", "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // position is the adapter position at click time; the presenter
                                // hands it back to setRefuseView to remove that index.
                                mPresenter.refuseGuarantee(bean.myorgid, bean.orgid, position);
                            }
                        }, null);
                mIOSStyleDialog.show();
            }
        });
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<GuaranteeBean.ListBean>() {
            @Override
            public void onItemClick(GuaranteeBean.ListBean data, int position) {
                //修改状态
                data.cresta = "00";
                // The "00" change is made only on the local record and redrawn at once; no request
                // for it is made here.
                mAdapter.notifyItemChanged(position);
                // Navigation is decided from the record's rbiid together with fromSplash.
                new IntentOrgModelImpl().judgeGoToWitchActivity(getContext(), data.rbiid, fromSplash, false, false);
            }
        });
    }

    private void initData() {
        mListDataSource = new BaseListLiveDataSource<GuaranteeBean>() {
            // Caching is keyed by URL plus user id, so each user has a separate cache; for example
            // uid "42" gives "exempt/appMapListSponsorCredit42".
            @Override
            protected boolean isCacheable() {
                return true;
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/appMapListSponsorCredit";
            }

            @Override
            protected String getCacheKey() {
                return getRequestUrl() + UserRepository.getInstance().getUid();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // Auth id and coordinates are read again on every request, so each page sends the
                // current values.
                paramMap.put("authId",UserRepository.getInstance().getAuthId());
                paramMap.put("lat",String.valueOf(GpsManager.getInstance().getLatitudeWithDefault()));
                paramMap.put("lng",String.valueOf(GpsManager.getInstance().getLongitudeWithDefault()));
                return paramMap;
            }
        };
        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Listener callbacks can arrive after the host is gone, so views are touched only
                // while the activity is alive.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    srl.finishLoadmoreWithNoMoreData();
                }
            }

            @Override
            public void onLoadError(String errorMsg) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    srl.finishLoadmore();
                    // Hides the progress row that filterList shows, so a failed filter load does
                    // not leave it visible.
                    rlRefresh.setVisibility(View.GONE);
                    ToastUtil.toastCenter(getActivity(), errorMsg);
                }
            }
        });
        // The host activity is the lifecycle owner, so this observer lasts as long as the activity
        // rather than the fragment's view.
        mListDataSource.getListLiveData().observe(getActivity(), new Observer<GuaranteeBean>() {
            @Override
            public void onChanged(@Nullable GuaranteeBean data) {
                handleData(data);
            }
        });
        // Initial load of the first page.
        mListDataSource.onPullToRefresh();
    }

    private void handleData(GuaranteeBean data) {


        // A null value changes nothing, which leaves the load-more footer and the progress row as
        // they were.
        if (data != null) {
            //我的求担保
            RedHintRepository.getInstance().requestRedHintNum();
            rlRefresh.setVisibility(View.GONE);
            srl.finishLoadmore();
            // Only the first page resets the list and picks list or empty view; for example, a
            // first page with 0 items shows llNoData, and a later empty page just appends nothing.
            if (mListDataSource.isFirstPage()) {
                mRecordList.clear();
                if (data.list.size() > 0) {
                    llNoData.setVisibility(View.GONE);
                    srl.setVisibility(View.VISIBLE);
                } else {
                    srl.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            }
            mRecordList.addAll(data.list);
            // The same list instance is handed over each time, followed by a full rebind.
            mAdapter.setListData(mRecordList);
            mAdapter.notifyDataSetChanged();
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
        // Counts as finished when detached (no activity) or when the activity is finishing; the
        // presenter checks this before touching views.
        return getActivity()==null||getActivity().isFinishing();
    }

    @Override
    public void setRefuseView(int posistion, String orgid) {
        // Removing the index shifts every later record up by one. The list can reach zero rows
        // this way without the empty view being shown.
        mRecordList.remove(posistion);
        mAdapter.notifyDataSetChanged();
        // Passes on whatever org id the presenter supplies, which lets the host lower its count
        // for that org.
        if(listener!=null){
            listener.dropLaunchCount(orgid);
        }
    }

    /**
     * Forces the empty state whatever the list currently holds.
     */
    public void setSmartGone() {
        srl.setVisibility(View.GONE);
        llNoData.setVisibility(View.VISIBLE);
    }


    @Override
    public void setPresenter(LaunchGuaranteeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Reloads the list for one org id, or for all when it is empty. It does nothing once the view
     * is finished, and it shows rlRefresh until handleData or onLoadError hides it.
     */
    public void filterList(String orgid) {

        if(isViewFinished()){
            return;
        }
        rlRefresh.setVisibility(View.VISIBLE);
        // TextUtils.isEmpty treats null as empty, so null and "" both store "" instead of a null
        // value.
        if(TextUtils.isEmpty(orgid)){
            paramMap.put("orgid","");
        }else{
            paramMap.put("orgid",orgid);
        }
        // Clears an earlier no-more-data state so that load-more works again for the new filter.
        srl.resetNoMoreData();
        mListDataSource.onPullToRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored with a cast to OrgGuaranteeActivity, so a host that implements the interface but
        // is another class fails with ClassCastException; a host that does not implement it gets
        // the RuntimeException.
        if (context instanceof launchCuatanteeRemoveListener) {
            listener = (OrgGuaranteeActivity) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement launchCuatanteeRemoveListener");
        }
    }

    /**
     * Callback the host implements; it runs after each successful withdraw.
     */
    public interface launchCuatanteeRemoveListener {
        //办学请求减少某个orgid的数量
        void dropLaunchCount(String orgid);
    }
}
