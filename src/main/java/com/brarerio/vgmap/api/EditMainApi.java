/*
 * Posts authId and rbiid to fetch an organisation's editable homepage data, decoded into
 * MainEditedBean.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.MainEditedBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EditMainApi {

    @POST("exempt/appMapHomepageEdit")
    Call<MainEditedBean> getMainEditedBean(@Query("authId") String uid, @Query("rbiid") String rbiid);
}
