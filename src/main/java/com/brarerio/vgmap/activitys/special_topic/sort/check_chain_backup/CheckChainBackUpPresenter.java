/*
 * Drives the organisation search screen. getOrgListByKey fills the shared paramMap and asks the
 * data source to refresh from page one. loadMoreList asks for the next page, and the data source
 * reads the same paramMap again because getRequestParams returns the field on each call. Pages
 * come back through LiveData observed with the view as lifecycle owner, and handleData either
 * resets or extends adapterList. confirmCLick serialises the ticked rows into the result Intent.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.check_chain_backup;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialChainBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckChainBackUpPresenter implements CheckChainBackUpContract.Presenter{


    private CheckChainBackUpContract.View mView;
    private List<SpecialChainBean.InfoBean> adapterList=new ArrayList<>();
    /**
     * Read by the data source on every request, so replacing it with a new map still takes effect
     * on the next load.
     */
    private Map<String, String> paramMap = new HashMap<>();
    private BaseListLiveDataSource<SpecialChainBean> dataSource;//网络请求类的实例


    public CheckChainBackUpPresenter(CheckChainBackUpContract.View view) {
        mView=view;
        mView.setPresenter(this);

        dataSource=new BaseListLiveDataSource<SpecialChainBean>() {
            @Override
            protected boolean isCacheable() {
                return false;//关闭这个接口的缓存功能
            }

            @Override
            protected String getRequestUrl() {
                return "exempt/appMapListRbiorgByOname";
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
                // Status callbacks do nothing once the view reports it is finished, so a dead view
                // is never touched.
                if (mView.isViewFinished())
                    return;
                mView.finishLoad();
                mView.setEnableLoad(false);
            }

            @Override
            public void onLoadError(String message) {
                if (mView.isViewFinished())
                    return;
                mView.finishLoad();
                mView.toastMsg(message);
            }
        });

        // The view must also be a LifecycleOwner, or this cast throws ClassCastException. The
        // observer then stops with the view's lifecycle.
        dataSource.getListLiveData().observe((LifecycleOwner) mView, new Observer<SpecialChainBean>() {
            @Override
            public void onChanged(@Nullable SpecialChainBean specialChainBean) {
                handleData(specialChainBean);
            }
        });
    }

    private void handleData(SpecialChainBean bean) {
        mView.dismissHud();
        mView.finishLoad();//结束上拉刷新无论刷新成功或失败
        // A first page replaces the rows and later pages append. Load-more is switched on only
        // while currentPage < totalPages, for example page 1 of 3. It is switched off by
        // onListNoMoreData.
        if (bean.isFirstPage()){//第一页
            adapterList.clear();

            if (bean.pager!=null){
                if (bean.pager.currentPage<bean.pager.totalPages){//未到尾页
                    mView.setEnableLoad(true);
                }
            }

            if (bean.list!=null){
                // An empty first page shows the no-data view and returns before adapterChange and
                // setOrgSum, so neither is called for it.
                if (bean.list.size()==0){
                    mView.setNoDataView();
                    return;
                }
            }
        }
        
        // A null list changes neither the rows nor the count.
        if (bean.list!=null){
            adapterList.addAll(bean.list);
            mView.adapterChange();

            // The count falls back to 0 when the response has no pager.
            int totalCount=bean.pager!=null ? bean.pager.totalRows: 0;
            mView.setOrgSum(totalCount);
        }
    }

    @Override
    public void start() {
    }

    @Override
    public List<SpecialChainBean.InfoBean> getAdapterList() {
        return adapterList;
    }

    @Override
    public void getOrgListByKey(String key) {
        mView.showHud("正在搜索");

        // An empty key starts a fresh map, which drops any earlier "rbioname" filter. A non-empty
        // key overwrites the old one.
        if(TextUtils.isEmpty(key)){
            paramMap = new HashMap<>();
        }else {
            paramMap.put("rbioname",key);
        }

        // chainid is added after the branch, so it is present in both the fresh map and the reused
        // one.
        paramMap.put("chainid",mView.getChainid());

        dataSource.onPullToRefresh();
    }

    @Override
    public void confirmCLick() {
        List<SpecialChainBean.InfoBean> chooseList=new ArrayList<>();
        for (int i=0;i<adapterList.size();i++){
            SpecialChainBean.InfoBean brotherBean=adapterList.get(i);
            // Only rows with isChoosed set are returned, and each is marked isLocalItem on the
            // shared adapter list object itself.
            if (brotherBean.isChoosed){
                brotherBean.isLocalItem=true;
                chooseList.add(brotherBean);
            }
        }

        Intent intent=new Intent();
        // The selection is stored as a JSON array under "arg_choose". With nothing ticked, this is
        // an empty array.
        intent.putExtra("arg_choose",new Gson().toJson(chooseList));
        mView.setResult(intent);
    }

    @Override
    public void loadMoreList() {
        dataSource.onPullToLoadMore();
    }
}
