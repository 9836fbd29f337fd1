/*
 * Implements the search-result map presenter by calling SearchDataSource and MainMapDataSource and
 * publishing results through LiveData the view observes. The search request and the map-mode
 * organisation list each write to their own MutableLiveData, with success and failure both
 * arriving on that same stream. Before a search, the presenter sets the request's living flag from
 * the current user's login state and identity. Detail lookups bypass the stored streams and return
 * the data source's LiveData directly.
 */
package com.brarerio.vgmap.activitys.search.result;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.MapMarkerData;
import com.brarerio.vgmap.data.SearchDataSource;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.main.MainMapDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchResultMapPresenter implements SearchResultMapContract.Presenter{

    private SearchResultMapContract.View mView;
    private MainMapDataSource mainMapDataSource;
    private SearchDataSource dataSource;
    private MutableLiveData<MarkerListBean> markerListBeanLiveData = new MutableLiveData<>();
    private MutableLiveData<MarkerListBean> orgListLiveData = new MutableLiveData<>();

    /**
     * Constructing the presenter registers it with the view, so the view receives its presenter
     * without a separate setter call.
     */
    public SearchResultMapPresenter(SearchResultMapContract.View mView){
        this.mView = mView;
        this.mView.setPresenter(this);
        mainMapDataSource = new MainMapDataSource();
        dataSource = new SearchDataSource();
    }

    @Override
    public void start() {

    }

    @Override
    public MutableLiveData<MarkerListBean> getMarkerListBeanLiveData() {
        return markerListBeanLiveData;
    }

    @Override
    public MutableLiveData<MarkerListBean> getOrgListLiveData() {
        return orgListLiveData;
    }

    @Override
    public void getSearchMarkers(@NonNull MapMarkerData seachBean) {
        // A logged-out user gets "2". A logged-in user with the sale identity gets "1", and with
        // the org identity gets "0"; org wins if both are true because it is checked second. A
        // logged-in user with neither identity keeps whatever living value the caller set.
        if(UserRepository.getInstance().userIsLogin()){
            if(UserRepository.getInstance().isSaleIdenty())
                seachBean.living = "1";
            if(UserRepository.getInstance().isOrgIdenty())
                seachBean.living = "0";
        }else {
            seachBean.living = "2";
        }


        // The caller's MapMarkerData is modified in place before being sent, so the caller sees
        // the new living value afterwards.
        dataSource.getMarkers(seachBean, new Callback<MarkerListBean>() {
            @Override
            public void onResponse(@NonNull Call<MarkerListBean> call, @NonNull Response<MarkerListBean> response) {
                // The body is posted unchecked, and Retrofit yields null there for a non-success
                // HTTP status, so observers may receive null.
                markerListBeanLiveData.setValue(response.body());
            }

            @Override
            public void onFailure(@NonNull Call<MarkerListBean> call, @NonNull Throwable t) {
                // A failure is reported as a bean whose only set field is errmsg, so observers
                // tell errors apart by checking errmsg rather than by a separate channel.
                MarkerListBean markerListBean = new MarkerListBean();
                markerListBean.errmsg = "当前网络不可用或连接不到服务器";
                markerListBeanLiveData.setValue(markerListBean);
            }
        });

    }

    @Override
    public void getMarkersList(@NonNull MapMarkerData param, double latitude, double longitude, int page) {
        // This follows the same pattern as getSearchMarkers but writes to orgListLiveData and
        // applies no living flag. Each page's result replaces the previous value rather than being
        // appended here.
        dataSource.getSearchOrgList(param, latitude, longitude, page, new Callback<MarkerListBean>() {
            @Override
            public void onResponse(Call<MarkerListBean> call, Response<MarkerListBean> response) {
                orgListLiveData.setValue(response.body());
            }

            @Override
            public void onFailure(Call<MarkerListBean> call, Throwable t) {
                MarkerListBean markerListBean = new MarkerListBean();
                markerListBean.errmsg = "当前网络不可用或连接不到服务器";
                orgListLiveData.setValue(markerListBean);
            }
        });
    }

    @Override
    public LiveData<MarkerListBean> getOrgDetail(String key){
        // A new LiveData may come from each call, so the caller must observe the returned object
        // itself; nothing is stored in the presenter.
        return mainMapDataSource.getMarkersDetail(key);
    }
}
