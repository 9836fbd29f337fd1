/*
 * Requests a user's dynamic images and videos through a Retrofit service created once in the
 * constructor.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.datasource;

import com.brarerio.vgmap.api.GetUserDynamicImgAndVideoApi;
import com.brarerio.vgmap.bean.DynamicImageVideoBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 获取动态头像和视频接口
 */

public class DynamicImgVideoDataSource {

    private GetUserDynamicImgAndVideoApi service;

    public DynamicImgVideoDataSource(){
        service = RequestUtils.createService(GetUserDynamicImgAndVideoApi.class);
    }

    /**
     * Sends the signed-in user's auth id together with urid and enqueues the call, so the result
     * arrives asynchronously through callback rather than being returned.
     */
    public void getUserDynamicImageVideo(String urid, Callback<DynamicImageVideoBean> callback){
        Call<DynamicImageVideoBean> call = service.getUserDynamic(UserRepository
                .getInstance().getAuthId(),urid);
        call.enqueue(callback);
    }
}
