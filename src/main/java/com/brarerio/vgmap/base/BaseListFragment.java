/*
 * Base for paged list screens. initData3 builds the progress HUD, the BaseListModel view model,
 * the disk cache and the adapter. It then loads page 1, showing cached JSON first when shouldCache
 * allows, and observes the model's LiveData. Each reply updates pageNo, totalPage and loading, and
 * reaches the subclass through onDataReceived. Refresh and load-more share one in-flight request,
 * guarded by the loading flag. Subclasses supply the URL, parameters, adapter, JSON handling and
 * the reaction to reaching the last page.
 */
package com.brarerio.vgmap.base;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseListFragment extends BaseFragment {
    
    protected BaseListModel model;

    private KProgressHUD mHud;
    @BindView(R.id.srl)
    protected SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    protected RecyclerView recyclerView;
    protected SimpleRecyclerAdapter adapter;

    protected LiveData<BaseListDataSource.BaseListResp> liveData;
    protected Map<String,String> params;
    protected ACache cache;
    /**
     * 1-based page of the most recent request; rolled back when that request fails.
     */
    public int pageNo = 1;
    /**
     * -1 until a successful first page reports its pager's totalPages.
     */
    public int totalPage = -1;

    /**
     * True from requestData until the observer gets a reply; it blocks overlapping requests and
     * load-more.
     */
    protected boolean loading = false;

    protected BaseListModel createViewModel(){
        return ViewModelProviders.of(this).get(BaseListModel.class);
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);

        mHud = HUDUtils.createLight(getContext());

        model = createViewModel();

        cache = ACache.get(getContext());

        adapter = createAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        params = getRequestParams();

        setRefreshListeners();
        // The request is asynchronous, so observing right after still catches its reply. Cached
        // JSON, if any, is shown synchronously here because this runs on the main thread.
        loadData();
        observeData();
        // Pull-to-refresh is disabled, leaving only load-more; the refresh listener stays for
        // subclasses that re-enable it.
        refreshLayout.setEnableRefresh(false);
    }

    protected void setRefreshListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    /**
     子类可以获取RequestParams，也可以在请求数据之前，对RequestParams进行操作，比如修改pageNo
     */
    protected abstract Map<String,String> getRequestParams();
    protected abstract SimpleRecyclerAdapter createAdapter();
    protected abstract void onNoMoreData();
    protected abstract String getRequestUrl();
    protected abstract void onDataReceived(String json);
    protected abstract boolean shouldCache();

    private void loadData(){
        if(shouldCache()){
            loadCacheData();
        }
        refreshData();
    }

    /**
     * 刷新页面
     */
    public void refreshData() {
        // An in-flight request is cancelled and the flag cleared; otherwise requestData would
        // ignore this refresh.
        if (loading) {
            cancelRequest();
            loading = false;
        }
        pageNo = 1;
        // getRequestParams may return null; a fresh map then carries only pageNo.
        if(params == null){
            params = new HashMap<>();
        }
        params.put("pageNo", String.valueOf(pageNo));
        refreshLayout.resetNoMoreData();
        requestData();
    }

    private void loadCacheData() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isViewFinish()) return;
                String json = cache.getAsString(getCacheKey());
                if(!TextUtils.isEmpty(json)){
                    if(shouldCache()){
                        // The HUD shown over cached content is dismissed by the observer when the
                        // network reply arrives.
                        mHud.show();
                    }
                    onDataReceived(json);
                }
            }
        });
    }

    protected void loadMore() {
        if (!loading) {
            // With totalPage 3 and pageNo 3, the loader closes and onNoMoreData runs; with pageNo
            // 2, page 3 is requested. While totalPage is still -1, the pages keep advancing.
            if (pageNo == totalPage && refreshLayout != null) {
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
                onNoMoreData();
            } else {
                pageNo++;
                params.put("pageNo", String.valueOf(pageNo));
                requestData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Observers are tied to the fragment, not its view, so they are removed here. Otherwise
        // hasObservers in observeData would skip re-observing when the view is recreated.
        if (liveData != null) {
            liveData.removeObservers(this);
        }
        super.onDestroyView();
    }

    @CallSuper
    protected void observeData(){
        liveData = model.getLiveData();
        // The hasObservers check keeps a single observer even if observeData runs more than once.
        if(liveData != null && !liveData.hasObservers()){
            //noinspection unchecked
            liveData.observe(this, new Observer<BaseListDataSource.BaseListResp>() {
                @Override
                public void onChanged(@Nullable BaseListDataSource.BaseListResp resp) {
                    loading = false;
                    if(resp == null) {
                        refreshLayout.finishLoadmore();
                        refreshLayout.finishRefresh();
                    }else {
                        if(mHud != null){
                            mHud.dismiss();
                        }
                        if(resp.json == null){
                            // A failed request is undone: if loading page 3 fails, pageNo returns
                            // to 2, so the next load-more asks for page 3 again.
                            if(pageNo != 1){
                                pageNo--;
                            }
                            String errmsg = resp.errmsg;
                            ToastUtil.toastCenter(getContext(), errmsg);
                        }else {
                            String json = resp.json;
                            // The subclass gets the raw JSON before the success check, so it also
                            // sees replies the server marks as failed.
                            onDataReceived(json);
                            BaseListBean bean = new Gson().fromJson(json, BaseListBean.class);
                            if(bean != null) {
                                if (bean.isSucceed()) {
                                    // Only page 1 sets totalPage and is cached, so the cache holds
                                    // the first page.
                                    if (pageNo == 1) {
                                        if (bean.pager != null) {
                                            totalPage = bean.pager.totalPages;
                                        }
                                        if(shouldCache()){
                                            cacheData(json);
                                        }
                                    }
                                } else {
                                    if(pageNo != 1){
                                        pageNo--;
                                    }
                                    // The page-out-of-range message is not shown to the user;
                                    // other server errors are.
                                    if(!"输入页码超出范围".equals(bean.errmsg)){
                                        ToastUtil.toastCenter(getContext(), bean.errmsg);
                                    }
                                }
                            }
                        }
                        refreshLayout.finishLoadmore();
                        refreshLayout.finishRefresh();
                    }
                }
            });
        }
    }

    protected void cacheData(final String json) {
        // Written on a background thread via AsyncTask.execute, so disk I/O stays off the main
        // thread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                cache.put(getCacheKey(), json);
            }
        });
    }

    /**
     * Defaults to the request URL, so parameters are not part of the key; subclasses that need
     * separate entries per parameter set override this.
     */
    protected String getCacheKey(){
        return getRequestUrl();
    }

    /**
     * Does nothing while another request is running; the observer clears loading when the reply
     * comes.
     */
    protected void requestData() {
        if(!loading){
            loading = true;
            model.getListData(getRequestUrl(), params);
        }
    }

    /**
     * Cancels the model's current call. A cancelled call posts no reply, so callers clear loading
     * themselves, as refreshData does.
     */
    @CallSuper
    public void cancelRequest(){
        model.cancelRequest();
    }
}
