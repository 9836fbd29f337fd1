/*
 * Drives one guarantee list fragment in one of two modes: launched guarantees when the view
 * reports fragment type 1, received guarantees otherwise. The constructor registers itself with
 * the view, fills a shared parameter map, and builds one cacheable paged data source per endpoint,
 * observed through the view's lifecycle. Refresh and load-more calls write the current orgid into
 * that map before triggering a source, and each delivered page is folded into the matching list
 * that the view's adapters read through the getters. Refuse calls post a delete request, and on
 * success tell the view which row to drop. Every async callback checks isViewFinished before
 * touching the view.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.fragments;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.GuaranteeBean;
import com.brarerio.vgmap.data.DeleteEnsureMsgDataSource;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GuaranteePresenter implements GuaranteeContract.Presenter {

    private GuaranteeContract.View mView;
    private BaseListLiveDataSource<GuaranteeBean> launchDataSource;
    private BaseListLiveDataSource<GuaranteeBean> receiveDataSource;
    /**
     * Backing lists handed out by reference through getLaunchList and getReceiveList; they are
     * changed in place, so adapters holding them see new rows after the notify calls.
     */
    private List<GuaranteeBean.ListBean> mLaunchList=new ArrayList<>();
    private List<GuaranteeBean.ListBean> mReceiveList=new ArrayList<>();
    /**
     * One map instance is returned by both sources' getRequestParams, so an orgid written for one
     * tab is also sent by the other.
     */
    private Map<String, String> mParamMap =new HashMap<>();

    public GuaranteePresenter(GuaranteeContract.View view){
        this.mView=view;
        this.mView.setPresenter(this);

        // mView is assigned first because both init methods cast it to LifecycleOwner for
        // observing; a view that is not a LifecycleOwner makes that cast throw ClassCastException.
        initBaseParam();
        initLaunchRequest();
        initReceiveRequest();
    }

    @Override
    public void start() {

    }

    private void initLaunchRequest(){
        // The cache key is just the request URL, so cached data is kept per endpoint and does not
        // vary with orgid or location in the params.
        launchDataSource = new BaseListLiveDataSource<GuaranteeBean>() {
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
                return getRequestUrl();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                return mParamMap;
            }
        };
        launchDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Status callbacks can arrive after the fragment has finished; the guard keeps
                // them from updating a dead view.
                if (!mView.isViewFinished()){
                    mView.setNoMoreDataView();
                }
            }

            @Override
            public void onLoadError(String error) {
                if (!mView.isViewFinished()){
                    mView.refreshVis(View.GONE);
                    mView.toastMsg(error);
                }
            }
        });

        // The observer is bound to the view's lifecycle, so delivered pages reach
        // operateLaunchData only while the view is active.
        launchDataSource.getListLiveData().observe((LifecycleOwner)mView, new Observer<GuaranteeBean>() {
            @Override
            public void onChanged(@Nullable GuaranteeBean guaranteeBean) {
                operateLaunchData(guaranteeBean);
            }
        });
    }

    private void initReceiveRequest(){
        receiveDataSource = new BaseListLiveDataSource<GuaranteeBean>() {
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
                return getRequestUrl();
            }

            @Override
            protected Map<String, String> getRequestParams() {
                return mParamMap;
            }
        };
        receiveDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if (!mView.isViewFinished()){
                    mView.setNoMoreDataView();
                }
            }

            @Override
            public void onLoadError(String error) {
                // Unlike the launch source, a receive load error shows no toast; it hides the
                // refresh view and shows the no-more-data view.
                if (!mView.isViewFinished()){
                    mView.refreshVis(View.GONE);
                    mView.setNoMoreDataView();
                }
            }
        });
        receiveDataSource.getListLiveData().observe((LifecycleOwner)mView, new Observer<GuaranteeBean>() {
            @Override
            public void onChanged(@Nullable GuaranteeBean guaranteeBean) {
                operateReceiveData(guaranteeBean);
            }
        });
    }

    private void initBaseParam(){
        // Location is read once, at construction; nothing in this class rewrites lat or lng, so
        // later refreshes send the same values.
        mParamMap.put("authId", UserRepository.getInstance().getAuthId());
        mParamMap.put("lat",String.valueOf(GpsManager.getInstance().getLatitudeWithDefault()));
        mParamMap.put("lng",String.valueOf(GpsManager.getInstance().getLongitudeWithDefault()));
    }

    @Override
    public void judgePageType() {
        // Type 1 selects the launch layout; any other value falls through to the receive layout.
        if (mView.getFragmentType()==1){
            mView.setLaunchView();
        }
        else mView.setReceiveView();
    }

    @Override
    public void refuseReceiveGuarantee(String commid, String orgid, final int pos) {
        mView.showHud("正在拒绝");
        // The refuse and revoke actions send the same deleteCredit request; they differ in hud
        // text and in what the success callback hands back to the view.
        new DeleteEnsureMsgDataSource().deleteCredit(commid, orgid, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // A null body dismisses the hud and shows the network message.
                BaseResponseBean result = response.body();
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    if (result != null && result.isSucceed()) {
                        mView.toastMsg("操作成功");
                        // The receive side identifies the removed row by orgid, whereas the launch
                        // side below passes commid.
                        mView.setRefuseReceiveView(pos,orgid);
                    } else {
                        mView.toastMsg(result != null ? result.errmsg : "当前网络不可用或连接不到服务器");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if (!mView.isViewFinished()){
                    mView.dismissHud();
                    mView.toastMsg("当前网络不可用或连接不到服务器");
                }
            }
        });
    }

    @Override
    public void refuseLaunchGuarantee(String commid, String orgid, final int pos) {
        mView.showHud("正在撤销");
        new DeleteEnsureMsgDataSource().deleteCredit(commid, orgid, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean result = response.body();
                if (!mView.isViewFinished()) {
                    mView.dismissHud();
                    if (result != null && result.isSucceed()) {
                        mView.toastMsg("操作成功");
                        mView.setRefuseLaunchView(pos,commid);
                    } else {
                        mView.toastMsg(result != null ? result.errmsg : "当前网络不可用或连接不到服务器");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if (!mView.isViewFinished()){
                    mView.dismissHud();
                    mView.toastMsg("当前网络不可用或连接不到服务器");
                }
            }
        });
    }

    /**
     * orgid is read from the view on every call, so a newly chosen organisation applies to the
     * next request without rebuilding the source.
     */
    public void refreshLaunch() {
        mParamMap.put("orgid",mView.getOrgid());
        launchDataSource.onPullToRefresh();
    }

    public void loadMoreLaunch() {
        mParamMap.put("orgid",mView.getOrgid());
        launchDataSource.onPullToLoadMore();
    }

    public void refreshReceive() {
        mParamMap.put("orgid",mView.getOrgid());
        receiveDataSource.onPullToRefresh();
    }

    public void loadMoreReceive() {
        mParamMap.put("orgid",mView.getOrgid());
        receiveDataSource.onPullToLoadMore();
    }

    /**
     * Same type-1 dispatch as judgePageType: launch source for 1, receive source for any other
     * value.
     */
    @Override
    public void refreshWithType() {
        if (mView.getFragmentType()==1){
            refreshLaunch();
        }else refreshReceive();
    }

    @Override
    public void loadMoreWithType() {
        if (mView.getFragmentType()==1){
            loadMoreLaunch();
        }else loadMoreReceive();
    }

    @Override
    public List<GuaranteeBean.ListBean> getLaunchList() {
        return mLaunchList;
    }

    @Override
    public List<GuaranteeBean.ListBean> getReceiveList() {
        return mReceiveList;
    }

    @Override
    public void judgeRecyclerviewWithType() {
        if (mView.getFragmentType()==1){
            mView.setLaunchRecyclerView();
        }else mView.setReceiveRecyclerView();
    }

    /**
     * On the first page the list is cleared, and an empty page shows the no-data view, notifies
     * the adapter, hides the refresh view and returns.
     */
    private void operateLaunchData(GuaranteeBean guaranteeBean){
        // isFirstPage is asked of the source after it delivered, so it reflects whether this page
        // came from a refresh or a load-more.
        if (launchDataSource.isFirstPage()){
            mLaunchList.clear();
            if (guaranteeBean.list.size()==0){
                mView.setNoDataView(View.VISIBLE);
                mView.notifyLaunchAdapter();
                mView.refreshVis(View.GONE);
                return;
            }
            mView.setNoDataView(View.GONE);
        }

        // Later pages are appended to what is already shown; only a first page resets the list.
        mLaunchList.addAll(guaranteeBean.list);

        mView.notifyLaunchAdapter();
        mView.refreshVis(View.GONE);
    }

    /**
     * Same flow as operateLaunchData, using the receive source, list and adapter notify.
     */
    private void operateReceiveData(GuaranteeBean guaranteeBean){
        if (receiveDataSource.isFirstPage()){
            mReceiveList.clear();
            if (guaranteeBean.list.size()==0){
                mView.setNoDataView(View.VISIBLE);
                mView.notifyReceiceAdapter();
                mView.refreshVis(View.GONE);
                return;
            }
            mView.setNoDataView(View.GONE);
        }

        mReceiveList.addAll(guaranteeBean.list);

        mView.notifyReceiceAdapter();
        mView.refreshVis(View.GONE);
    }
}
