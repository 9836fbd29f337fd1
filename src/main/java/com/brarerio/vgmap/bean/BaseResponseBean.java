package com.brarerio.vgmap.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Fields every server reply carries; status "0" means the call succeeded, otherwise errmsg tells
 * why.
 */
public class BaseResponseBean implements Serializable {

    /**
     * status : 0
     * errmsg :
     */

    public String status;
    public String errmsg;
    public String authId;
    public String flag;

    /**
     * Exact string match on "0"; a null status or a value such as "00" counts as failure, so read
     * errmsg then.
     */
    public boolean isSucceed() {
        return TextUtils.equals(status, "0");
    }
}
