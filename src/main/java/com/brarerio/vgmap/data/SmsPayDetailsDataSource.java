/*
 * Fetches the SMS payment details of one order by number, sending the current user's auth id, and
 * delivers the parsed SmsPayDetailsBean to the callback asynchronously.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.SmsPayDetailsApi;
import com.brarerio.vgmap.bean.SmsPayDetailsBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class SmsPayDetailsDataSource {
    private SmsPayDetailsApi mApi = RequestUtils.createService(SmsPayDetailsApi.class);
    
    public void getSmsPayDetails(String orderNo,Callback<SmsPayDetailsBean> callback){
        mApi.getSmsPayDetails(UserRepository.getInstance().getAuthId(),orderNo).enqueue(callback);
    }
    
}
