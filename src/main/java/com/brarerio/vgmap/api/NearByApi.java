/*
 * Declares the Retrofit requests behind the nearby feed. Most are write actions on posts, comments
 * and topics: likes, comments, replies, pinning, deletion, publishing and following. One is a read
 * of unread comment and like counts. Each method only describes an HTTP request; a Retrofit
 * instance turns the interface into a client, and the returned Call sends nothing until execute or
 * enqueue runs it. Every call except getCommentAndPraiseCount returns the shared BaseResponseBean.
 * No state is shared between methods, and each request carries authId itself.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NewMessageCommentAndPraiseCountBean;
import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NearByApi {

    //点赞、取消点赞动态
    @POST("exempt/appMapSaOrReNearnynlike")
    Call<BaseResponseBean> praiseDynamic(@Query("authId") String authId,
                                         @Query("ndyid") String ndyid);

    //发布动态评论
    @POST("exempt/appMapSaveNdyncomment")
    Call<BaseResponseBean> publicDynamicComment(@Query("authId") String authId,
                                                @Query("touid") String touid,
                                                @Query("ndyid") String ndyid,
                                                @Query("comtype") String comtype,
                                                @Query("rbiid") String rbiid,
                                                @Query("content") String content,
                                                @Query("saflg") String saflg);

    //点赞、取消点赞动态评论
    @POST("exempt/appMapSaOrReneardyncomlike")
    Call<BaseResponseBean> praiseDynamicComment(@Query("authId") String authId,
                                                @Query("coid") String coid);

    //置顶动态
    @POST("exempt/appMapSetTopDynmic")
    Call<BaseResponseBean> toppingDynamic(@Query("authId") String authId,
                                          @Query("ndyid") String ndyid);

    //删除动态
    @POST("exempt/appMapDelNeardynimic")
    Call<BaseResponseBean> deleteDynamic(@Query("authId") String authId,
                                         @Query("ndyid") String ndyid);

    //删除话题
    @POST("exempt/appMapDelNeartopic")
    Call<BaseResponseBean> deleteTopic(@Query("authId") String authId,
                                       @Query("topicid") String topicid);

    //删除评论
    @POST("exempt/appMapDelNearCom")
    Call<BaseResponseBean> deleteComment(@Query("authId") String authId,
                                         @Query("coid") String coid);

    //发布动态
    @FormUrlEncoded
    @POST("exempt/appMapSaveNeardynamic")
    Call<BaseResponseBean> publishDynamic(@Field(value = "authId") String authId,
                                          @Field(value = "content") String content,
                                          @Field(value = "picurl") String picurl,
                                          @Field(value = "picsurl") String picsurl,
                                          @Field(value = "picdesc") String picdesc,
                                          @Field(value = "video") String video,
                                          @Field(value = "viddesc") String viddesc,
                                          @Field(value = "gps") String gps,
                                          @Field(value = "lname") String lname,
                                          @Field(value = "type") String type,
                                          @Field(value = "topicflg") String topicflg,
                                          @Field(value = "topicid") String topicid,
                                          @Field(value = "sizeurls") String sizeurls,
                                          @Field(value = "sizesurls") String sizesurls,
                                          @Field(value = "province") String province,
                                          @Field(value = "city") String city,
                                          @Field(value = "district") String district);


    //发布动态回复
    @POST("exempt/appMapReplyNdyncomment")
    Call<BaseResponseBean> publishDynamicReply(@Query("authId") String authId,
                                               @Query("ndyid") String ndyid,
                                               @Query("content") String content,
                                               @Query("tocoid") String tocoid,
                                               @Query("touid") String touid,
                                               @Query("saflg") String saflg,
                                               @Query("comtype") String comtype);

    //发布话题
    @POST("exempt/appMapSaveNeartopic")
    Call<BaseResponseBean> publishTopic(@Query("authId") String authId,
                                        @Query("content") String content,
                                        @Query("picurl") String picurl,
                                        @Query("picsurl") String picsurl,
                                        @Query("gps") String gps,
                                        @Query("lname") String lname,
                                        @Query("showtype") String showtype,
                                        @Query("province") String province,
                                        @Query("city") String city,
                                        @Query("district") String district);

    //关注话题
    @POST("exempt/appMapSaOrReTopicconcern")
    Call<BaseResponseBean> attentionTopic(@Query("authId") String authId,
                                          @Query("topicid") String topicid);

    //获取动态消息评论、点赞数量
    @POST("exempt/appMapNearAdviceCnt")
    Call<NewMessageCommentAndPraiseCountBean> getCommentAndPraiseCount(@Query("authId") String authId);
}
