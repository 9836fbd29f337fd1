/*
 * isShowHint is true only when orgstatus equals "01", so a null or "00" status shows no hint.
 */
package com.brarerio.vgmap.bean;

import android.text.TextUtils;

public class EditOrgReponseBean extends BaseResponseBean {

    /**
     * orgstatus : 00
     */

    public String orgstatus;

    public boolean isShowHint() {
        return TextUtils.equals(orgstatus, "01");
    }
}
