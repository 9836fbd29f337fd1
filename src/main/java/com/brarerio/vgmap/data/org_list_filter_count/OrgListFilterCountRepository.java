/*
 * Requests an org list from NewConcrenOrgListApi using the auth id and location. A successful,
 * non-empty response becomes a display list, which is published and also cached as JSON. The
 * display list gets a header row at index 0, built from the response map by
 * NewConcernMarkerListBeanMapper, and its last row gets isNoNeedGrayLine set. requestOrgList keeps
 * every org and uses mLiveData with key ORG_LIST_FILTER_COUNT. requestOrgListNew keeps only orgs
 * whose identificationtype is "02" and uses mAddvLiveData with key ORG_LIST_ADDV_ORGLIST. The
 * repository is a lazy singleton that clear can reset.
 */
package com.brarerio.vgmap.data.org_list_filter_count;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.api.NewConcrenOrgListApi;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.mapper.NewConcernMarkerListBeanMapper;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.RequestUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用于从网络获取机构信息列表
 */
public class OrgListFilterCountRepository implements IOrgListFilterCountRepository{


    /**
     * ACache keys for the cached JSON of the full list and of the "02"-filtered list; code reading
     * the cache must use the same keys.
     */
    public static final String ORG_LIST_FILTER_COUNT = "org_list_filter_count";
    public static final String ORG_LIST_ADDV_ORGLIST = "org_list_addv";
    private static OrgListFilterCountRepository mInstance;

    /**
     * Plain MutableLiveData, so a newly attached observer receives the last published list.
     */
    private MutableLiveData<NewConcrenMarketListBeans> mLiveData;
    private MutableLiveData<NewConcrenMarketListBeans> mAddvLiveData;
    private NewConcrenOrgListApi mApi;
    private ACache aCache;

    private OrgListFilterCountRepository() {
        mLiveData = new MutableLiveData<>();
        mAddvLiveData = new MutableLiveData<>();
        mApi = RequestUtils.createService(NewConcrenOrgListApi.class);
        aCache = ACache.get(MyApplication.getContext());
    }

    public static OrgListFilterCountRepository getInstance() {
        if (mInstance == null) {
            synchronized (OrgListFilterCountRepository.class) {
                if (mInstance == null) {
                    mInstance = new OrgListFilterCountRepository();
                }
            }
        }
        return mInstance;
    }

    /**
     * Only the static reference is dropped, and the next getInstance builds new LiveData.
     * Observers of the old objects only see results from requests already in flight.
     */
    public void clear(){
        mInstance = null;
    }

    public LiveData<NewConcrenMarketListBeans> getLiveData(){
        return mLiveData;
    }

    /**
     * Returns the mutable type, unlike getLiveData, so callers can set values on it too.
     */
    public MutableLiveData<NewConcrenMarketListBeans> getmAddvLiveData(){
        return mAddvLiveData;
    }

    public void requestOrgList(){

        // Latitude and longitude are sent as strings, latitude first.
        mApi.getNewConcernMyOwnOrgList(UserRepository.getInstance().getAuthId(),
                String.valueOf(GpsManager.getInstance().getLatitudeWithDefault()),
                String.valueOf(GpsManager.getInstance().getLongitudeWithDefault()))
                .enqueue(new Callback<NewConcrenMarketListBeans>() {
                    @Override
                    public void onResponse(Call<NewConcrenMarketListBeans> call, Response<NewConcrenMarketListBeans> response) {
                                // Retrofit gives a null body for non-2xx responses, so those
                                // publish and cache nothing.
                                NewConcrenMarketListBeans newConcrenMarketListBeans =    response.body();
                                if(newConcrenMarketListBeans == null){
                                    return;
                                }
                                if(newConcrenMarketListBeans.isSucceed()){
                                    // A missing map or an empty list returns silently, leaving the
                                    // previous LiveData value and cache entry untouched.
                                    if(newConcrenMarketListBeans.map == null
                                            || newConcrenMarketListBeans.list == null
                                            || newConcrenMarketListBeans.list.size() == 0){
                                        return;
                                    }
                                    // The constructor argument is evaluated before add runs, so
                                    // the mapper gets the org count. With 5 orgs it receives 5,
                                    // and the list becomes 6 rows with the header at index 0.
                                    newConcrenMarketListBeans.list.add(0,new NewConcernMarkerListBeanMapper(newConcrenMarketListBeans.list.size()).transform(newConcrenMarketListBeans.map));
                                    // The check above guarantees at least one org, so index size-1
                                    // is always an org row, e.g. index 5 of 6.
                                    newConcrenMarketListBeans.list.get(newConcrenMarketListBeans.list.size()-1).isNoNeedGrayLine = true;
                                    mLiveData.setValue(newConcrenMarketListBeans);
                                    // The cached JSON includes the header row and the flag.
                                    aCache.put(ORG_LIST_FILTER_COUNT,new Gson().toJson(newConcrenMarketListBeans));
                                }else{
                                    LogUtils.e("请求关注新的机构列表失败",newConcrenMarketListBeans.errmsg);
                                }
                    }

                    // Network failures are ignored; nothing is published.
                    @Override
                    public void onFailure(Call<NewConcrenMarketListBeans> call, Throwable t) {

                    }
                });
    }

    public void requestOrgListNew(){

        mApi.getNewConcernMyOwnOrgList(UserRepository.getInstance().getAuthId(),
                String.valueOf(GpsManager.getInstance().getLatitudeWithDefault()),
                String.valueOf(GpsManager.getInstance().getLongitudeWithDefault()))
                .enqueue(new Callback<NewConcrenMarketListBeans>() {
                    @Override
                    public void onResponse(Call<NewConcrenMarketListBeans> call, Response<NewConcrenMarketListBeans> response) {
                                NewConcrenMarketListBeans newConcrenMarketListBeans =    response.body();
                                if(newConcrenMarketListBeans == null){
                                    return;
                                }
                                if(newConcrenMarketListBeans.isSucceed()){
                                    if(newConcrenMarketListBeans.map == null
                                            || newConcrenMarketListBeans.list == null
                                            || newConcrenMarketListBeans.list.size() == 0){
                                        return;
                                    }

                                    // 只保留 identificationtype 为 "02" 的机构
                                    List list = new ArrayList<>();
                                    for (int i=0; i< newConcrenMarketListBeans.list.size();i++){
                                        if(TextUtils.equals(newConcrenMarketListBeans.list.get(i).identificationtype,"02"))
                                        {
                                            list.add(newConcrenMarketListBeans.list.get(i));
                                        }
                                    }
                                    // Clears and refills the response's own list in place rather
                                    // than swapping in the filtered copy.
                                    newConcrenMarketListBeans.list.clear();
                                    newConcrenMarketListBeans.list .addAll(list);

                                    // If no org matches, the mapper receives 0 and the header is
                                    // the only row, so the next line flags the header itself. For
                                    // example, 3 orgs with none "02" become a one-row list.
                                    newConcrenMarketListBeans.list.add(0,new NewConcernMarkerListBeanMapper(newConcrenMarketListBeans.list.size()).transform(newConcrenMarketListBeans.map));
                                    newConcrenMarketListBeans.list.get(newConcrenMarketListBeans.list.size()-1).isNoNeedGrayLine = true;
                                    // Publishes to mAddvLiveData and caches under
                                    // ORG_LIST_ADDV_ORGLIST, keeping this result apart from
                                    // requestOrgList's.
                                    mAddvLiveData.setValue(newConcrenMarketListBeans);
                                    aCache.put(ORG_LIST_ADDV_ORGLIST,new Gson().toJson(newConcrenMarketListBeans));
                                }else{
                                    LogUtils.e("请求关注新的机构列表失败",newConcrenMarketListBeans.errmsg);
                                }
                    }

                    // Network failures are ignored here too.
                    @Override
                    public void onFailure(Call<NewConcrenMarketListBeans> call, Throwable t) {

                    }
                });
    }


}
