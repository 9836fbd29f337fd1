/*
 * Sends a delete request built from special, orgid and direid through DeleteWMApi, with no user
 * identifier attached.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.DeleteWMApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class DeleteWMDataSource {

    DeleteWMApi deleteWMApi;

    public DeleteWMDataSource(){

        deleteWMApi = RequestUtils.createService(DeleteWMApi.class);

    }

    /**
     * The three strings are passed as given, and the asynchronous result goes to mCallback.
     */
    public void deleteWM(String special, String orgid, String direid, Callback<BaseResponseBean> mCallback){

        deleteWMApi.deleteWM(special,orgid,direid).enqueue(mCallback);
    }
}
