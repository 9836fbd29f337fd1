/*
 * Starts, cancels and resumes poster payments through one Retrofit service. Each method copies
 * fields from AddPosterOrSmsData, or from its own arguments, into a single API call and passes the
 * caller's callback to enqueue, so results arrive asynchronously. Every method except
 * toPayForPoster identifies the user by auth id; toPayForPoster uses getUid instead.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.PosterPayZhifubaoApi;
import com.brarerio.vgmap.bean.AliPayOrgInfoBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class PosterPaytoDataSource {

    private PosterPayZhifubaoApi service;

    public PosterPaytoDataSource(){
        service = RequestUtils.createService(PosterPayZhifubaoApi.class);
    }

    /**
     *支付宝支付
     * @param addPosterOrSmsData
     * @param callback
     */
    public void toPayForPoster(AddPosterOrSmsData addPosterOrSmsData, Callback<AliPayOrgInfoBean> callback){
        // The fixed "02" leads the arguments, and subject is passed twice before the order fields.
        service.payForPosterZhifubao("02",addPosterOrSmsData.subject,addPosterOrSmsData.subject,
                addPosterOrSmsData.rbiid,addPosterOrSmsData.orgid,addPosterOrSmsData.money,
                addPosterOrSmsData.paytype,addPosterOrSmsData.remarks,addPosterOrSmsData.picurl,
                addPosterOrSmsData.picsurl, UserRepository.getInstance().getUid())
                .enqueue(callback);
    }

    /**
     *支付宝支付
     * @param addPosterOrSmsData
     * @param callback
     */
    public void posterPays(AddPosterOrSmsData addPosterOrSmsData, Callback<AliPayOrgInfoBean> callback){
        // Unlike toPayForPoster, this sends the auth id first, takes paytype from the data, and
        // sends subject and body separately.
        service.PosterpayWithWeb(
                UserRepository.getInstance().getAuthId(),
                addPosterOrSmsData.paytype,addPosterOrSmsData.subject,addPosterOrSmsData.body,
                addPosterOrSmsData.rbiid,addPosterOrSmsData.orgid,addPosterOrSmsData.money,
                addPosterOrSmsData.remarks,addPosterOrSmsData.picurl,addPosterOrSmsData.picsurl)
                .enqueue(callback);
    }

    /**
     *取消订单
     * @param orderno
     * @param callback
     */
    public void canclePosterPay(String orderno,Callback<BaseResponseBean> callback){
        service.CanclePosterPay(UserRepository.getInstance().getAuthId(),orderno).enqueue(callback);
    }

    /**
     *继续支付
     * @param orderno --订单号
     * @param paytype --支付类型：01支付宝支付；00微信支付
     * @param payType --支付类型：00普通支付 01微信服务号支付,02微信APP支付,05支付宝WEB支付
     * @param callback
     */
    public void continueToPay(String orderno,String paytype,String payType, Callback<AliPayOrgInfoBean> callback){
        // Both pay-type arguments are forwarded in the order given, paytype before payType.
        service.ContinueToPay(UserRepository.getInstance().getAuthId(),orderno,paytype,payType).enqueue(callback);
    }
}
