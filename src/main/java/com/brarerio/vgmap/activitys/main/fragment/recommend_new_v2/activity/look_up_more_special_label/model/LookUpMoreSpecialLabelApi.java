package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.look_up_more_special_label.model;

import com.brarerio.vgmap.activitys.special_topic.bean.TopicsListBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 首页  专题和标签  查看更多
 */
public interface LookUpMoreSpecialLabelApi {

    /**
     * 首页  查看更多   跳转过来后请求的接口
     *
     * @param authid authid
     * @return TopicsListBean
     */
    @POST("code/appMapSpecialTopicChoiceList")
    Call<TopicsListBean> getHomeLookUpMoreSpecialLabelList(@Query("authId") String authid);
}
