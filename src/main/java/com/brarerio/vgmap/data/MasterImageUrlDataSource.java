/*
 * Requests the image urls for an rbiid and a type, adds the current auth id, and returns the
 * result through the caller's callback.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.MasterImageUrlApi;
import com.brarerio.vgmap.bean.StartPicWlpicurBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class MasterImageUrlDataSource {
    private MasterImageUrlApi service= RequestUtils.createService(MasterImageUrlApi.class);
    public void getMasterImgUrl(String rbiid, String type, Callback<StartPicWlpicurBean> callback){
        service.getMasterImgUrl(rbiid, UserRepository.getInstance().getAuthId(),type).enqueue(callback);
    }
}
