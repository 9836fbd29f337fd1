/*
 * Recycler adapter for smart poster type list entries that builds each row from the left-hand type
 * item layout.
 */
package com.brarerio.vgmap.activitys.poster_startpic.newposterdetail.smartposter_type.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.poster_startpic.newposterdetail.smartposter_type.bean.SmartPosterTypeBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class SmartPosterTypeAdapter extends SimpleRecyclerAdapter<SmartPosterTypeBean.ListBean> {

    @Override
    public SimpleViewHolder<SmartPosterTypeBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, leaving that to the RecyclerView, and
        // passes this adapter to the holder.
        return new SmartPosterTypeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_smartposter_typeleft_item_layout,parent,false),this);
    }
}
