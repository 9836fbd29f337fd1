/*
 * Adds three raw string codes to the base response, with no helpers to interpret them.
 */
package com.brarerio.vgmap.bean;

public class OrgTypeBean extends BaseResponseBean{


    /**
     * myorg : 00
     * ismeOrg : 01
     * cate : 积分
     */

    public String myorg;
    public String ismeOrg;
    public String cate;
}
