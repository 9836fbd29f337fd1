/*
 * Loads paged visitor records through the model, merges the pages into one list that the view
 * reads, and keeps the latest response for the header and the distribution screen.
 * operateCacheOrNot shows the cached first page on a worker thread and then calls
 * refreshRecordList, which restarts at page 1. loadMoreRecordList asks for the following page and
 * is skipped while isRefreshing is set. Every response goes through handleInfoData, which updates
 * the count and then posts list and view changes to the UI thread of the view's activity, so the
 * view must be a BaseLazyFragment. Only an unfiltered first page, with empty nid and orgid, is
 * written to the cache.
 */
package com.brarerio.vgmap.activitys.visitor_records.info_visitor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.visitor_records.base_fragment.BaseLazyFragment;
import com.brarerio.vgmap.activitys.visitor_records.model.VistorRecordModel;
import com.brarerio.vgmap.activitys.visitor_records.model.VistorRecordModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.InfoVisitorRecordBean;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 信息访客记录presenter
 *
 */

public class VisitorInfoRecordPresenter implements VisitorInfoRecordContract.Presenter{

    private VisitorInfoRecordContract.View mView;
    private VistorRecordModel model;
    /**
     * Page most recently requested or applied; handleInfoData overwrites it with the server's
     * currentPage.
     */
    private int pageNo = 1;
    /**
     * Same instance returned by getInfoVisitorList, so the adapter sees its changes after
     * notifyAdapterChange; changed only inside the UI-thread runnable.
     */
    private List<InfoVisitorRecordBean.ListBean> mInfoVisitorList = new ArrayList<>();
    private List<InfoVisitorRecordBean.NewsBean> mInfoNewsList = new ArrayList<>();
    /**
     * Set while any request is pending; loadMoreRecordList checks it so that two page requests are
     * not in flight at once.
     */
    private boolean isRefreshing = false;
    private ACache aCache;
    private int mVistorCount;
    /**
     * vissta codes for a new and an already seen visitor; saveCacheData turns the first into the
     * second.
     */
    public static final String NEW_VISITOR = "01";
    public static final String NOT_VISITOR = "00";
    /**
     * Latest response; read by the header via getInfoVisitorBean and by gotoVisistorDistribute,
     * which does nothing while it is still null.
     */
    private InfoVisitorRecordBean infoBean;

    public VisitorInfoRecordPresenter(VisitorInfoRecordContract.View view) {
        mView = view;
        // The view gets this presenter during construction, before any request is made.
        mView.setPresenter(this);
        model = new VistorRecordModelImpl();
        aCache = ACache.get(MyApplication.getContext());
    }

    @Override
    public void start() {

    }

    @Override
    public void refreshRecordList() {
        isRefreshing = true;
        // Page 1 makes handleInfoData clear the merged list instead of adding to it.
        pageNo = 1;
        model.getInfoVisitorRecordWithPageNo(pageNo, mView.getNid(), mView.getOrgid(),
                new BaseCallback<InfoVisitorRecordBean>() {
            @Override
            public void onSucceed(InfoVisitorRecordBean infoVisitorRecordBean) {
                if(mView.isViewFinished()){
                    return;
                }
                isRefreshing = false;
                // Only the unfiltered list is cached and supplies the news list; a record opened
                // for one nid or orgid leaves both alone.
                if(pageNo==1&&TextUtils.isEmpty(mView.getNid())&&TextUtils.isEmpty(mView.getOrgid())) {
                    saveCacheData(new Gson().toJson(infoVisitorRecordBean));
                    mInfoNewsList.clear();
                    if (infoVisitorRecordBean.news != null) {
                        mInfoNewsList.addAll(infoVisitorRecordBean.news);
                    }
                }
                // The header bean is only replaced here when no nid is set; handleInfoData
                // replaces it again on any non-empty page.
                if(pageNo==1&&TextUtils.isEmpty(mView.getNid())){
                    infoBean = infoVisitorRecordBean;
                }
                handleInfoData(infoVisitorRecordBean);
            }

            @Override
            public void onError(String msg) {
                if(mView.isViewFinished()){
                    return;
                }
                isRefreshing = false;
                mView.toastMsg(msg);
            }
        });
    }

    @Override
    public void loadMoreRecordList() {
        if(isRefreshing){
            return;
        }
        isRefreshing = true;
        // The page is advanced before the request and rolled back on error. handleInfoData
        // later resets it from pager.currentPage on success.
        pageNo++;
        model.getInfoVisitorRecordWithPageNo(pageNo, mView.getNid(), mView.getOrgid(),
                new BaseCallback<InfoVisitorRecordBean>() {
            @Override
            public void onSucceed(InfoVisitorRecordBean infoVisitorRecordBean) {
                if(mView.isViewFinished()){
                    return;
                }
                isRefreshing = false;
                handleInfoData(infoVisitorRecordBean);
            }

            @Override
            public void onError(String msg) {
                if(mView.isViewFinished()){
                    return;
                }
                isRefreshing = false;
                // A refresh sent meanwhile has already put the page back to 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                mView.toastMsg(msg);
            }
        });
    }

    /**
     * May be called from a worker thread (the cache path) or a callback, which is why every list
     * and view change is posted to the UI thread.
     */
    private void handleInfoData(final InfoVisitorRecordBean bean){
        // The total visitor count comes from pager.totalRows and is only tracked when no nid
        // filter is set; a missing pager counts as 0.
        if(TextUtils.isEmpty(mView.getNid())){
            if(bean == null || bean.pager == null){
                mVistorCount = 0;
            } else {
                mVistorCount = bean.pager.totalRows;
            }
        }
        ((BaseLazyFragment)mView).getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On page 1 the list is cleared first; an empty first page shows the no-data view
                // and returns before load-more is enabled.
                if (pageNo == 1) {
                    mInfoVisitorList.clear();
                    if(bean.list.size() == 0){
                        mView.setNoDataView();
                        mView.setInfoBaseView(bean);
                        return;
                    }
                }
                mView.resetRefresh();
                mView.setInfoBaseView(bean);
                mView.setEnableLoadMore(true);
                // Taking the page from the server keeps the local counter in step; for example,
                // with totalPages 3, loading page 3 makes the next check true and load-more is
                // closed.
                pageNo = bean.pager.currentPage;
                mInfoVisitorList.addAll(bean.list);
                if (pageNo == bean.pager.totalPages) {
                    mView.finishLoadMoreInTotal();
                }
                mView.notifyAdapterChange();
                mView.finishLoadMore();
                infoBean = bean;
            }
        });
    }

    @Override
    public void operateCacheOrNot() {
        // Reading and parsing the cache happens off the UI thread.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                String cacheData = aCache.getAsString("arg_info_visitor");
                if(!TextUtils.isEmpty(cacheData) ){
                    InfoVisitorRecordBean bean = new Gson().fromJson(cacheData, InfoVisitorRecordBean.class);
                    // The cached page is shown first with pageNo at 1; the refresh that follows
                    // clears it and shows the network data.
                    handleInfoData(bean);
                    refreshRecordList();
                } else {
                    refreshRecordList();
                }
            }
        });
    }

    @Override
    public void gotoVisistorDistribute() {
        // With news present, a non-empty visitor list opens the distribution screen and an empty
        // one shows "no visitors or visitor GPS unavailable"; without news, an empty list shows
        // the same message and a non-empty one says only visitors of the latest 20 news items
        // under the user's name can be shown.
        if(infoBean != null){
            if(infoBean.news != null && infoBean.news.size() != 0){
                if(infoBean.list.size() == 0){
                    mView.toastMsg("暂无访客或无法获取到访客GPS");
                }else {
                    mView.jumpToVisitorActivity();
                }
            }else {
                if(infoBean.list.size() == 0){
                    mView.toastMsg("暂无访客或无法获取到访客GPS");
                } else {
                    mView.toastMsg("仅能查看您名下最新20条资讯的访客分布");
                }
            }
        }
    }

    @Override
    public List<InfoVisitorRecordBean.ListBean> getInfoVisitorList() {
        return mInfoVisitorList;
    }

    @Override
    public InfoVisitorRecordBean getInfoVisitorBean() {
        return infoBean;
    }

    @Override
    public void clickItemGps(int position, InfoVisitorRecordBean.ListBean visitorBean) {
        // A row without GPS data shows "visitor location not obtained" instead of opening the
        // location screen.
        if(TextUtils.isEmpty(visitorBean.gps)){
            mView.toastMsg("未获取到访客位置");
        }else {
            mView.gotoVisitotGpsActivity(position, visitorBean);
        }
    }

    @Override
    public boolean isRefreshing() {
        return isRefreshing;
    }

    @Override
    public int getVistorCount() {
        return mVistorCount;
    }

    private void saveCacheData(final String cacheData){
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                // Parsing the JSON again gives a separate object, so marking visitors as seen
                // doesn't touch the bean the view shows.
                InfoVisitorRecordBean cache = new Gson().fromJson(cacheData,
                        InfoVisitorRecordBean.class);
                if(cache.list != null){
                    for (InfoVisitorRecordBean.ListBean bean : cache.list){
                        // Cached visitors are stored as seen, so a page shown again from the cache
                        // has no new markers.
                        if(TextUtils.equals(bean.vissta, NEW_VISITOR)){
                            bean.vissta = NOT_VISITOR;
                        }
                    }
                }
                // Same key that operateCacheOrNot reads.
                aCache.put("arg_info_visitor", new Gson().toJson(cache));
            }
        });
    }

}
