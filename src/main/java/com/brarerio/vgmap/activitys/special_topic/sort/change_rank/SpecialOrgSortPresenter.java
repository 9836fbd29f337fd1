/*
 * Drives the organisation sort list. refreshList writes filters and GPS coordinates into a shared
 * parameter map, asks a paged live-data source to reload and separately fetches summary totals.
 * Pages arrive through a LiveData observer tied to the view's lifecycle and are merged into
 * mAdapterList, which the adapter reads through getAdapterList before adapterChange redraws it.
 * Weighting is split in two: clickAddWeightOperate picks a dialog, and addWeight saves the weight
 * and then asks the view to reload. Every async callback checks isViewFinished before touching the
 * view.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.change_rank;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialOrgBean;
import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialTotalBean;
import com.brarerio.vgmap.activitys.special_topic.sort.model.SpecialSortModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.domain.GpsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialOrgSortPresenter implements SpecialOrgSortContract.Presenter {

    private SpecialOrgSortContract.View mView;
    private List<SpecialOrgBean.OrgInfo> mAdapterList = new ArrayList<>();
    private BaseListLiveDataSource<SpecialOrgBean> dataSource;
    /**
     * The same instance is returned from getRequestParams, so each request sends the values last
     * written by refreshList, load-more pages included.
     */
    private Map<String, String> paramMap = new HashMap<>();

    public SpecialOrgSortPresenter(SpecialOrgSortContract.View view) {
        mView = view;
        mView.setPresenter(this);

        dataSource = new BaseListLiveDataSource<SpecialOrgBean>() {

            @Override
            protected boolean isCacheable() {
                // Caching is off, and getCacheKey returns null to match.
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/appMapSaleFindSpecialOrgList";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                return paramMap;
            }
        };
        dataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Once the source reports no more pages, load-more is switched off until a later
                // first page turns it back on.
                if (!mView.isViewFinished()) {
                    mView.finishLoad();
                    mView.setEnableLoad(false);
                }
            }

            @Override
            public void onLoadError(String errmsg) {
                if (!mView.isViewFinished()) {
                    mView.finishLoad();
                    // Hides the loading indicator that refreshList may have shown, so a failed
                    // request does not leave it spinning.
                    mView.refreshVisable(View.GONE);
                    mView.toastMsg(errmsg);
                }
            }
        });
        // The cast requires the view to also be a LifecycleOwner, or a ClassCastException is
        // thrown here; LiveData removes this observer when that owner is destroyed.
        dataSource.getListLiveData().observe((LifecycleOwner) mView, new Observer<SpecialOrgBean>() {
            @Override
            public void onChanged(@Nullable SpecialOrgBean bean) {
                handleData(bean);
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public List<SpecialOrgBean.OrgInfo> getAdapterList() {
        return mAdapterList;
    }

    @Override
    public void refreshList(String otype, String mainId, String gpstype, String currentCode, boolean showDialog) {
        // showDialog decides whether the loading indicator is shown for this refresh; handleData
        // or onLoadError hides it again.
        mView.refreshVisable(showDialog ? View.VISIBLE : View.GONE);
        // otype and mainId are passed on as getTotal's otype and currentRbist, so the totals use
        // the same filters as the list request.
        getTotal(otype, mainId);

        paramMap.put("district", otype);
        paramMap.put("rbistid", mainId);
        paramMap.put("scoreflg", gpstype);
        paramMap.put("orderbytype", currentCode);
        // Coordinates are turned into strings because the parameter map holds only strings.
        paramMap.put("gpslat", String.valueOf(GpsManager.getInstance().getLatitudeWithDefault()));
        paramMap.put("gpslng", String.valueOf(GpsManager.getInstance().getLongitudeWithDefault()));
        dataSource.onPullToRefresh();
    }

    private void handleData(SpecialOrgBean bean) {
        mView.finishLoad();
        mView.refreshVisable(View.GONE);
        // A first page replaces the list, and any later page is appended to it.
        if (bean.isFirstPage()) {
            mAdapterList.clear();
            // For example, currentPage 1 of totalPages 3 enables load-more, while 3 of 3 leaves
            // the current setting unchanged.
            if (bean.pager != null && bean.pager.currentPage < bean.pager.totalPages) {
                mView.setEnableLoad(true);
            }
            // An empty first page shows the no-data view and returns before adapterChange, with
            // the list already cleared.
            if (bean.list == null || bean.list.size() == 0) {
                mView.setNoDataView();
                return;
            }
        }
        mAdapterList.addAll(bean.list);
        mView.adapterChange();
    }

    @Override
    public void getTotal(String otype, String currentRbist) {
        SpecialSortModelImpl model = new SpecialSortModelImpl();
        model.getSortTotal(otype, currentRbist, new BaseCallback<SpecialTotalBean>() {
            @Override
            public void onSucceed(SpecialTotalBean bean) {
                if (!mView.isViewFinished()) {
                    // A response with no map is treated as a failure, and its errmsg is shown
                    // instead.
                    if (bean.map == null)
                        mView.toastMsg(bean.errmsg);
                    else
                        mView.setSortTotalView(bean.map);
                }
            }

            @Override
            public void onError(String error) {
                if (!mView.isViewFinished()) {
                    mView.toastMsg(error);
                }
            }
        });
    }

    @Override
    public void loadMoreList() {
        // Reuses paramMap as refreshList last filled it, so the next page keeps the same filters
        // and location.
        dataSource.onPullToLoadMore();
    }

    @Override
    public void clickAddWeightOperate(SpecialOrgBean.OrgInfo orgInfo, int clickItemIndex) {
        // Authenticated organisations get the weight dialog, prefilled with their current
        // addhundred; all others get the check dialog.
        if (orgInfo.isAuthentica()) {
            mView.showWeightDialog(orgInfo.rbiid, orgInfo.addhundred, clickItemIndex);
        } else {
            mView.showCheckDialog(orgInfo, clickItemIndex);
        }
    }

    @Override
    public void addWeight(int clickItemIndex, int rbiid, String rbistid, int addhundred) {
        new SpecialSortModelImpl().setOrgWeight(rbiid, rbistid, addhundred, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (!mView.isViewFinished()) {
                    mView.toastMsg("加权成功");
                    // On success the view reloads the list so the saved weight is reflected.
                    mView.loadListByAuto();
                }
            }

            @Override
            public void onError(String error) {
                if (!mView.isViewFinished())
                    mView.toastMsg(error);
            }
        });
    }
}
