/*
 * Adds, deletes and updates company history entries: the add and update calls post form bodies,
 * while the delete call sends its two values in the query string of an empty-bodied POST.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AddCompanyDevelopHisApi {
    @FormUrlEncoded
    @POST("exempt/appMapAddCorpHistory")
    Call<BaseResponseBean> addCompanyDevelopHis(@Field("authId") String authId, @Field("rbiid")  int rbiid, @Field("ym") String data, @Field("content") String content);

    @POST("exempt/appMapDeleteCorphistory")
    Call<BaseResponseBean> deleteCompantDevelopHis(@Query("authId") String authId, @Query("hisid") String data);

    /**
     * Sends the same form as the add call plus hisid, which selects the entry to change; rbiid is
     * an int, so it is always sent, while null Strings are dropped from the form.
     */
    @FormUrlEncoded
    @POST("exempt/appMapUpdateCorpHistory")
    Call<BaseResponseBean> editCompanyDevelopHis(@Field("authId") String authId, @Field("rbiid")  int rbiid, @Field("ym") String data, @Field("content") String content, @Field("hisid") String hisid);

}
