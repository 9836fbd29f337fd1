/*
 * Gets a ConcrenumBean by GET, sending power, authId and vsta as query values.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.ConcrenumBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ConcrenumApi {
    /**
     * Two-digit String codes; power and vsta are plain Strings, so the types do not force callers
     * to use these values.
     */
    String USER_IS_ORG_MANAGER="00";
    String USER_IS_OTHER="01";
    @GET("exempt/appMapGetConcrenum")
    Call<ConcrenumBean> getConcreNum(@Query("power") String power, @Query("authId") String userId,@Query("vsta") String vsta);
}
