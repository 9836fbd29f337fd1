/*
 * Response with a tip flag; isShowTips is true only when tkflg equals "01", and false for null or
 * any other value.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.bean.BaseResponseBean;

public class ReleaseTipsBean extends BaseResponseBean
{
    //01：提示
    public String tkflg;

    public boolean isShowTips()
    {
        return !TextUtils.isEmpty(tkflg) && TextUtils.equals(tkflg, "01");
    }
}
