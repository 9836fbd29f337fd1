/*
 * Response bean for the receipt list; isSucceed and errmsg come from BaseListBean, and ListBean
 * holds one row.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt.bean;

import com.brarerio.vgmap.base.BaseListBean;

public class ElectronicReceiptBean extends BaseListBean {
    public static class ListBean {

    }
}
