/*
 * Shows a paged list of organisation notices under a title bar that filters them by organisation.
 * initData2 calls initOrgData, then initData. When the organisation list arrives, its observer
 * sets the title and refreshes the notice source. Each page the source delivers goes to
 * showDataOnView, which appends it to mRecordList. Picking an organisation in the dialog writes
 * its orgid into the shared paramMap and refreshes. Tapping a notice marks it read locally and
 * opens its target through IntentOrgModelImpl.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.at_org_notice;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.at_org_notice.adapter.AtOrgNoticeListAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.org_list_filter_count.OrgListFilterCountRepository;
import com.brarerio.vgmap.data.red_manager.HomeRedManager;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.OrgListFilterCountDialog;
import com.brarerio.vgmap.weigets.SelectedOrgTopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 机构通知
 */
public class AtOrgNoticeActivity extends BaseActivity {

    @BindView(R.id.topOrgBar)
    SelectedOrgTopBar topOrgBar;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindView(R.id.rv_parise)
    RecyclerView rvParise;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Index into mOrgList of the current choice, where 0 is the "all" entry; it is passed to the
     * dialog so the current choice is marked.
     */
    private int mOrgIndex;
    private OrgListFilterCountDialog mDialog;

    private BaseListLiveDataSource<AtOrgNoticeBean> mListDataSource;
    private AtOrgNoticeListAdapter mAdapter;
    /**
     * Shared by every request through getRequestParams; it holds authId and, once refreshData has
     * run, orgid.
     */
    private Map<String, String> paramMap = new HashMap<>(1);
    private List<AtOrgNoticeBean.ListBean> mRecordList;
    /**
     * Entry 0 stands for "all", so the real organisation count is size() - 1: a list of 4 titles
     * as "全部3家机构".
     */
    private List<NewConcrenMarketListBeans.ListBean> mOrgList;

    public static void start(Fragment context, int requestCode) {
        Intent intent = new Intent(context.getContext(), AtOrgNoticeActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);

        initOrgData();
        initData();
    }

    private void initOrgData() {
        // This observer uses mAdapter and mListDataSource, which initData creates afterwards, so
        // it must not fire before initData has run.
        OrgListFilterCountRepository.getInstance().getLiveData().observe(this, new Observer<NewConcrenMarketListBeans>() {

            @Override
            public void onChanged(@Nullable NewConcrenMarketListBeans newConcrenMarketListBeans) {
                mOrgList = newConcrenMarketListBeans.list;
                // Exactly two entries means "all" plus one organisation, so the title shows that
                // name, loses its icon and click, and the adapter is put into single-organisation
                // mode.
                if(mOrgList.size()==2){
                    topOrgBar.getTvTitle().setCompoundDrawables(null,null,null,null);

                    topOrgBar.getTvTitle().setClickable(false);
                    topOrgBar.getTvTitle().setText(mOrgList.get(1).rbioname);
                    mAdapter.setOnlyOneOrgFlg(true);
                    mAdapter.notifyDataSetChanged();
                }else{
                    topOrgBar.getTvTitle().setText("全部"+(mOrgList.size()-1) + "家机构");
                }
                // Refreshes with whatever orgid paramMap already holds, which is none on the first
                // load.
                mListDataSource.onPullToRefresh();
            }
        });
        // Requested only after the observer is registered, so the result reaches it.
        OrgListFilterCountRepository.getInstance().requestOrgList();

        topOrgBar.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });
    }

    private void showDialog() {
        // A new dialog is built on each tap so it reflects the current mOrgList and mOrgIndex.
        mDialog = new OrgListFilterCountDialog(this, 7,
                mOrgIndex, mOrgList, new SimpleRecyclerAdapter.OnItemClickListener<NewConcrenMarketListBeans.ListBean>() {
            @Override
            public void onItemClick(NewConcrenMarketListBeans.ListBean listBean, int position) {
                mDialog.dismiss();
                // The title is activated while the dialog is open and deactivated on either a pick
                // or a cancel.
                topOrgBar.getTvTitle().setActivated(false);
                mOrgIndex = position;
                if (position == 0) {
                    topOrgBar.getTvTitle().setText("全部"+(mOrgList.size()-1) + "家机构");
                }else{
                    topOrgBar.getTvTitle().setText(listBean.rbioname);
                }
                // An entry with rbiid 0 sends an empty orgid; any other entry sends its own orgid.
                if(mOrgList.get(position).rbiid==0){
                    refreshData("");
                }else{
                    refreshData(mOrgList.get(position).orgid);
                }

            }
        }, new OrgListFilterCountDialog.CancelListener() {
            @Override
            public void onCancel() {
                topOrgBar.getTvTitle().setActivated(false);
            }
        });
        mDialog.show();
        topOrgBar.getTvTitle().setActivated(true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_at_org_notice;
    }

    private void initData() {
        mRecordList = new ArrayList<>();
        mAdapter = new AtOrgNoticeListAdapter();
        rvParise.setLayoutManager(new LinearLayoutManager(this));
        rvParise.setAdapter(mAdapter);

        // Pull-to-refresh is off; only load-more comes from the gesture, and full reloads go
        // through refreshData or the organisation observer.
        srl.setEnableRefresh(false);
        srl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mListDataSource.onPullToLoadMore();
            }
        });

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<AtOrgNoticeBean.ListBean>() {
            @Override
            public void onItemClick(AtOrgNoticeBean.ListBean listBean, int position) {
                // The read flag changes only in the local item, so the row redraws as read without
                // reloading the list.
                listBean.flg = AtOrgNoticeBean.HASREAD;
                mAdapter.notifyDataSetChanged();
                new IntentOrgModelImpl().judgeGoToWitchActivity(AtOrgNoticeActivity.this, listBean.rbiid, false, true,listBean.dyid);
            }
        });

        mListDataSource = new BaseListLiveDataSource<AtOrgNoticeBean>() {
            @Override
            protected boolean isCacheable() {
                return true;
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/appMapFindOrgDyList";
            }

            @Override
            protected String getCacheKey() {
                // The cache key includes the user id, so each user gets separate cached pages.
                return getRequestUrl() + UserRepository.getInstance().getUid();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                // authId is read again on each request, so it follows the current user.
                paramMap.put("authId", UserRepository.getInstance().getAuthId());
                return paramMap;
            }
        };

        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Skips UI work when callbacks arrive after the activity has begun finishing.
                if (AtOrgNoticeActivity.this.isFinishing()) return;
                srl.finishLoadmore();
                // Load-more stays off until refreshData turns it back on for a newly chosen
                // organisation.
                srl.setEnableLoadmore(false);
            }

            @Override
            public void onLoadError(String msg) {
                if (AtOrgNoticeActivity.this.isFinishing()) return;
                srl.finishLoadmore();
                // Hides the loading overlay so a failed load does not leave it covering the list.
                rlRefresh.setVisibility(View.GONE);
                ToastUtil.toastCenter(MyApplication.getContext(), msg);
            }
        });

        mListDataSource.getListLiveData().observe(this, new Observer<AtOrgNoticeBean>() {
            @Override
            public void onChanged(@Nullable AtOrgNoticeBean atOrgNoticeBean) {
                showDataOnView(atOrgNoticeBean);
            }
        });
    }

    private void showDataOnView(AtOrgNoticeBean atOrgNoticeBean) {
        if (atOrgNoticeBean != null) {
            // Runs on every non-null page.
            HomeRedManager.getInstance().getHomeAttentionRedNumber();

            rlRefresh.setVisibility(View.GONE);
            // The first page clears what has built up and sets the empty view; later pages only
            // append, so a first page of 10 followed by a second of 10 shows 20 rows.
            if (mListDataSource.isFirstPage()) {
                mRecordList.clear();

                if (atOrgNoticeBean.list.size() > 0) {
                    noDataView.setVisibility(View.GONE);
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                }
            }
            mRecordList.addAll(atOrgNoticeBean.list);
            mAdapter.setListData(mRecordList);
            mAdapter.notifyDataSetChanged();

            // Ends the load-more animation with no delay.
            srl.finishLoadmore(0);
            rlRefresh.setVisibility(View.GONE);
        }
    }

    public void refreshData(String orgid) {
        if (this.isFinishing()) return;
        rlRefresh.setVisibility(View.VISIBLE);
        // Null is sent as an empty orgid, the same as choosing the "all" entry.
        if (orgid == null) {
            paramMap.put("orgid", "");
        } else {
            paramMap.put("orgid", orgid);
        }
        // Turns load-more back on, since onListNoMoreData turns it off at the end of the previous
        // list.
        srl.setEnableLoadmore(true);
        mListDataSource.onPullToRefresh();
    }
}
