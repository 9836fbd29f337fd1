/*
 * Requests an organisation's QR code by int rbiid, and lists reminder entries, sending the rbiid
 * argument as authId.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.FriendCircleBean;
import com.brarerio.vgmap.bean.QrCodeBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GetCodeUrlApi {


    @POST("code/appMapSaveQrcode")
    Call<QrCodeBean> requestOrgCode(@Query("rbiid") int rbiid);

    @POST("exempt/appMapListRbiReminderManual")
    Call<FriendCircleBean> getOrgCirleHelpList(@Query("authId") String rbiid );

}
