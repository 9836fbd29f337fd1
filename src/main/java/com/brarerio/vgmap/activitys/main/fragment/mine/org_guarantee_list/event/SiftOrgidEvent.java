/*
 * Carries one org id; the constructor always replaces the "" default, including with null.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.event;

/**
 * 广播保担方筛选列表
 */
public class SiftOrgidEvent {

    /**
     * 外界传进来的 orgid
     */
    String orgid = "";


    public SiftOrgidEvent(String orgid) {
        this.orgid = orgid;
    }

    public String getOrgid() {
        return orgid;
    }

}
