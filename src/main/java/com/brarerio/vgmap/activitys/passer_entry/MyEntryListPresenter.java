/*
 * Loads the user's sign-up records page by page from a list data source and keeps the gathered
 * records in one list that the view reads. start builds the data source with the request name and
 * the user's auth id and phone as parameters, registers status callbacks and observes its live
 * data against the view's lifecycle; it must run before any load call. Each delivered page goes
 * through handleData, which resets the list on the first page, updates the paid-total text and
 * appends the rows.
 */
package com.brarerio.vgmap.activitys.passer_entry;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.brarerio.vgmap.activitys.passer_entry.event.RefreshEntryListEvent;
import com.brarerio.vgmap.bean.MyEntryRecordBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的报名记录列表的Presenter
 */

public class MyEntryListPresenter implements MyEntryListContract.Presenter {

    /**
     * getEntryList returns this same list object for the presenter's whole life; it is cleared and
     * appended to, never replaced.
     */
    private List<MyEntryRecordBean.ListBean> mRecordList = new ArrayList<>();
    private MyEntryListContract.View mView;
    private BaseListLiveDataSource<MyEntryRecordBean> mListDataSource;

    public MyEntryListPresenter(MyEntryListContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {
        mListDataSource = new BaseListLiveDataSource<MyEntryRecordBean>(){
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "appMapFamilyActivityInfo";
            }

            @Override
            protected String getCacheKey() {
                // Returns null as the cache key.
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                Map<String,String> params = new HashMap<>(1);
                params.put("authId", UserRepository.getInstance().getAuthId());
                params.put("phone",UserRepository.getInstance().getUserPhone());
                return params;
            }
        };
        // Both callbacks return early when the activity is finishing; otherwise they stop the
        // load-more spinner, and running out of pages also turns load-more off.
        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                if(mView.isViewFinished()) return;
                mView.finishLoadMore();
                mView.setEnableLoadMore(false);
            }

            @Override
            public void onLoadError(String msg) {
                if(mView.isViewFinished()) return;
                mView.finishLoadMore();
                mView.toastMsg(msg);
            }
        });
        // The cast needs the view to be a LifecycleOwner; updates then arrive only while the
        // activity is in an active lifecycle state.
        mListDataSource.getListLiveData().observe((LifecycleOwner) mView, new Observer<MyEntryRecordBean>() {
            @Override
            public void onChanged(@Nullable MyEntryRecordBean myEntryRecordBean) {
                handleData(myEntryRecordBean);
            }
        });
    }

    @Override
    public void receiveEvent(Object event) {
        // Events of any other type are ignored.
        if(event instanceof RefreshEntryListEvent){
            loadListRefresh();
        }
    }

    @Override
    public void loadListRefresh() {
        mListDataSource.onPullToRefresh();
    }

    @Override
    public void loadListMore() {
        mListDataSource.onPullToLoadMore();
    }

    @Override
    public List<MyEntryRecordBean.ListBean> getEntryList() {
        return mRecordList;
    }

    private void handleData(MyEntryRecordBean bean) {
        // On the first page the old rows are dropped, and a null or empty first page shows the
        // empty view and returns before the total or the list is touched.
        if(mListDataSource.isFirstPage()){
            mRecordList.clear();
            if (bean.data == null || bean.data.size() == 0) {
                mView.setNoDataView();
                return;
            }
        }
        // The total text is rewritten on every page from that page's allMoney, and a missing or
        // empty value shows 0.00.
        if (TextUtils.isEmpty(bean.allMoney)) {
            mView.setPaySumTex("已付款总额：￥0.00");
        } else {
            String allMoney = bean.allMoney;
            // pad a single decimal digit to two, e.g. "12.5" -> "12.50"
            if (allMoney.contains(".") && allMoney.substring(allMoney.indexOf(".") + 1).length() == 1) {
                mView.setPaySumTex("已付款总额：￥" + allMoney.concat("0"));
            } else {
                mView.setPaySumTex("已付款总额：￥" + allMoney);
            }
        }
        // Later pages append to the existing rows, and setListData then makes the view redraw from
        // getEntryList.
        mRecordList.addAll(bean.data);
        mView.setListData();
    }

}
