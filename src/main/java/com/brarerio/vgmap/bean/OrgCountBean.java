/*
 * Carries a single int orgcount on top of the BaseResponseBean fields.
 */
package com.brarerio.vgmap.bean;

public class OrgCountBean extends BaseResponseBean{

    public int orgcount;

}
