/*
 * Loads a user's personal space: a header record from getPersonSpace, paged lists for the news,
 * circle, topic, forum and all tabs, and a follow call. Each tab has its own bean type. The list
 * calls share one shape: the viewed user, the viewer and a page number, with the topic and all
 * tabs adding the viewer's coordinates. Only attendUser uses the exempt path, and it sends no uid
 * or authId.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.activitys.person_space.bean.PersonSpaceBean;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.bean.PersonSpaceAllBean;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_circle_fragment.bean.PersonSpaceCircleBean;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_forum_fragment.bean.PersonSpaceForumBean;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_news_fragment.bean.PersonSpaceNewsBean;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_topic_fragment.bean.PersonSpaceTopicBean;
import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PersonSpaceApi {

    /**
     * Here uid is the viewer and touid the viewed user. gpslat and gpslng are primitive doubles,
     * so coordinates are always sent, even when the caller has none.
     */
    @POST("code/appMapPerspaceByUid")
    Call<PersonSpaceBean> getPersonSpace(@Query("uid") String uid,
                                         @Query("deviceid") String deviceid,
                                         @Query("touid") String touid,
                                         @Query("gpslat") double gpslat,
                                         @Query("gpslng") double gpslng);


    /**
     * The parameter named uid is sent as touid and the one named authId is sent as uid, so the
     * keys follow getPersonSpace rather than the Java names. pageNo is a String, not an int.
     */
    @POST("code/appMapPerspaceNews")
    Call<PersonSpaceNewsBean> getPersonSpaceNewsList(@Query("touid") String uid,
                                                     @Query("uid") String authId,
                                                     @Query("pageNo") String pageNo);

    @POST("code/appMapPerspaceDynamic")
    Call<PersonSpaceCircleBean> getPersonSpaceCircleList(@Query("touid") String uid,
                                                         @Query("uid") String authId,
                                                         @Query("pageNo") String pageNo);

    @POST("code/appMapPerspaceTopic")
    Call<PersonSpaceTopicBean> getPersonSpaceTopicList(@Query("touid") String uid,
                                                       @Query("uid") String authId,
                                                       @Query("pageNo") String pageNo,
                                                       @Query("gpslat") double gpslat,
                                                       @Query("gpslng") double gpslng);

    @POST("code/appMapPerspaceForumnews")
    Call<PersonSpaceForumBean> getPersonSpaceForumList(@Query("touid") String uid,
                                                       @Query("uid") String authId,
                                                       @Query("pageNo") String pageNo);


    /**
     * Uses the same key mapping as the other tab calls. This call and the topic call are the only
     * list calls that also send gpslat and gpslng.
     */
    @POST("code/appMapPerspaceAll")
    Call<PersonSpaceAllBean> getPersonSpaceAllList(@Query("touid") String uid,
                                                   @Query("uid") String authId,
                                                   @Query("pageNo") String pageNo,
                                                   @Query("gpslat") double gpslat,
                                                   @Query("gpslng") double gpslng);

    /**
     * 关注
     * @param touid
     * @param flg （0：关注，1：取消关注，2：首次关注）
     * @return
     */
    @POST("exempt/appMapUserFollowUser")
    Call<BaseResponseBean> attendUser(@Query("touid") String touid,
                                      @Query("flg") String flg);



}
