/*
 * Wraps one Retrofit call that removes a customer call entry, delivering the result to the
 * callback.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.CallOperateApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

/**
 * Describe: 关于机构详情页-对客户（正在跟进、机构回访）的操作
 */
public class CallOperateDataSource {

    CallOperateApi callOperateApi;

    public CallOperateDataSource() {
        callOperateApi = RequestUtils.createService(CallOperateApi.class);
    }

    /**
     * 删除客户本条 正在跟进或机构回访
     * @param user_authid
     * @param rbiid
     * @param oauid
     * @param operatetag
     * @param callback
     */
    public void deleteCall(String user_authid, String rbiid, String oauid, String operatetag, Callback<BaseResponseBean> callback) {
        // The auth id comes from the caller rather than UserRepository, so it must be passed in.
        // operatetag and the ids are forwarded as given.
        callOperateApi.deleteCall(user_authid, rbiid, oauid, operatetag).enqueue(callback);
    }

}
