/*
 * Thin wrapper over a Retrofit AddEntryApi. Each method unpacks its bean into positional request
 * arguments and enqueues the call, so the callback runs later with the server's result.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.AddEntryApi;
import com.brarerio.vgmap.bean.AliPayOrgInfoBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.CheckOrderInfoBean;
import com.brarerio.vgmap.bean.EntrySuccessBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class AddEntryDataSource {
    private AddEntryApi mAddEntryApi;

    public AddEntryDataSource() {
        mAddEntryApi = RequestUtils.createService(AddEntryApi.class);
    }

    /**
     * Sends no auth id, unlike the two payment methods; arid, billid and the payment-type fields
     * of data are not sent.
     */
    public void addEntry(AddEntryData data, Callback<EntrySuccessBean> callback) {
        mAddEntryApi.addEntry(data.nid, data.name, data.sex, data.age, data.phone,
                data.money, data.paymethod, data.paytype, data.activityfrom, data.orgid,
                    data.school,data.grade,
                    data.backup
        ).enqueue(callback);
    }

    public void wxOrAliPayForEntry(AddEntryData data, Callback<AliPayOrgInfoBean> callback){
        mAddEntryApi.wxOrAliPayForEntry(UserRepository.getInstance().getAuthId(),
                "dtds", data.paymenttype, data.billid, data.orderNo,
                data.nid, data.arid, data.name, data.phone,
                null)
                .enqueue(callback);
    }

    /**
     * Uses the same "dtds" literal as wxOrAliPayForEntry plus a fixed "00". The auth id goes last
     * here but first in the payment call.
     */
    public void checkOrderInfo(CheckOrderInfoBean bean, Callback<BaseResponseBean> callback) {
        mAddEntryApi.checkThisOrderInfo(bean.billid, bean.paytype, bean.billno, "00", "dtds",
                bean.paymenttype, UserRepository.getInstance().getAuthId()).enqueue(callback);
    }
}
