/*
 * Triggers a count update on the server, sending only the current auth id from UserRepository and
 * reporting the outcome to the callback.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.AddVisGpsApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class AddOrgVisGpsCntDataSource {

    private AddVisGpsApi addVisGpsApi;

    public AddOrgVisGpsCntDataSource() {
        addVisGpsApi = RequestUtils.createService(AddVisGpsApi.class);
    }

    public void updateVisGpsCnt(Callback<BaseResponseBean> callback) {
        addVisGpsApi.updateVisGpsCnt(UserRepository.getInstance().getAuthId()).enqueue(callback);
    }
}
