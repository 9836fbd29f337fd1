/*
 * Retrofit service with one POST call whose response is read as an ElectronicReceiptBean; the
 * model gets its instance from RequestUtils.createService.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt_detail.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt.bean.ElectronicReceiptBean;

import retrofit2.Call;
import retrofit2.http.POST;

public interface ElectronicReceiptDetailApi {
    @POST("")
    Call<ElectronicReceiptBean> getElectronicReceiptDetail();
}
