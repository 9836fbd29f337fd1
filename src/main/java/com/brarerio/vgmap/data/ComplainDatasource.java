/*
 * Submits two kinds of complaint through ComplainApi. commitComplain identifies the sender by auth
 * id, and commitInformationComplain by user id plus a device UUID.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.api.ComplainApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.UUIDUtil;

import retrofit2.Callback;

public class ComplainDatasource {
    private ComplainApi mApi;

    public ComplainDatasource(){
        mApi = RequestUtils.createService(ComplainApi.class);
    }

    /**
     * The values go to the API in this order: auth id, rbiid, orgid, reason, intid.
     */
    public void commitComplain(int rbiid,String orgid,String reason,int intid, Callback<BaseResponseBean> mCallback){

        mApi.commitComplain(UserRepository.getInstance().getAuthId(),rbiid,orgid,reason,intid).enqueue(mCallback);
    }

    /**
     * Unlike commitComplain, this sends getUid and the UUID from UUIDUtil instead of the auth id,
     * and carries nid instead of intid.
     */
    public void commitInformationComplain(int rbiid,String orgid,String nid,String reason, Callback<BaseResponseBean> mCallback){
        mApi.commitInformationComplain(UserRepository.getInstance().getUid(), UUIDUtil.getMyUUID(MyApplication.getContext()),
                rbiid,orgid,nid,reason).enqueue(mCallback);
    }
}
