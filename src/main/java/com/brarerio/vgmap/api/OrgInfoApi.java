/*
 * Calls for reviewing and maintaining one organization record: reading it, approving it with
 * optional corrections, deleting it with a reason, rewriting all its editable fields, reading its
 * type and moving it to another owner. Reads, review and deletion put their values in the query
 * string. The full edit alone is form-encoded, so its long text, picture and video fields travel
 * in the request body. The edit and the ownership move both return EditOrgReponseBean, while
 * review and deletion return BaseResponseBean. getOrgType takes rbiid as an int; the other calls
 * take it as a String.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.EditOrgReponseBean;
import com.brarerio.vgmap.bean.OrgInfoBean;
import com.brarerio.vgmap.bean.OrgTypeBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrgInfoApi {
    /**
     * 获取机构信息
     *
     * @param rbiid  rbiid
     * @param authId authid
     * @return 返回结果
     */
    @POST("exempt/appMapSaleBackOrgMsg")
    Call<OrgInfoBean> getOrgInfo(@Query("rbiid") String rbiid,
                                 @Query("authId") String authId);


    /**
     * 审核机构信息
     *
     * @param repeatrbiid    如果审批通过，将当前机构团重复的机构rbiid传进来，如果不存在就传本身rbiid
     * @param rbiid          rbiid
     * @param rbibackmsg     审核信息（多参数）
     * @param rbiostatus     审核状态：默认为1（选填）
     * @param oname          机构名称（选填）
     * @param otype          机构区域类型（选填）
     * @param district       地区（选填）
     * @param address        地址（选填）
     * @param gps            经纬度（选填）
     * @param contphone      联系电话（选填）
     * @param authId         authId
     * @return 返回结果
     */
    @POST("exempt/AppSaleAuditRBI")
    Call<BaseResponseBean> confirmOrgInfo(@Query("repeatrbiid") String repeatrbiid,
                                          @Query("rbiid") String rbiid,
                                          @Query("rbibackmsg") String rbibackmsg,
                                          @Query("rbiostatus") String rbiostatus,
                                          @Query("oname") String oname,
                                          @Query("otype") String otype,
                                          @Query("district") String district,
                                          @Query("address") String address,
                                          @Query("gps") String gps,
                                          @Query("contphone") String contphone,
                                          @Query("authId") String authId);


    /**
     * @param rbiid  rbiid
     * @param delmsg 删除理由
     * @param authid authid
     * @return 返回结果
     */
    @POST("exempt/AppSaleDelRbiByRbiId")
    Call<BaseResponseBean> deleteOrgInfo(@Query("rbiid") String rbiid,
                                         @Query("delmsg") String delmsg,
                                         @Query("authId") String authid);


    /**
     * 修改机构信息
     *
     * @param rbiid               rbiid
     * @param identificationtype 是否是图标机构（1 1970年未被认领的未删除的机构 2 已被认领或其他状态未删除机构）
     * @param rbioname            机构名
     * @param rbiprovince         省
     * @param rbicity             市
     * @param rbidistrict         区县
     * @param rbiaddress          地址
     * @param rbiphone            电话
     * @param rbigps              机构gps
     * @param rbitag              机构标签
     * @param rbiintroduction     简1# 简2# 简3#
     * @param rbicourseintroduction 课1# 课2#
     * @param rbitollintroduction   费1# 费2#
     * @param rbiteaintroduction    师1# 师2#
     * @param authId              授权码
     * @param rbicourseintroductionpicurldesc 课程图片描述
     * @param rbiteaintroductionpicurldesc    师资图片描述
     * @param rbitollintroductionpicurldesc   收费图片描述
     * @param rbiintroductionpicurldesc       简介图片描述
     * @param rbicourseintroductionvideo      课程视频描述
     * @param rbistuintroductionvideo         学生风采描述
     * @param rbitollintroductionvideo        费用说明视频
     * @param rbiintroductionvideo            机构简介视频
     * @param slidedesc  轮播图或视频描述（回显用）
     * @param slidepicsurl  轮播图或视频缩略图
     * @param slidepicurl  轮播图或视频图
     * @param slidevideo 轮播图或视频
     * @return
     */
    @FormUrlEncoded
    @POST("exempt/appMapupdateSalesOrganization")
    Call<EditOrgReponseBean> editOrgInfoNew(@Field(value = "identificationtype") String identificationtype,
                                            @Field(value = "orgid") String orgid,
                                            @Field(value = "rbiid") String rbiid,
                                            @Field(value = "comid") String comid,
                                            @Field(value = "rbilogo") String rbilogo,
                                            @Field(value = "rbilogosurl") String rbilogosurl,
                                            @Field(value = "rbioname") String rbioname,
                                            @Field(value = "rbiprovince") String rbiprovince,
                                            @Field(value = "rbicity") String rbicity,
                                            @Field(value = "rbidistrict") String rbidistrict,
                                            @Field(value = "rbigps") String rbigps,
                                            @Field(value = "rbiotype") String rbiotype,
                                            @Field(value = "rbiphone") String rbiphone,
                                            @Field(value = "rbiaddress") String rbiaddress,
                                            @Field(value = "rbipicurl") String rbipicurl,
                                            @Field(value = "rbipicsurl") String rbipicsurl,
                                            @Field(value = "rbiintroduction") String rbiintroduction,
                                            @Field(value = "rbicourseintroductionpicurl") String rbicourseintroductionpicurl,//课程图
                                            @Field(value = "rbitollintroductionpicurl") String rbitollintroductionpicurl,//费用图
                                            @Field(value = "rbiteaintroductionpicurl") String rbiteaintroductionpicurl,//师资图
                                            @Field(value = "rbiintroductionpicurl") String rbiintroductionpicurl,     //简介图
                                            @Field(value = "rbitag") String rbitag,
                                            @Field(value = "rbicourseintroduction") String rbicourseintroduction,
                                            @Field(value = "rbitollintroduction") String rbitollintroduction,
                                            @Field(value = "rbiteaintroduction") String rbiteaintroduction,
                                            @Field(value = "rbiwalldescribe") String rbiwalldescribe,
                                            @Field(value = "qqid") String qqid,
                                            @Field(value = "wsid") String wsid,
                                            @Field(value = "authId") String authId,
                                            @Field(value = "rbiintroductionpicurldesc") String rbiintroductionpicurldesc,
                                            @Field(value = "rbicourseintroductionpicurldesc") String rbicourseintroductionpicurldesc,
                                            @Field(value = "rbiteaintroductionpicurldesc") String rbiteaintroductionpicurldesc,
                                            @Field(value = "rbitollintroductionpicurldesc") String rbitollintroductionpicurldesc,
                                            @Field(value = "slogan") String slogan,
                                            @Field(value = "rbistuintroduction") String rbistuintroduction,//学生风采描述
                                            @Field(value = "rbistuintroductinopicurl") String rbistuintroductinopicurl,//学生风采图片
                                            @Field(value = "rbistuintroductionpicurldesc") String rbistuintroductionpicurldesc,//学生风采图片描述
                                            // 以下为视频图片
                                            @Field(value = "video") String video,
                                            @Field(value = "rbiintroductionvideo") String rbiintroductionvideo,//机构简介视频
                                            @Field(value = "rbicourseintroductionvideo") String rbicourseintroductionvideo,//课程推荐视频
                                            @Field(value = "rbistuintroductionvideo") String rbistuintroductionvideo,//学生风采视频
                                            @Field(value = "rbitollintroductionvideo") String rbitollintroductionvideo,//费用说明视频
                                            @Field(value = "slidepicurl") String slidepicurl,//封面轮播图
                                            @Field(value = "slidepicsurl") String slidepicsurl,//封面轮播图缩略图
                                            @Field(value = "slidevideo") String slidevideo,//封面轮播图视频
                                            @Field(value = "slidedesc") String slidedesc//封面轮播图描述
    );


    //获取机构类型
    @POST("code/appMapFindOrgCateByRbiid")
    Call<OrgTypeBean> getOrgType(@Query("rbiid") int rbiid,
                                 @Query("authId") String authId);


    //修改机构归属
    @GET("exempt/appMapImportOrgByRbiid")
    Call<EditOrgReponseBean> importOrgByRbiid(@Query("authId") String authId,
                                              @Query("userbiid") String userbiid,
                                              @Query("torbiid") String torbiid,
                                              @Query("toorgid") String toorgid);

}
