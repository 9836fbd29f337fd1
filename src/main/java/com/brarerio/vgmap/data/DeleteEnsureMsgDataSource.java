/*
 * Asks the server to delete a credit entry through DeleteEnsureMsgApi, tagging the request with
 * the current auth id.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.DeleteEnsureMsgApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class DeleteEnsureMsgDataSource {

    private DeleteEnsureMsgApi service;

    public DeleteEnsureMsgDataSource(){
        service = RequestUtils.createService(DeleteEnsureMsgApi.class);
    }

    /**
     * cdtid and link follow the auth id. Nothing is checked locally, so the outcome depends only
     * on the server response.
     */
    public void deleteCredit(String cdtid,String link, Callback<BaseResponseBean> callback){
        service.deleteCredit(UserRepository.getInstance().getAuthId(),cdtid,link).enqueue(callback);
    }


}
