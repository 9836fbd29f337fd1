/*
 * Loads the signed-in user's organization list for the home page as a MarkerListBean, with authId
 * as the only query parameter.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.MarkerListBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NormalMyOrgApi {
    /**
     * 获取首页机构信息列表数据(新)
     * @param authId
     * @return
     */
    @POST("exempt/appMapFindUsersOrgInfo")
    Call<MarkerListBean> getMyOrgList(@Query("authId") String authId);

}
