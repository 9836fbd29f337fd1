/*
 * Requests a concern number for an rbiuid and trade. It adds the user's vsta value only when the
 * user has org identity.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.ConcrenumApi;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class ConcernumDataSource {

    ConcrenumApi concrenumApi;

    public ConcernumDataSource(){
        concrenumApi = RequestUtils.createService(ConcrenumApi.class);
    }

    public void getConcreNum(String rbiuid,String trade,Callback callback){

        // For example, an org-identity user sends getUserBean().vsta, and any other user sends
        // null. The callback is a raw type, so the response body type is unchecked.
        String vsta = UserRepository.getInstance().isOrgIdenty()?UserRepository.getInstance().getUser().getUserBean().vsta:null;
        concrenumApi.getConcreNum(rbiuid,trade,vsta).enqueue(callback);

    }
}
