/*
 * Carries a sort type and an org id to its receivers; the constructor always overwrites the
 * defaults 1 and "", so a null orgid passed in stays null.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.event;

/**
 * 广播保担方减少数量
 */
public class ReduceCountEvent {


    /**
     * 外界传进来的类型
     */
    int sortType = 1;

    /**
     * 外界传进来的 orgid
     */
    String orgid = "";


    public ReduceCountEvent(int sortType, String orgid) {
        this.sortType = sortType;
        this.orgid = orgid;
    }

    public int getSortType() {
        return sortType;
    }

    public String getOrgid() {
        return orgid;
    }

}
