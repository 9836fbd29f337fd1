/*
 * Drives the area search result screen through a paged list source that posts to a fixed endpoint
 * and publishes results as LiveData for the view. start first shows the filter history, read from
 * ACache or filled with defaults, and then creates the list source and requests the first page.
 * getRequestParams on that source calls getParams, which reads the view's keyword and location and
 * the current mFilterOtype, so changing the filter and then refreshing queries the new category.
 * Picking a filter moves it to the front of a history capped at ten entries, saves it as JSON
 * under "record", and redraws the history views.
 */
package com.brarerio.vgmap.activitys.search.search_area;

import android.arch.lifecycle.LiveData;
import android.support.annotation.MainThread;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.bean.NearbyListBean;
import com.brarerio.vgmap.data.base_list.BaseListLiveDataSource;
import com.brarerio.vgmap.data.base_list.IListLoadStatusListener;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.UUIDUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchAreaResultPresenter implements SearchAreaResultContract.Presenter {

    private SearchAreaResultContract.View mView;
    private ACache mCache;
    private BaseListLiveDataSource<NearbyListBean> mListDataSource;
    /**
     * Filter history in display order, shared between onUserFilterOtype and the runnable in
     * loadRecordCache.
     */
    private List<String> recordList = new ArrayList<>();
    /**
     * An empty value means no category filter; otherwise it holds the category id that getParams
     * sends as rbiotype.
     */
    private String mFilterOtype = "";

    public SearchAreaResultPresenter(SearchAreaResultContract.View view){
        mView = view;
        // The presenter registers itself with the view here, inside the constructor.
        mView.setPresenter(this);
        mCache = ACache.get(MyApplication.getContext());
    }

    @Override
    public void start() {
        loadRecordCache();
        initData();
    }

    @MainThread
    private void loadRecordCache(){

        // The cache read and every view call in this method run inside the runnable handed to
        // ThreadUtils.exec.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                // The cache is read only while the in-memory list is empty, so later calls, such
                // as the one after a filter pick, only redraw the current list.
                if(recordList.size() == 0){
                    Gson gson = new Gson();
                    // Gson returns null for a missing (null) cache string, which falls through to
                    // the built-in defaults below.
                    List<String> list = gson.fromJson(mCache.getAsString("record"), new TypeToken<List<String>>(){}.getType());
                    if(list != null && list.size() > 0){
                        recordList.addAll(list);
                    }else{
                        // Six built-in category labels are used when no saved history exists or
                        // the saved list is empty.
                        recordList.add("升学辅导");
                        recordList.add("课外辅导");
                        recordList.add("公立学校");
                        recordList.add("英语");
                        recordList.add("出国");
                        recordList.add("其他语言");
                    }
                }

                // The views are cleared first and then re-added, so they follow the list order;
                // empty entries get no view.
                mView.removeAllRecord();
                for(int i=0; i < recordList.size(); i++){
                    String content = recordList.get(i);
                    if(!TextUtils.isEmpty(content)){
                        mView.addRecordView(content);
                    }
                }

            }
        });
    }

    private void initData(){
        // This list source never caches, uses the same endpoint on every request, and gets its
        // parameters from getParams on this presenter.
        mListDataSource = new BaseListLiveDataSource<NearbyListBean>() {
            @Override
            protected boolean isCacheable() {
                return false;
            }

            @Override
            protected String getRequestUrl() {
                return "code/appMapgetOrgMarkerForNewAndAppMapByCity";
            }

            @Override
            protected String getCacheKey() {
                return null;
            }

            @Override
            protected Map<String, String> getRequestParams() {
                return SearchAreaResultPresenter.this.getParams();
            }
        };
        mListDataSource.setListLoadStatusListener(new IListLoadStatusListener() {
            @Override
            public void onListNoMoreData() {
                // Each listener callback skips the view once it reports itself finished.
                if(!mView.isViewFinsih())
                    mView.noMoreData();
            }

            @Override
            public void onLoadError(String msg) {
                if(!mView.isViewFinsih())
                    mView.toastMsg(msg);
            }
        });
        // Loading the first page starts immediately, and its results reach observers of
        // getListLiveData.
        mListDataSource.onPullToRefresh();
    }

    @Override
    public void onListLoadMore() {
        mListDataSource.onPullToLoadMore();
    }

    @Override
    public void onUserFilterOtype(String taname){

        // An empty choice clears the filter, resets the label text and reloads without rbiotype or
        // taname.
        if(TextUtils.isEmpty(taname)){
            mFilterOtype = "";
            mView.setFilterView("筛选");

            mListDataSource.onPullToRefresh();
        }else{
            // Worked example: with history [a, b, c], picking c gives [c, a, b]; with ten entries,
            // picking a new d gives eleven, and the cut below keeps d plus the first nine.
            mFilterOtype = CategoryUtil.getCategoryId(taname);
            if(recordList.contains(taname)){
                recordList.remove(taname);
            }
            recordList.add(0,taname);
            if(recordList.size() > 10)
                recordList = recordList.subList(0, 10);
            mCache.put("record", new Gson().toJson(recordList));
            // The list is saved before the redraw; loadRecordCache skips the cache read because
            // the list is not empty.
            loadRecordCache();

            mListDataSource.onPullToRefresh();

            // The label shows the name the user picked, while the request uses the id mapped from
            // it.
            mView.setFilterView(taname);

        }


    }

    @Override
    public LiveData<NearbyListBean> getLiveData() {
        // This works only after start has run initData; before that mListDataSource is null.
        return mListDataSource.getListLiveData();
    }

    private Map<String,String> getParams(){
        Map<String, String> params = new HashMap<>();
        params.put("bctype",  "00");
        params.put("source", "00");
        params.put("lng", String.valueOf(mView.getLng()));
        params.put("lat",String.valueOf(mView.getLat()));
        params.put("city",  LocationModelImpl.getInstance().getSecondCode(mView.getDistrict()));
        params.put("rbioname", mView.getKeyword());
        // taname is mapped back from the stored id, not copied from the user's text.
        if(!TextUtils.isEmpty(mFilterOtype)){
            params.put("rbiotype", mFilterOtype);
            params.put("taname", CategoryUtil.getCategoryName(mFilterOtype));
        }
        params.put("nowgps", GpsManager.getInstance().getSaveGpsWithDefault());
        params.put("deviceid", UUIDUtil.getMyUUID(MyApplication.getContext()));
        params.put("devicename", CommonUtil.getPhoneModel());
        params.put("address", GpsManager.getInstance().getSavaAddress());

        // authId is sent only for a logged-in user.
        if(UserRepository.getInstance().userIsLogin())
            params.put("authId", UserRepository.getInstance().getAuthId());
        // living is "2" for a logged-out user. A logged-in user gets "1" for sale identity and "0"
        // for org identity, and "0" wins if both hold because it is written last. If neither
        // holds, the key is left out.
        if(UserRepository.getInstance().userIsLogin()){
            if(UserRepository.getInstance().isSaleIdenty()){
                params.put("living", "1");
            }
            if(UserRepository.getInstance().isOrgIdenty()){
                params.put("living", "0");
            }
        }else{
            params.put("living", "2");
        }
        return params;
    }
}
