/*
 * Creates the contact-list rows: each new view holder gets the inflated item layout, this adapter,
 * the inherited data list and the current isCompany value.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.connect_us.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ConnectOrgBean;

public class ConnectUsManyOrgsAdapter extends SimpleRecyclerAdapter<ConnectOrgBean.ListBean> {

    /**
     * Copied into each holder when it is created, so calling setCompany after holders exist does
     * not relabel them.
     */
    public boolean isCompany;


    public void setCompany(boolean isCompany){
        this.isCompany = isCompany;
    }
    @Override
    public SimpleViewHolder<ConnectOrgBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConnectUsMangOrgsViewHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.recyclerview_connect_orglist_item, parent, false),
                this,data,isCompany);
    }

}
