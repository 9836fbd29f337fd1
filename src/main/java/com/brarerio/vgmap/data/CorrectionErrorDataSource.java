/*
 * Forwards an error-correction report to CorrectionErrorApi. No auth id is added, so every value
 * sent comes from the caller.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.CorrectionErrorApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class CorrectionErrorDataSource {

    private CorrectionErrorApi service;


    public CorrectionErrorDataSource(){
        service= RequestUtils.createService(CorrectionErrorApi.class);
    }

    /**
     * All seven strings go to the API in their declared order. The request runs asynchronously and
     * the base response reaches mCallback.
     */
    public void correctionError(String id,String address,String gpi,String errormsg,String nowstarus,String nid, String type,Callback<BaseResponseBean> mCallback){

        service.correctionError(id,address,gpi,errormsg,nowstarus,nid,type).enqueue(mCallback);
    }

}
