/*
 * Asks the server whether the signed-in user has already shown interest, sending the auth id read
 * from UserRepository at call time and passing the asynchronous Retrofit result straight to the
 * caller's callback.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.ObtainIfClickInterestApi;
import com.brarerio.vgmap.bean.ObtainIfClickInterestBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class ObtainIfClickInterestDataSource {

    ObtainIfClickInterestApi interestApi = RequestUtils.createService(ObtainIfClickInterestApi.class);

    public void getIfClickInterest(Callback<ObtainIfClickInterestBean> callback) {

        interestApi.getIfHasInterest(UserRepository.getInstance().getAuthId()).enqueue(callback);
    }

}
