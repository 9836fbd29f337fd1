/*
 * Server reply for adding an organization; status and errmsg come from BaseResponseBean.
 */
package com.brarerio.vgmap.bean;

/**
 * 添加机构的返回，rbiid 为新机构的id
 */
public class AddOrgResponseBean extends BaseResponseBean {

    public int rbiid;
}
