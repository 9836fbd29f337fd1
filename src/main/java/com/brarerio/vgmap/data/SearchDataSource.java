/*
 * Searches organisations in a city, either as map markers inside a bounding box or as a paged
 * list. Both methods first write a living code into the caller's MapMarkerData based on login
 * state and identity. They then send it with the search fields and the auth id.
 */
package com.brarerio.vgmap.data;

import android.support.annotation.NonNull;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.api.SearchApi;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.UUIDUtil;

import retrofit2.Callback;

public class SearchDataSource {

    private SearchApi service;

    public SearchDataSource() {
        service = RequestUtils.createService(SearchApi.class);
    }

    public void getMarkers(@NonNull MapMarkerData data, Callback callback) {

        // A sales user gets "1" and an organisation user gets "0"; the org check runs second, so
        // it wins if both hold. A logged-in user with neither identity keeps whatever living the
        // data already had, and a logged-out user gets "2".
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
        service.getSearchMarkersInCity(data.living, data.flg, data.lng, data.lat, data.minLng, data.maxLng, data.minLat, data.maxLat, data.city, data.rbiotype, data.rbioname, "", UserRepository.getInstance().getAuthId()).enqueue(callback);
    }

    public void getSearchOrgList(@NonNull MapMarkerData data, double startGps_x, double startGps_y, int page, Callback callback) {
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
        // startGps_y is sent before startGps_x. The request also carries the saved GPS, device
        // UUID, phone model and saved address, with an empty string and "00" as fixed values.
        service.getSearchOrgListInCity(data.living,data.flg, startGps_y,startGps_x, data.city, null, data.rbiotype,
                data.rbioname, page,GpsManager.getInstance().getSaveGpsWithDefault(),
                UUIDUtil.getMyUUID(MyApplication.getContext()), CommonUtil.getPhoneModel(),
                GpsManager.getInstance().getSavaAddress(),"","00",
                UserRepository.getInstance().getAuthId()).enqueue(callback);
    }
}
