/*
 * Posts the device id to fetch the forum notification counts, decoded into ForumsMsgNotifyBean.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.ForumsMsgNotifyBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ForumsMessageApi {

    @POST("code/appMapForumsRedNumbers")
    Call<ForumsMsgNotifyBean> getForumsNotify(@Query("deviceid") String deviceid);
}
