/*
 * Model boundary for loading a receipt: the caller passes a BaseCallback that receives either the
 * bean on success or an error message.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt_detail.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt.bean.ElectronicReceiptBean;
import com.brarerio.vgmap.base.BaseCallback;

public interface ElectronicReceiptDetailModel {
    void getElectronicReceiptDetail(BaseCallback<ElectronicReceiptBean> callback);
}
