/*
 * Provides a paged list as LiveData. Subclasses supply the URL, request parameters, cache key and
 * cache flag, and the resolved generic type argument drives Gson parsing of every response.
 * Pull-to-refresh resets to page one and cancels a pending call; load-more advances the page and
 * goes through loadData, which also reads the cache on the first page. Responses post successful
 * beans, report errors or end-of-list to an optional listener, and roll the page back on failure
 * so the next load-more retries it. Only one request is tracked, through mIsRefreshing and mCall.
 */
package com.brarerio.vgmap.data.base_list;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.os.Handler;
import android.support.annotation.MainThread;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.api.BaseListApi;
import com.brarerio.vgmap.base.BaseListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.ThreadUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 列表通用数据源，传入相应的ResultBean类进行解析保存并且加上缓存
 *
 */

public abstract class BaseListLiveDataSource<ResultType extends BaseListBean> implements IBaseListDataSource<ResultType> {

    /**
     * Page numbers start at one, and rollbackPage never goes below this.
     */
    public static final int FIRST_PAGE = 1;

    private MutableLiveData<ResultType> mListLiveData = new MutableLiveData<>();
    private int mCurrentPage = FIRST_PAGE;
    /**
     * mTotalPage and mPageSize are refreshed from the pager of each parsed response that has one.
     */
    private int mTotalPage;
    private int mPageSize;
    private ACache mAcache;
    private BaseListApi mApi;
    protected abstract String getCacheKey();                   //获取缓存key
    protected abstract Map<String,String> getRequestParams();  //获取请求参数
    protected abstract String getRequestUrl();                 //获取请求地址
    protected abstract boolean isCacheable();                  //是否进行缓存
    /**
     * Guards loadFromNet so only one request is in flight; it is cleared on failure and on any
     * response.
     */
    private boolean mIsRefreshing;                             //标识是否正在刷新
    /**
     * Last enqueued call, kept so that pull-to-refresh can cancel it.
     */
    private Call<ResponseBody> mCall;
    /**
     * Optional; every notify site checks it for null first.
     */
    private IListLoadStatusListener mLoadStatuslistener;





    public BaseListLiveDataSource() {
        mAcache = ACache.get(MyApplication.getContext());
        mApi = RequestUtils.createService(BaseListApi.class);
    }
    

    

    @Override
    public LiveData<ResultType> getListLiveData() {
        return mListLiveData;
    }

    @Override
    public void onPullToRefresh() {
        // The page is reset before cancelling so the new request asks for page one; clearing
        // mIsRefreshing is what lets loadFromNet send it instead of returning early.
        mCurrentPage = FIRST_PAGE;
        if(mIsRefreshing){
            if(mCall != null)
            mCall.cancel();
            mIsRefreshing = false;
        }
        loadFromNet();
    }

    @Override
    public void onPullToLoadMore() {
        // Ignored while a request is pending, so repeated scrolls cannot skip pages.
        if(!mIsRefreshing){
            mCurrentPage++;
            loadData();
        }
    }


    @Override
    public int getCurrentPage() {
        return mCurrentPage;
    }



    @Override
    public void setCurrentPage(int mCurrentPage) {
        this.mCurrentPage = mCurrentPage;
    }

    @Override
    public void setListLoadStatusListener(IListLoadStatusListener listener) {
        mLoadStatuslistener = listener;
    }

    @Override
    public boolean isFirstPage() {
        return mCurrentPage == FIRST_PAGE;
    }

    /**
     * Undoes a load-more increment after a failed page: if page 3 fails, it returns to 2, so the
     * next load-more asks for 3 again.
     */
    private void rollbackPage() {
        if(mCurrentPage > FIRST_PAGE)
            mCurrentPage--;
    }

    @Override
    @WorkerThread
    public void loadCacheData() {
        try {
            // This resolves ResultType correctly only when the concrete class extends this one
            // directly with a concrete type argument.
            Type type = this.getClass().getGenericSuperclass();
            ParameterizedType p = (ParameterizedType) type;
            Type[] tArgs = p.getActualTypeArguments();
            ResultType bean = new Gson().fromJson(mAcache.getAsString(getCacheKey()), tArgs[0]);
            if (bean != null) {
                // postValue is used because this runs on a worker thread; a missing cache entry
                // parses to null and posts nothing.
                mListLiveData.postValue(bean);
            }
        } catch (Exception e) {
            // Any parse or type failure is ignored, leaving the list unchanged.
            return;
        }
    }

    @Override
    public void saveDataToCache(String jsonData) {
        mAcache.put(getCacheKey(),jsonData);
    }

    @Override
    public boolean isHasCache() {
        // True only with a non-null key and a non-empty cached string.
        return getCacheKey() != null && !TextUtils.isEmpty(mAcache.getAsString(getCacheKey()));
    }

    @Override
    public void loadFromNet() {
        // A call made while a request is pending is dropped.
        if(!mIsRefreshing){
            mIsRefreshing = true;
            Map<String,String> requestParams = getRequestParams();
            // This writes into the map from getRequestParams, so subclasses must return a mutable
            // map; pageNo, and authId when logged in, are added on every request.
            requestParams.put("pageNo",String.valueOf(mCurrentPage));
            if(!TextUtils.isEmpty(UserRepository.getInstance().getAuthId()))
                requestParams.put("authId",UserRepository.getInstance().getAuthId());
            mCall = mApi.getListData(getRequestUrl(),requestParams);
            mCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call,  Response<ResponseBody> response) {
                    // A null body, such as from an HTTP error status, is reported as a load error.
                    ResponseBody body = response.body();

                    if (body != null) {
                        mIsRefreshing = false;
                        try{
                            String jsonData = body.string();
                            // The raw first-page JSON is cached before parsing, so it is stored
                            // even when the bean turns out unsuccessful.
                            if(isCacheable() && mCurrentPage == 1)
                                saveDataToCache(jsonData);
                                Type type = BaseListLiveDataSource.this.getClass().getGenericSuperclass();
                                ParameterizedType p = (ParameterizedType) type;
                                Type[] tArgs = p.getActualTypeArguments();
                            ResultType resultBean  = new Gson().fromJson(jsonData,tArgs[0]);
                            if(resultBean != null){
                                if(resultBean.isSucceed()){
                                    mListLiveData.postValue(resultBean);
                                }else if(mLoadStatuslistener != null
                                        && "输入页码超出范围".equals(resultBean.errmsg)){
                                    mLoadStatuslistener.onListNoMoreData();
                                }else if(mLoadStatuslistener != null) {
                                    mLoadStatuslistener.onLoadError(resultBean.errmsg);
                                }
                                // Any unsuccessful bean, including end-of-list, moves the page
                                // back.
                                if(!resultBean.isSucceed())
                                    rollbackPage();
                                if(resultBean.pager != null){
                                    mTotalPage = resultBean.getTotalPage();
                                    mPageSize = resultBean.getPageSize();
                                    if(resultBean.isListNoMoreData()){
                                        // The end-of-list notice is delayed 1200 ms on a Handler
                                        // bound to the looper of the thread running this callback.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if(mLoadStatuslistener != null)
                                                    mLoadStatuslistener.onListNoMoreData();
                                            }
                                        },1200);
                                    }
                                }
                            }
                        }catch (Exception e){
                            // This covers body reading, parsing and the type lookup; the page is
                            // not rolled back on this path.
                            if(mLoadStatuslistener != null)
                                mLoadStatuslistener.onLoadError("数据错误");
                            LogUtils.e("request result", "result get failed" + e.getMessage());

                        }

                    } else {
                        mIsRefreshing = false;
                        rollbackPage();
                        if(mLoadStatuslistener != null)
                            mLoadStatuslistener.onLoadError("数据错误");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call,  Throwable t) {
                    mIsRefreshing = false;
                    // A cancelled call was superseded by a refresh, so neither the page nor the
                    // listener is touched.
                    if(!call.isCanceled())
                        rollbackPage();
                    if(mLoadStatuslistener != null && !call.isCanceled())
                        mLoadStatuslistener.onLoadError("当前网络不可用或连接不到服务器");
                    LogUtils.e("请求列表报错", t.getMessage());
                }
            });
        }
    }
    
    /**
     * 首页时加载缓存数据，并请求网络数据
     */
    @MainThread
    private void loadData() {
        // The cache read runs on a worker thread while the network request starts immediately;
        // both post to the same LiveData with no ordering between them.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                if (isCacheable() && mCurrentPage == FIRST_PAGE) {
                    loadCacheData();
                }
            }
        });
        loadFromNet();
    }
}
