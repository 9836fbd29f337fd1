package com.brarerio.vgmap.api;

import com.brarerio.vgmap.activitys.special_topic.bean.ExperComDetailBean;
import com.brarerio.vgmap.activitys.special_topic.bean.SpecialTopicBean;
import com.brarerio.vgmap.activitys.special_topic.bean.TopicsListBean;
import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 描述：专题API
 */



public interface SpecialTopicApi {

    /**
     * --获取专题内容API
     * @param rbistid 专题编号
     * @param deviceid 设备编号
     * @param district 用户所在地区
     * @param nowdistrict 地图所在地区
     * @return obj
     */
    @POST("code/appMapSpecialTopicByRbistid")
    Call<SpecialTopicBean> getSpecialTopicData(@Query("rbistid")String rbistid,
                                               @Query("deviceid")String deviceid,
                                               @Query("district")String district,
                                               @Query("nowdistrict")String nowdistrict);

    /**
     * 获取专题列表
     * @return totlist
     */
    @POST("code/appMapSpecialTopicChoiceList")
    Call<TopicsListBean> getAllTopicsList();


    /**
     * 更变专题的背景图
     */
    @POST("code/appMapChangeSpecialTopicPicure")
    Call<BaseResponseBean>changeSpecTopicBg(@Query("rbistid")String rbistid,@Query("picurl")String picurl,
                                            @Query("picsurl")String picsurl);

    /**
     * 点赞/取消点赞
     * @param eid 经验id
     * @param delflg :1 点赞 2取消点赞
     * @return obj
     */
    @POST("exempt/appMapUpdateExperienceLike")
    Call<BaseResponseBean>addPrise(@Query("eid")String eid,
                                   @Query("delflg")String delflg);

    /**
     * --添加经验评论
     * @param eid 经验编号
     * @param tocoid 评论的父id，如果无可传-1
     * @param touid 回复的用户id，如果无可传-1
     * @param content 内容
     * @param type 1：浏览者 2：机构或者老师
     * @return obj
     */
    @POST("exempt/appMapSaveExperiencecomment")
    Call<BaseResponseBean>commentExperience(@Query("eid")String eid,
                                            @Query("tocoid")String tocoid,
                                            @Query("touid")String touid,
                                            @Query("content")String content,
                                            @Query("type")String type);

    /**
     * -经验评论详情
     * @param coid 经验评论编号
     * @return object
     */
    @POST("code/appMapExperienceCommentDetails")
    Call<ExperComDetailBean>getExperCommentDetail(@Query("coid")String coid);

    /**
     * --删除经验评论
     * @param coid 经验评论编号
     * @return obj
     */
    @POST("exempt/appMapDeleteExperiencecomment")
    Call<BaseResponseBean>deleteExperComment(@Query("coid")String coid);


    /**
     * 记录专题浏览次数
     * @param lidname 专题名
     * @param source :exper经验 spec专题 fans粉丝
     * @param district 地区
     * @param type:1：专题列表界面进入 3：点击轻音乐进入4：热点5：点击分享打开专题首页被动进入
     */
    @POST("/code/appMapAddReadSpecial")
    Call<BaseResponseBean>censusSpecRead(@Query("district")String district,
                                         @Query("lidname")String lidname,
                                         @Query("source")String source,
                                         @Query("type")String type);

    /**
     * 记录分享次数
     * @param lidname 专题名
     * @param source :exper经验 spec专题 fans粉丝
     * @param district 地区
     * @param type 1：点击分享里的微信好友分享  2：微信朋友圈3：QQ4：QQ空间:5: 新浪微博
     */
    @POST("/code/appMapAddShareSpecial")
    Call<BaseResponseBean>censusSpecShare(@Query("district")String district,
                                          @Query("lidname")String lidname,
                                          @Query("source")String source,
                                          @Query("type")String type);




}
