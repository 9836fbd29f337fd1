/*
 * Posts two user-scoped requests to the poster API: a content submission and a look-state update.
 * Each is tagged with the auth id read from UserRepository when the call is made.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.CommitWantPosterApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class CommitWantPosterDataSource {

    private CommitWantPosterApi api;
    public CommitWantPosterDataSource(){
        api= RequestUtils.createService(CommitWantPosterApi.class);
    }

    /**
     * The content string is forwarded unchanged after the auth id.
     */
    public void commitWantPoster(String aundidontent,Callback<BaseResponseBean> callback){
        api.commitWantPoster(UserRepository.getInstance().getAuthId(),aundidontent).enqueue(callback);
    }

    /**
     * Sends only the auth id. The request carries no other input from the caller.
     */
    public void updateLookState(Callback<BaseResponseBean> callback){
        api.updateLookState(UserRepository.getInstance().getAuthId()).enqueue(callback);
    }
}
