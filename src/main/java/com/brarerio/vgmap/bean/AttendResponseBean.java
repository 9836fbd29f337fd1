/*
 * Follow reply whose isFirstConcern reports whether the follow was the user's first.
 */
package com.brarerio.vgmap.bean;

import android.text.TextUtils;

/**
 * 关注机构的返回
 */
public class AttendResponseBean extends BaseResponseBean {

    /**
     * 01 表示用户第一次关注机构
     */
    public String firststa;

    public boolean isFirstConcern() {
        // TextUtils.equals is null-safe, so a missing firststa gives false.
        return TextUtils.equals(firststa, "01");
    }
}
