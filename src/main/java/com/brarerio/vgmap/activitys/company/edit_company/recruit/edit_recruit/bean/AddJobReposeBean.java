/*
 * Add-job reply: the base success fields plus the new posting's jobid.
 */
package com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit.bean;

import com.brarerio.vgmap.bean.BaseResponseBean;

public class AddJobReposeBean extends BaseResponseBean{

    public String jobid;

}
