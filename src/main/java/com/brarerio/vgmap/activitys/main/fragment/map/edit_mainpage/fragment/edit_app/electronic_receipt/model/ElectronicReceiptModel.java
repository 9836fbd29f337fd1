/*
 * Fetches the receipt list asynchronously; the outcome arrives through the callback's onSucceed or
 * onError, not as a return value.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt.bean.ElectronicReceiptBean;
import com.brarerio.vgmap.base.BaseCallback;

public interface ElectronicReceiptModel {
    void getElectronicReceiptList(BaseCallback<ElectronicReceiptBean> callback);
}
