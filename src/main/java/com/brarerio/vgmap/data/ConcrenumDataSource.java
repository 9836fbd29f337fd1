/*
 * Requests a concern number for an rbiuid and trade through ConcrenumApi, with the same vsta rule
 * as ConcernumDataSource.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.ConcrenumApi;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class ConcrenumDataSource {
    ConcrenumApi concrenumApi;
    public ConcrenumDataSource(){
        concrenumApi= RequestUtils.createService(ConcrenumApi.class);
    }

    public void getConcreNum(String rbiuid,String trade,Callback callback){
        // Only when isOrgIdenty is true is getUser().getUserBean() read. Otherwise vsta is null
        // and the user bean is never touched.
        String vsta=UserRepository.getInstance().isOrgIdenty()?UserRepository.getInstance().getUser().getUserBean().vsta:null;
        concrenumApi.getConcreNum(rbiuid,trade,vsta).enqueue(callback);
    }
}
