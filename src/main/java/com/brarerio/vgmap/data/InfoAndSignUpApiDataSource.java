/*
 * Loads the detail for an info-and-signup item nid. It sends the auth id and also a uid that is
 * the user id when logged in, or the device UUID otherwise.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.api.InfoAndSignUpApi;
import com.brarerio.vgmap.bean.OrgInfoAndEntryDetailBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.UUIDUtil;

import retrofit2.Callback;

public class InfoAndSignUpApiDataSource {

    private InfoAndSignUpApi api;

    public InfoAndSignUpApiDataSource(){
        api = RequestUtils.createService(InfoAndSignUpApi.class);
    }


    public void getInfoAndSignUpDetail(String nid, Callback<OrgInfoAndEntryDetailBean> callback){

        // The empty starting value is always replaced by one of the two branches.
        String uid ="";
        if(UserRepository.getInstance().userIsLogin()){
            uid = UserRepository.getInstance().getUid();
        }else{
            uid = UUIDUtil.getMyUUID(MyApplication.getContext());
        }

        // The auth id is sent whether or not the user is logged in, next to the uid chosen above.
        api.getInfoAndEntryDetail(UserRepository.getInstance().getAuthId(),nid,uid).enqueue(callback);

    }


}
