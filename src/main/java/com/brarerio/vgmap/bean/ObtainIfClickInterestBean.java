/*
 * Holds three private status strings and turns them into boolean checks. With no getters or
 * setters, these methods are the only way the class exposes them.
 */
package com.brarerio.vgmap.bean;

import android.text.TextUtils;

public class ObtainIfClickInterestBean extends BaseResponseBean{

    private String possta;
    private String shasta;
    private String intsta;

    public boolean hasInterest(){
        return TextUtils.equals(intsta, "01");
    }
    /**
     * For example, null or "" gives true, "04" or "05" gives true, and "01" gives false.
     */
    public boolean isCanHandlePosterFlg() {
        //已拒绝或者无申请状态 可申请
        return (TextUtils.isEmpty(possta) || TextUtils.equals(possta, "04") || TextUtils.equals(possta, "05"));
    }

    /**
     * Uses the same rule as isCanHandlePosterFlg, applied to shasta instead of possta.
     */
    public boolean isCanHandleFriendFlg() {
        //已拒绝或者无申请状态 可申请
        return (TextUtils.isEmpty(shasta) || TextUtils.equals(shasta, "04") || TextUtils.equals(shasta, "05"));
    }
}
