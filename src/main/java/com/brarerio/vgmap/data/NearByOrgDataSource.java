/*
 * Loads pages of nearby organisations and lets the caller cancel the latest request. The district
 * code is read on each call. The saved GPS string is read once, when the instance is built, and
 * stays fixed for this object. Only the newest Call is kept, so cancelRequest stops that one and
 * no earlier page.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.NearByOrgApi;
import com.brarerio.vgmap.bean.NearbyListBean;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;

public class NearByOrgDataSource {
    private NearByOrgApi service= RequestUtils.createService(NearByOrgApi.class);
    private Call<NearbyListBean> call;
    private String nowGps =GpsManager.getInstance().getSaveGpsWithDefault();
    public void getNearByList(int page,String code, double lat, double lng, String bakId, Callback<NearbyListBean> callback){
        call=service.getNearbyList(page,lat,lng,bakId,LocationModelImpl.getInstance().getSecondCode(GpsManager.getInstance().getSaveDistrictWithDeault()),nowGps,code);
        call.enqueue(callback);
    }
    public void cancelRequest(){
        if (call!=null){
            call.cancel();
        }
    }
}
