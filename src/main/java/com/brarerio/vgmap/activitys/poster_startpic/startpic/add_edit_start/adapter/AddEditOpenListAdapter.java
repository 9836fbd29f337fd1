/*
 * Supplies start pictures to a RecyclerView: each row inflates the add-start item layout and wraps
 * it in an AddEditOpenListViewHolder that gets this adapter as a back reference, while
 * SimpleRecyclerAdapter keeps and binds the items.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic.add_edit_start.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.SalerStartPicBean;

public class AddEditOpenListAdapter extends SimpleRecyclerAdapter<SalerStartPicBean.ListBean> {


    @Override
    public SimpleViewHolder<SalerStartPicBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType){
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_addstart_item_layout, parent, false);
        return new AddEditOpenListViewHolder(view, this);
    }
}
