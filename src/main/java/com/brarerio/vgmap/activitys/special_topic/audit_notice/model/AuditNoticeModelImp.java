/*
 * Fetches audit notices through the Retrofit AuditNoticeApi service, which is built once in the
 * constructor. Each call runs on its own, and its result ends in exactly one callback to the
 * caller: onSucceed for a body that reports success, and onError in every other case. Error text
 * comes from the server's errmsg, the HTTP message, or a fixed network-failure string, in that
 * order of preference.
 */
package com.brarerio.vgmap.activitys.special_topic.audit_notice.model;

import com.brarerio.vgmap.activitys.special_topic.audit_notice.bean.AuditNoticeBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuditNoticeModelImp implements AuditNoticeModel {

    @Override
    public void getAuditNoticeList(final int pageNo, String stid, final BaseCallback<AuditNoticeBean> callback) {
        // The API takes pageNo as a query string, so the int is converted here; stid is passed
        // through unchanged.
        service.getAuditNoticeList(String.valueOf(pageNo), stid).enqueue(new Callback<AuditNoticeBean>() {
            @Override
            public void onResponse(Call<AuditNoticeBean> call, Response<AuditNoticeBean> response) {
                AuditNoticeBean responseBean = response.body();
                // A null body, as with an HTTP error, is reported through onError with the
                // HTTP status message.
                if (null != responseBean) {
                    // isSucceed and errmsg are inherited from the base list bean, so a 200
                    // response can still end in onError when the server flags a failure.
                    if (responseBean.isSucceed()) {
                        callback.onSucceed(responseBean);
                    } else {
                        callback.onError(responseBean.errmsg);
                    }
                } else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<AuditNoticeBean> call, Throwable t) {
                // Any transport failure, such as no network or a timeout, gets the same fixed
                // message, and the Throwable is dropped.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    /**
     * Shared by every call on this instance; the constructor sets it before getAuditNoticeList can
     * run.
     */
    private AuditNoticeApi service;

    public AuditNoticeModelImp() {
        service = RequestUtils.createService(AuditNoticeApi.class);
    }
}
