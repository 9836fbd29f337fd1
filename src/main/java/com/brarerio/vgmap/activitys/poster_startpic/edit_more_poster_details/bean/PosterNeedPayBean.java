/*
 * A server reply that says whether a poster operation must be paid for. A payflg of "01" means
 * payment is needed.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_more_poster_details.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.bean.BaseResponseBean;

public class PosterNeedPayBean extends BaseResponseBean {

    /*
        payflg	是	是	String(2)	是否需要付款	01需要
     */

    public String payflg;

    public static final String NEED_PAY = "01";

    /**
     * TextUtils.equals accepts null, so a missing payflg reads as no payment needed.
     */
    public boolean neesPay(){
        return TextUtils.equals(payflg, NEED_PAY);
    }
}
