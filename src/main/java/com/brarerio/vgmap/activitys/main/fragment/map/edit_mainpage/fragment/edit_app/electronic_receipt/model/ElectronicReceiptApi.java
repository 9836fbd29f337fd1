/*
 * Retrofit interface declaring the receipt list request as a POST whose Call the model enqueues.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt.bean.ElectronicReceiptBean;

import retrofit2.Call;
import retrofit2.http.POST;

public interface ElectronicReceiptApi {
    @POST("")
    Call<ElectronicReceiptBean> getElectronicReceiptList();
}
