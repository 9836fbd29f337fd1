/*
 * One call lists the user's organizations against a target toorgid. The other submits a guarantee
 * from a set of organizations to that target, together with a message.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.MyOrgCanCreditInsurBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The Java parameter ouids is sent under the key orgids, and how several ids are combined into
 * that one String is left to the caller.
 */
public interface OrgMutuaCreditEnsureApi {


    /**
     * 获取用户名下的机构列表
     *
     * @param authId
     * @param toorgid
     * @return
     */
    @POST("exempt/appMapShowMyOrgCanCreditInsurance")
    Call<MyOrgCanCreditInsurBean> myorgCanCreditInsur(@Query("authId") String authId,
                                                      @Query("toorgid") String toorgid);

    /**
     * 机构互信担保
     *
     * @param authId
     * @param toorgid
     * @param ouids
     * @return
     */
    @POST("exempt/appMapAddCreditInsuranceByOrgids")
    Call<BaseResponseBean> orgmutualcreditensure(@Query("authId") String authId,
                                                 @Query("toorgid") String toorgid,
                                                 @Query("orgids") String ouids,
                                                 @Query("msg") String msg);
}
