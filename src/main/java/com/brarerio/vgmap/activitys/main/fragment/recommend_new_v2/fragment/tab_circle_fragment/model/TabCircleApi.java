/*
 * Declares three Retrofit POST endpoints: a paged feed keyed by authId, a notice count with no
 * parameters, and a paged notice list selected by flg. Every parameter travels as a query string,
 * so callers must pass page numbers already converted to text.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.model;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleNoticeBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TabCircleApi {

    //首页关注列表
    @POST("exempt/appMapFirstCircle")
    Call<TabCircleBean> getTabCircleList(
            @Query("authId") String authId,
            @Query("pageNo") String pageNo
    );

    //首页列表顶部消息数量接口
    @POST("exempt/appMapfindFirstNotice")
    Call<TabCircleNoticeBean> getCircleListNotice();

    //首页消息列表Fragment数据接口
    @POST("exempt/appMapfindFirstNoticeList")
    Call<TabCircleNoticeBean> getCircleNoticeCommentAndLikeList(
            @Query("flg") String flg,
            @Query("pageNo") String pageNo
    );

}
