/*
 * Response of the user-preference query: the saved preference draft plus org lid strings.
 */
package com.brarerio.vgmap.activitys.prefrence_set.bean;

import com.brarerio.vgmap.bean.BaseResponseBean;

public class PreResponseBean extends BaseResponseBean {
    public AddPreferenceBean map;
    public String orgLidList[];
}
