/*
 * Looks up the purchase details of one poster order through a Retrofit service created in the
 * constructor. It sends the current auth id with the order number and hands the response to the
 * caller's callback.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.PosterPayDetailsApi;
import com.brarerio.vgmap.bean.PosterPayDetailsBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class PosterPayDetailsDataSource {

    private PosterPayDetailsApi mApi;

    public PosterPayDetailsDataSource(){
        mApi = RequestUtils.createService(PosterPayDetailsApi.class);
    }


    /**
     *购买详情
     * @param referenceid --订单号
     * @param callback
     */
    public void getPosterPayDetails(String referenceid, Callback<PosterPayDetailsBean> callback){
        mApi.getPosterPayDetails(UserRepository.getInstance().getAuthId(),referenceid).enqueue(callback);
    }
}
