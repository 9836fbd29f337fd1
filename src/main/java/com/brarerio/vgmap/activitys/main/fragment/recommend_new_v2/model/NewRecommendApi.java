/*
 * Declares three Retrofit endpoints for the recommend screen. The topic list is queried by device
 * id and district. The release-button tips status is read and updated with no parameters.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.model;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.bean.ReleaseTipsBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.bean.SubjectsAndLabelsBean;
import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NewRecommendApi {

    /**
     * Both values go in the URL query; the model fills them in, so callers never pass them.
     */
    @POST("code/appMapSpecialTopicList")
    Call<SubjectsAndLabelsBean> getSubjectsAndLabels(@Query("deviceid") String deviceId,
                                                     @Query("district") String district);

    @POST("exempt/appMapFindUserDyFrame")
    Call<ReleaseTipsBean> getReleaseButtonTipsStatus();

    @POST("exempt/appMapUpdateUserDyFrame")
    Call<BaseResponseBean> updateReleaseTipsStatus();
}
