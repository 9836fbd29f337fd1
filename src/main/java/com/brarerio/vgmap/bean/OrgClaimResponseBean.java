/*
 * Extends BaseResponseBean with a flat set of string fields, a list of strings named imgurl and
 * one nested OrganizationBean.
 */
package com.brarerio.vgmap.bean;

import java.util.List;

public class OrgClaimResponseBean extends BaseResponseBean {

    public OrganizationBean organization;
    public String _c_;
    public String createdAt;
    public String updatedAt;
    public String content;
    public String objectId;
    public String orgid;
    public String title;
    public String username;
    public String querykey;
    public String minsurance;
    public List<String> imgurl;


    public static class OrganizationBean {

        public int rbiid;
        public String oname;
        public String saleuid;
        public String orgid;
        public String address;
        /**
         * juli is a double here, unlike the string fields around it.
         */
        public double juli;
    }
}
