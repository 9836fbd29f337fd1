/*
 * Fetches a page of visitor records, parsed as OrgVisitorBean, through GetVistorListApi.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.GetVistorListApi;
import com.brarerio.vgmap.bean.OrgVisitorBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class GetVistorListDataSource {


    private GetVistorListApi api;

    public GetVistorListDataSource(){
        api = RequestUtils.createService(GetVistorListApi.class);
    }


    /**
     * The API receives uid before identityId, the reverse of this method's parameters, then page
     * and the auth id.
     */
    public void getVistorlist(String identityId, String uid, String page, Callback<OrgVisitorBean> callback){


        api.getVistorList(uid,identityId,page,UserRepository.getInstance().getAuthId()).enqueue(callback);


    }

}
