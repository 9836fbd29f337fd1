/*
 * Sends the map screen's Retrofit requests: markers within min/max bounds, the user's orgs, one
 * org's detail and nearby orgs. Each request adds the auth id from UserRepository and a saved
 * location from GpsManager. Each is enqueued asynchronously, and its result goes to the caller's
 * callback. Only the marker call is kept, so it is the only one cancelRequestMarkers can stop.
 */
package com.brarerio.vgmap.data.main;

import android.support.annotation.NonNull;

import com.brarerio.vgmap.api.GetMyOrgListApi;
import com.brarerio.vgmap.api.MainMapApi;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.NearbyListBean;
import com.brarerio.vgmap.data.MapMarkerData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;

public class MapDataSource {

    private GetMyOrgListApi mGetMyOrgApi;
    private MainMapApi mMapApi;
    private Call<MarkerListBean> markerCall;

    public MapDataSource() {
        mGetMyOrgApi = RequestUtils.createService(GetMyOrgListApi.class);
        mMapApi = RequestUtils.createService(MainMapApi.class);
    }

    public void getMarkers(@NonNull MapMarkerData data, Callback<MarkerListBean> callback){

        // Writes a living code into the caller's data: logged-out is "2", sale identity is "1" and
        // org identity is "0". If both identities are true, the org check runs last and "0" wins.
        // A logged-in user with neither identity keeps whatever value was passed in.
        if(UserRepository.getInstance().userIsLogin()){
            if(UserRepository.getInstance().isSaleIdenty()){
                data.living = "1";
            }
            if(UserRepository.getInstance().isOrgIdenty()){
                data.living = "0";
            }
        }else {
            data.living = "2";
        }

        // Replaces the stored call without cancelling the earlier one, so only the newest marker
        // request can be cancelled.
        markerCall = mMapApi.getMarkers(
                data.city,
                data.living,
                data.flg,
                data.lng,
                data.lat,
                data.minLng,
                data.maxLng,
                data.minLat,
                data.maxLat,
                data.rbiotype,
                data.rbioname,
                UserRepository.getInstance().getAuthId(),
                GpsManager.getInstance().getSaveGpsWithDefault(),
                data.cate);
        markerCall.enqueue(callback);

    }

    public void cancelRequestMarkers(){
        // Null until getMarkers has run once.
        if(markerCall != null){
            markerCall.cancel();
        }
    }


    public void getMyOrgs(Callback<MarkerListBean> callback){
        mGetMyOrgApi.getMyOrgs(
                UserRepository.getInstance().getAuthId(),
                GpsManager.getInstance().getSaveGps()
        ).enqueue(callback);
    }

    /**
     * 用于获取单个机构的信息
     */
    public void getSingleOrgInfo(int orgId,Callback<MarkerListBean> callback){
        mMapApi.getMarkerOrgDetail(String.valueOf(orgId),
                UserRepository.getInstance().getAuthId(),
                GpsManager.getInstance().getSaveGpsWithDefault())
                .enqueue(callback);
    }

    public void requestNearThreeOrg(double lat ,double lng,Callback<NearbyListBean> callback){
        mMapApi.getSomeNearbyOrg(lat, lng, GpsManager.getInstance().getSaveCity(),
                GpsManager.getInstance().getSaveGpsWithDefault())
                .enqueue(callback);
    }


}
