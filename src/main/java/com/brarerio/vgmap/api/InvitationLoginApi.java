/*
 * Retrofit endpoints for a pending invitation: finding one, answering it, and checking that it is
 * still valid.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.InvitationLoginBean;
import com.brarerio.vgmap.bean.InviteValidBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InvitationLoginApi {
    /**
     * These codes are the values passed as invitestatus to acceptInvite. The same call accepts or
     * refuses depending on which code is sent.
     */
    String INVITESTATUS_ACCEPT = "01";
    String INVITESTATUS_REFUSE = "02";

    @POST("exempt/appMapFindRbiInviterecord")
    Call<InvitationLoginBean> findNewInvite(@Query("authId") String authId);

    /**
     * rid identifies the invitation record, and checkInviteHasShoper takes the same value.
     */
    @POST("exempt/appMapAcceptRbiInviterecordByRid")
    Call<BaseResponseBean> acceptInvite(@Query("authId") String authId,
                                        @Query("rid") String rid,
                                        @Query("invitestatus") String invitestatus);

    /**
     * 检查邀请是否还有效
     *
     * @param authId
     * @param rid
     * @return
     */
    @POST("exempt/appMapVerifyRbiInviterecordByRid")
    Call<InviteValidBean> checkInviteHasShoper(@Query("authId") String authId,
                                               @Query("rid") String rid);
}
