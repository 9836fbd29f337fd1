/*
 * Retrofit declarations for a forum post. They cover reading its details with sorted, paged
 * comments, liking or unliking the post or a comment, commenting, deleting one's own comment, and
 * collecting or uncollecting the post.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The like and collect calls take a delflg string that chooses between adding and removing. The
 * two constants are two-character strings, so their leading zero survives. getPostDetailInfo sends
 * its phone argument as uid. Only discussOrCommnet uses a form body, so its comment text and
 * picjson travel outside the URL.
 */
public interface ForumsPostApi {
    /**给出常量的添加动作*/
    public static final String PRAISE = "00";

    /**给出常量解除动作*/
    public static final String CANCEL = "01";

    /*获得一个帖子的详情*/
    @POST("code/appMapForumsPostDetail")
    Call<ForumsPostDetailBean> getPostDetailInfo(@Query("uid") String phone, @Query("postId") String postId, @Query("type") String type, @Query("sortType") String sortType, @Query("pageNo") int pageNo);


     //给帖子点赞或者取消点赞
    @POST("exempt/appMapForumNewsLike")
    Call<BaseResponseBean> assistPostOrRemove(@Query("authId") String uid, @Query("postId") String postId, @Query("delflg") String delflg);


    //给评论点赞或者给取消点赞
    @POST("exempt/appMapForumNewsComLike")
    Call<BaseResponseBean> assistCommentOrRemove(@Query("authId") String uid, @Query("commentId") String postId, @Query("delflg") String delflg);


     //评论用户/发表评论
    @FormUrlEncoded
    @POST("exempt/appMapSaveForumsNewsComment")
    Call<BaseResponseBean> discussOrCommnet(@Field("authId") String uid, @Field("postId") String postId, @Field("commentId") String commentId, @Field("userUid") String userUid, @Field("content") String content, @Field("picjson") String picjson, @Field("type") String type);

     //删除自己评论
    @POST("exempt/appMapForumsDeleteComment")
    Call<BaseResponseBean> deleteCommentItem(@Query("authId") String uid, @Query("fncoid") String fncoid);

    //收藏和取消收藏
    @POST("exempt/appMapCollectForumNews")
    Call<BaseResponseBean> collectPostOrRemove(@Query("authId") String uid, @Query("postId") String postId, @Query("delflg") String delflg,@Query("nuid") String nuid);


}
