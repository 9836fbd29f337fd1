/*
 * Sends a phone-consultation request for an organisation through the census API, tagged with the
 * fixed APPUSER value, the current auth id, the caller's type and a fixed "00" code.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.CensusInfoApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class PhoneConsultationDataSource {

    private static final String APPUSER = "APPUSER";

    private CensusInfoApi service;

    public PhoneConsultationDataSource(){
        service = RequestUtils.createService(CensusInfoApi.class);

    }

    public void phoneCensus(String rbiid,String type,Callback<BaseResponseBean> callback){
        service.phoneConsultation(APPUSER,rbiid, UserRepository.getInstance().getAuthId(),type,"00")
                .enqueue(callback);
    }
}
