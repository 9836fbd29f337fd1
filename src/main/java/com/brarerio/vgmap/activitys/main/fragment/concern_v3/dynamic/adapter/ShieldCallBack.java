/*
 * Lets the sign-up card holders hand a tapped item's rbiid and adapter position back to whoever
 * built them.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic.adapter;

public interface ShieldCallBack {
    void setShileLogin(int rbiid,int pos);
}
