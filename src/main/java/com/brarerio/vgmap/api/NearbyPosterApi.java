/*
 * Two POST calls tied to an rbiid and fpid pair: one lists the nearby organizations for a poster,
 * and the other checks a user against the same pair.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.PosterHasUsedBean;
import com.brarerio.vgmap.bean.PosterNearbyOrgListBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NearbyPosterApi {

    /**
     * 获取海报对应的附近机构列表(新)
     *
     * @param rbiid
     * @param fpid
     * @return
     */
    @POST("code/appMapListFesorgs")
    Call<PosterNearbyOrgListBean> getPosterNearbyListOrg(@Query("rbiid") String rbiid,
                                                         @Query("fpid") String fpid);

    /**
     * Takes the same rbiid and fpid as getPosterNearbyListOrg plus uid, and parses the reply as
     * PosterHasUsedBean.
     */
    @POST("code/appMapcheckfesorg")
    Call<PosterHasUsedBean> checkIfTwoMonthHasOrSee(@Query("rbiid") String rbiid,
                                                    @Query("fpid") String fpid,
                                                    @Query("uid") String uid);
}
