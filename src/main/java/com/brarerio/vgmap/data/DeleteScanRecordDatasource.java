/*
 * Deletes a scan record for an orgid. The requester is identified by phone when logged in, or by a
 * device UUID when not.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.api.DeleteScanRecordApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.UUIDUtil;

import retrofit2.Callback;

public class DeleteScanRecordDatasource {

    private DeleteScanRecordApi api;

    public DeleteScanRecordDatasource(){
        api = RequestUtils.createService(DeleteScanRecordApi.class);
    }


    /**
     * Exactly one identifier is non-null. A logged-in user sends their phone with a null UUID, and
     * a guest sends a null phone with the UUIDUtil value.
     */
    public void deleteScanRecord(String orgid,Callback<BaseResponseBean> callback){
        if(UserRepository.getInstance().userIsLogin()){
            api.deleteCredit(UserRepository.getInstance().getUserPhone(),null,orgid).enqueue(callback);
        }else{
            api.deleteCredit(null, UUIDUtil.getMyUUID(MyApplication.getContext()),orgid).enqueue(callback);
        }

    }

}
