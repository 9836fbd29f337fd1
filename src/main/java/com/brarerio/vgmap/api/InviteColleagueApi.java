/*
 * Retrofit endpoints to invite a colleague to stores with a given role, and to list the
 * invitations already sent.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.HistoryInvitaRecordBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The role constants hold the two-digit codes that are sent as totype to inviteColleague.
 */
public interface InviteColleagueApi {

//    04  常规经理
//    06  店员
//    07  店长
//    08  超级管理员
    public static final String NORMAL_MANAGER="04";
    public static final String SHOP_MANANGER="07";
    public static final String SHOP_ASSISTANT="06";
    public static final String SUPER_MANAGER="08";

    /**
     * orgids is a single string field. All five values, including the phone number, go in the
     * form-encoded body.
     */
    @FormUrlEncoded
    @POST("exempt/appMapAddRbiInviterecord")
    Call<BaseResponseBean> inviteColleague(@Field("name") String name,
                                           @Field("phone") String phone,
                                           @Field("orgids") String orgids,
                                           @Field("totype") String totype,
                                           @Field("authId") String authId);

    /**
     * Takes only authId and returns the sent invitations as a HistoryInvitaRecordBean.
     */
    @POST("exempt/appMapFindAllSendRbiInviterecord")
    Call<HistoryInvitaRecordBean> getInviteList(@Query("authId") String authId);
}
