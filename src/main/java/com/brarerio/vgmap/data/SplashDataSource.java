/*
 * Requests the start-page picture, building the request from the saved GPS and district values,
 * the device UUID and the phone model, so it carries no auth id. The result goes asynchronously to
 * the caller's callback.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.api.SplashApi;
import com.brarerio.vgmap.bean.SplashBean;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.UUIDUtil;

import retrofit2.Callback;

public class SplashDataSource {

    private SplashApi splashService = RequestUtils.createService(SplashApi.class);

    public void getStartPic(Callback<SplashBean> callback){
        // The saved district is sent twice: once raw, and once formatted by LocationModelImpl;
        // "02" is a fixed argument.
        splashService.getVistorStartPic(GpsManager.getInstance().getSaveGps(),
                GpsManager.getInstance().getSaveDistrict(),
                UUIDUtil.getMyUUID(MyApplication.getContext()),
                "02",
                CommonUtil.getPhoneModel(),
                LocationModelImpl.getInstance().getFormedString(GpsManager.getInstance().getSaveDistrict()))
                .enqueue(callback);
    }




}
