/*
 * Callback the view holder invokes when a row's shield icon is tapped.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.adapter;

public interface ShieldCallBack {
    void setShileLogin(int rbiid, int adapterPosition);
}
