/*
 * Wraps the SMS payment endpoints of one Retrofit service: creating an order from an
 * AddPosterOrSmsData in two variants, cancelling an order, and resuming payment of an existing
 * order. Each call is enqueued asynchronously, and the parsed response goes to the caller's
 * Callback.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.SmsPayApi;
import com.brarerio.vgmap.bean.AliPayOrgInfoBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

/**
 * 短信支付
 */

public class SmsPayDataSource {

    private SmsPayApi service = RequestUtils
            .createService(SmsPayApi.class);


    /**
     * Identifies the user by uid rather than auth id, sends a fixed "03" as the first argument,
     * and includes the caller's orderNo.
     */
    public void payForSms(AddPosterOrSmsData data,Callback<AliPayOrgInfoBean> callback){
        service.payForSms("03",
                data.orderNo,
                data.subject,
                data.body,
                UserRepository.getInstance().getUid(),
                data.setmeal,
                data.count,
                data.money,
                data.price,
                data.orgid)
                .enqueue(callback);
    }



    /**
     * Unlike payForSms, this identifies the user by auth id, sends no order number, and passes the
     * payment type taken from data.
     */
    public void payForSmsWithWeb(AddPosterOrSmsData data, Callback<AliPayOrgInfoBean> callback){
        service.payForSmsWithWeb(UserRepository.getInstance().getAuthId(),
                data.subject,
                data.body,
                data.paytype,
                data.setmeal,
                data.count,
                data.money,
                data.price,
                data.orgid)
                .enqueue(callback);
    }



    public void cancleForSms(String orderNo,Callback<BaseResponseBean> callback){
        service.cancleForSms(UserRepository.getInstance().getAuthId(),orderNo).enqueue(callback);
    }


    /**
     * Resumes an existing order by number; paytype and country are passed through unchanged.
     */
    public  void continueForSmsPay(String orderNo, String paytype, String country,
                                   Callback<AliPayOrgInfoBean> callback){
        service.continueForSmsPay(UserRepository.getInstance().getAuthId(),orderNo,paytype,country)
                .enqueue(callback);
    }
}
