/*
 * Adapter for user category labels that passes one showDelete flag, fixed at construction, to
 * every holder it creates. The no-argument constructor leaves the flag false, so those labels show
 * no delete icon.
 */
package com.brarerio.vgmap.activitys.prefrence_set.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.prefrence_set.bean.UserOtypeBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class UserOtypeAdapter extends SimpleRecyclerAdapter<UserOtypeBean.ListBean> {

    /**
     * Set only by the constructors, so every row of one adapter shares the same value.
     */
    private boolean showDelete;

    public UserOtypeAdapter(){
        super();
    }

    public UserOtypeAdapter(boolean showDelete){
        super();
        this.showDelete=showDelete;

    }

    @Override
    public SimpleViewHolder<UserOtypeBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {

        return new UserOtypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_userpreference_types_layout,parent,false),showDelete,this);
    }

}
