/*
 * Supplies the tags inside one user row: each tag gets a holder from the tag item layout, given
 * this adapter and the AllCallBack that is current when the holder is created.
 */
package com.brarerio.vgmap.activitys.edit_personl_msg.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.edit_personl_msg.bean.UserTypeBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class UserTypeAdapter extends SimpleRecyclerAdapter<UserTypeBean.ListBean.MapBean> {
    private UserTypeViewHolder.AllCallBack mAllCallBack;

    /**
     * Only holders created after this call receive the new callback. Existing holders keep the
     * callback they were built with.
     */
    public void setAllCallBack(UserTypeViewHolder.AllCallBack allCallBack) {
        mAllCallBack = allCallBack;
    }

    @Override
    public SimpleViewHolder<UserTypeBean.ListBean.MapBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserTypeViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_userpreference_item_layout, parent, false), this, mAllCallBack);
    }


}
