/*
 * Methods the organization adapter calls when the more area in group 0, group 1 or a later group
 * is tapped.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.org.adapter;

/**
 * 机构
 */
public interface OrgCallBack {

    void setMoreMyOrg();

    //我屏蔽的机构
    void setMySetguarOrg();

    //屏蔽我的机构
    void setGetguarMyOrg();
}
