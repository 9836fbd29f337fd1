/*
 * Declares one Retrofit endpoint that posts an organisation communication record as a URL-encoded
 * form and returns the server's reply as a BaseResponseBean.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AddCommunicationApi {

    /**
     * Every argument is a String, and each is bound by position to the form key in its annotation,
     * not to the Java parameter name, so swapping two arguments still compiles but sends values
     * under the wrong keys. A null argument is left out of the form rather than sent empty, and
     * the Call sends nothing until execute or enqueue runs it.
     */
    @FormUrlEncoded
    @POST("exempt/appMapSaveOrglog")
    Call<BaseResponseBean> addOrgCommunicateRecord(@Field("authId") String authId, @Field("rbiid") String rbiid, @Field("type") String type,
                                                   @Field("communicationtype") String communicaiona, @Field("contactsname") String contactsname,
                                                   @Field("contactsphone") String contactsphone, @Field("roletype") String roleType,
                                                   @Field("msg") String msg, @Field("descrip") String desc,@Field("spotgps") String spotgps,
                                                   @Field("spotphotospicsurl") String spotpotospicurl,@Field("spotphotos") String spotphotos,
                                                   @Field("wechatid") String wechatid,@Field("videopicurl") String videopicurl,@Field("videopicsurl") String videopicsurl,
                                                   @Field("positionpicurl") String positionpicurl,@Field("positionpicsurl") String positionpicsurl,@Field("followtype") String followType,
                                                   @Field("startpictype") String startPicType,@Field("spdesc") String spdesc,@Field("spcpicurl") String spcpicurl);
}
