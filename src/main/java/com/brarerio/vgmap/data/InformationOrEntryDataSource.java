/*
 * Sends a praise toggle for one item. The caller is identified by the logged-in user's uid or, for
 * a visitor, by the device UUID, and that choice is made again on every call, so it follows the
 * current login state.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.api.InformationOrEntryApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.UUIDUtil;

import retrofit2.Callback;

public class InformationOrEntryDataSource {
    private InformationOrEntryApi mApi=RequestUtils.createService(InformationOrEntryApi.class);
    private static final String COLLECT_INFO="02";
    public void addOrCanclePraise(String nid, Callback<BaseResponseBean> callback){
        String collectId="";
        if (UserRepository.getInstance().userIsLogin()){
            collectId= UserRepository.getInstance().getUser().getUserBean().user.uid;
        }else{
            collectId= UUIDUtil.getMyUUID(MyApplication.getContext());
        }
        // The same request serves both adding and cancelling; no praise state is kept on the
        // client.
        mApi.addOrCancelPraise(nid,collectId).enqueue(callback);
    }
}
