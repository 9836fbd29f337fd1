/*
 * Lists, deletes, reorders and adds company partner images. The list call needs only rbiid, each
 * change also sends authId, and all values travel in query strings.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.activitys.company.company_partners.bean.AddCompanyImageBean;
import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CompanyPartnersApi {

    @POST("code/appMapfindAllCorpcopartnerList")
    Call<AddCompanyImageBean> getCompanyPartnersList(@Query("rbiid") String rbiid);

    @POST("exempt/appMapDeleteCorpcopartner")
    Call<BaseResponseBean> deleteCompanyPartnersItem(@Query("authId") String authId, @Query("copid") String copid);

    /**
     * copids is a single String, so the caller passes the whole ordering as one value.
     */
    @POST("exempt/appMapUpdateCorpCopartnerSort")
    Call<BaseResponseBean> changeCompanyParentersSort(@Query("authId") String authId, @Query("rbiid") String rbiid, @Query("copids") String copids);

    @POST("exempt/appMapAddCorpCopartner")
    Call<BaseResponseBean> AddCompanyPartners(@Query("authId") String authId, @Query("rbiid") String rbiid, @Query("picurl") String picurl);

}
