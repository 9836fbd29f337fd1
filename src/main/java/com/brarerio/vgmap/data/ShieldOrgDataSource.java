/*
 * Sends a shielding request for an organization id through a Retrofit service, identifying the
 * caller by the stored auth id when logged in or by the device UUID when not. Each call is
 * asynchronous, and the result goes to the caller's Callback.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.api.ShieldingMechanismApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.UUIDUtil;

import retrofit2.Callback;

public class ShieldOrgDataSource {


    public ShieldingMechanismApi service = RequestUtils.createService(ShieldingMechanismApi.class);


    /**
     * 登陆时请求
     * @param orgid
     * @param callback
     */
    public void loginUserShield(int orgid,Callback<BaseResponseBean> callback){
        service.LoginUserShielding(UserRepository.getInstance().getAuthId(),orgid).enqueue(callback);
    }

    /**
     * 未登录时请求
     * @param orgid
     * @param callback
     */
    public void noLoginUserShield(int orgid,Callback<BaseResponseBean> callback){
        // No auth id is available here, so the device UUID stands in as the caller's identity.
        service.NoLoginUserShielding(UUIDUtil.getMyUUID(MyApplication.getContext()),orgid).enqueue(callback);
    }

}
