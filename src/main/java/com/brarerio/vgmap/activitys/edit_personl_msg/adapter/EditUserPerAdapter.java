/*
 * Supplies the outer user list: each row gets its own view holder, built from the edit-person item
 * layout and given this adapter and the current click callback. The row holders do all binding and
 * drawing of the tags.
 */
package com.brarerio.vgmap.activitys.edit_personl_msg.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.edit_personl_msg.bean.UserTypeBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class EditUserPerAdapter extends SimpleRecyclerAdapter<UserTypeBean.ListBean> {
    private EditUserPerViewHolder.ClickCallBack mClickCallBack;

    /**
     * The callback is read only when a holder is created, so set it before the list first lays out
     * rows. Holders made earlier keep whatever callback was set when they were built.
     */
    public void setClickCallBack(EditUserPerViewHolder.ClickCallBack clickCallBack) {
        mClickCallBack = clickCallBack;
    }

    @Override
    public SimpleViewHolder<UserTypeBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EditUserPerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_userpreference_editperson_item_layout, parent, false), this, mClickCallBack);
    }


}
