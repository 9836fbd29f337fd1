/*
 * Holds two Retrofit services and routes org requests between them. getOrgCode and
 * getOrgCirleHelpList go through GetCodeUrlApi, and getMyOrgList and getFestival through
 * GetMyOrgListApi. getOrgCode sends only the given uid, and the other three attach the auth id.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.GetCodeUrlApi;
import com.brarerio.vgmap.api.GetMyOrgListApi;
import com.brarerio.vgmap.bean.FriendCircleBean;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.NewPosterBean;
import com.brarerio.vgmap.bean.QrCodeBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class GetOrgCodeDataSource {

    private GetCodeUrlApi api;
    private GetMyOrgListApi myOrgListApi;


    public GetOrgCodeDataSource(){
        api = RequestUtils.createService(GetCodeUrlApi.class);
        myOrgListApi = RequestUtils.createService(GetMyOrgListApi.class);
    }

    /**
     * uid is an int passed straight through, and no auth id is sent.
     */
    public void getOrgCode(int uid,  Callback<QrCodeBean> mCallback){
        api.requestOrgCode(uid).enqueue(mCallback);
    }

    /**
     * Sends the auth id with the location returned by GpsManager.getSaveGpsWithDefault at call
     * time.
     */
    public void getMyOrgList( Callback<MarkerListBean> mCallback){
        myOrgListApi.getMyOrgs(UserRepository.getInstance().getAuthId(),
               GpsManager.getInstance().getSaveGpsWithDefault()).enqueue(mCallback);
    }

    /**
     * Uses the code service, not the org list service, with only the auth id.
     */
    public void getOrgCirleHelpList(Callback<FriendCircleBean> callback){
        api.getOrgCirleHelpList(UserRepository.getInstance().getAuthId()).enqueue(callback);
    }

    /**
     * Uses the org list service with only the auth id, and the result is parsed as NewPosterBean.
     */
    public void getFestival(Callback<NewPosterBean> mCallback){
        myOrgListApi.getFestivalList(UserRepository.getInstance().getAuthId()).enqueue(mCallback);
    }
}
