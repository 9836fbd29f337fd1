/*
 * Fetches map marker data through Retrofit services and publishes each reply into a LiveData field
 * kept for the instance's life. Each getter enqueues a request with the UserRepository auth id and
 * the saved GPS position, then returns its LiveData at once; the value arrives later. A transport
 * failure becomes a new bean carrying only an error message, while any HTTP reply posts its body,
 * which may be null. setValue is used because Retrofit on Android runs callbacks on the main
 * thread. Repeated calls reuse the same LiveData, so observers see each newer result.
 */
package com.brarerio.vgmap.domain.main;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.brarerio.vgmap.api.CheckMessageApi;
import com.brarerio.vgmap.api.GetMyOrgListApi;
import com.brarerio.vgmap.api.MainMapApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.NearbyListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainMapDataSource {

    /**
     * Written only by getMyOrgsSuper.
     */
    private MutableLiveData<MarkerListBean> markerListBeanLiveData = new MutableLiveData<>();
    private MutableLiveData<MarkerListBean> myOrgListLiveData = new MutableLiveData<>();
    /**
     * Written only by getMarkersDetail.
     */
    private MutableLiveData<MarkerListBean> markerOrgDetailLiveData = new MutableLiveData<>();
    private MutableLiveData<NearbyListBean> indexNearbyListBeanMutableLiveData = new MutableLiveData<>();

    private CheckMessageApi mCheckMesApi = RequestUtils.createService(CheckMessageApi.class);

    /**
     * Used for both the marker-detail request and the scan-picture report.
     */
    private MainMapApi service = RequestUtils.createService(MainMapApi.class);
    private GetMyOrgListApi myOrgListService = RequestUtils.createService(GetMyOrgListApi.class);

    public LiveData<MarkerListBean> getMyOrgs() {
        myOrgListService.getMyOrgs(UserRepository.getInstance().getAuthId(), GpsManager.getInstance().getSaveGpsWithDefault()).enqueue(new Callback<MarkerListBean>() {
            @Override
            public void onResponse(Call<MarkerListBean> call, Response<MarkerListBean> response) {
                // A non-2xx reply has a null body, and that null is posted, so observers must
                // handle null as well as an errmsg bean.
                myOrgListLiveData.setValue(response.body());
            }

            @Override
            public void onFailure(Call<MarkerListBean> call, Throwable t) {
                // Observers tell this failure apart from data only by the errmsg field.
                MarkerListBean markerListBean = new MarkerListBean();
                markerListBean.errmsg = "当前网络不可用或连接不到服务器";
                myOrgListLiveData.setValue(markerListBean);
            }
        });
        // Returned before the request finishes; the value set by an earlier call stays visible
        // until the new result replaces it.
        return myOrgListLiveData;
    }

    public LiveData<MarkerListBean> getMyOrgsSuper() {
        myOrgListService.getMyOrgsSuper(UserRepository.getInstance().getAuthId(), GpsManager.getInstance().getSaveGpsWithDefault()).enqueue(new Callback<MarkerListBean>() {
            @Override
            public void onResponse(Call<MarkerListBean> call, Response<MarkerListBean> response) {
                markerListBeanLiveData.setValue(response.body());
            }

            @Override
            public void onFailure(Call<MarkerListBean> call, Throwable t) {
                MarkerListBean markerListBean = new MarkerListBean();
                markerListBean.errmsg = "当前网络不可用或连接不到服务器";
                markerListBeanLiveData.setValue(markerListBean);
            }
        });
        return markerListBeanLiveData;
    }

    /**
     * The coordinate string is sent unchanged as the first request argument.
     */
    public LiveData<MarkerListBean> getMarkersDetail(String coordinate){
        service.getMarkerOrgDetail(coordinate,
                UserRepository.getInstance().getAuthId(),
                GpsManager.getInstance().getSaveGpsWithDefault())
                .enqueue(new Callback<MarkerListBean>() {
                    @Override
                    public void onResponse(Call<MarkerListBean> call, Response<MarkerListBean> response) {
                        markerOrgDetailLiveData.setValue(response.body());
                    }

                    @Override
                    public void onFailure(Call<MarkerListBean> call, Throwable t) {
                        MarkerListBean markerListBean = new MarkerListBean();
                        markerListBean.errmsg = "当前网络不可用或连接不到服务器";
                        markerOrgDetailLiveData.setValue(markerListBean);
                    }
                });
        return markerOrgDetailLiveData;
    }

    /** 上报用户扫卡启动图，结果忽略 */
    public void updateUserScanStartPic(){
        // Fire-and-forget: both callbacks are empty, so success and failure have no effect here.
        service.updateUserScanStartPic(UserRepository.getInstance().getAuthId()).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {

            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {

            }
        });
    }
}
