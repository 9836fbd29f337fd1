/*
 * Fetches the OrgInteractRedNumBean count for the signed-in user, sending the auth id from
 * UserRepository and passing the result straight to the caller's callback.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.OrgInteractRedNumApi;
import com.brarerio.vgmap.bean.OrgInteractRedNumBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class OrgInteractRedNumDataSource {

    OrgInteractRedNumApi interactRedNumApi = RequestUtils.createService(OrgInteractRedNumApi.class);

    public void getRedNum(Callback<OrgInteractRedNumBean> callback) {
        interactRedNumApi.getInteractRedNum(UserRepository.getInstance().getAuthId()).enqueue(callback);
    }

}
