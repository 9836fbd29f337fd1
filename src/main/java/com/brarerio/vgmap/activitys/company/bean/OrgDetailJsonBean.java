/*
 * Response wrapper whose json field carries the organization detail payload.
 */
package com.brarerio.vgmap.activitys.company.bean;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OrgDetailBean;

public class OrgDetailJsonBean extends BaseResponseBean {
    public OrgDetailBean json;
}
