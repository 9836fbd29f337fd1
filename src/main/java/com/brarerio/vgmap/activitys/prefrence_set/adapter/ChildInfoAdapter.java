/*
 * Adapter for child entries that mixes two row kinds: entries flagged isEmpty get the empty-slot
 * holder, and all others get the editable info holder. getItemViewType reads the flag from the
 * stored list, and onCreateViewHolder builds the matching holder. Only info rows receive the click
 * callback.
 */
package com.brarerio.vgmap.activitys.prefrence_set.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class ChildInfoAdapter extends SimpleRecyclerAdapter<AddPreferenceBean.StuListBean> {

    public static final int TYPE_EMPTY = 1;

    public static final int TYPE_INFO = 2;

    private ChildInfoViewHolder.ClickCallBack mClickCallBack;

    public ChildInfoAdapter(ChildInfoViewHolder.ClickCallBack clickCallBack) {

        mClickCallBack = clickCallBack;
    }

    @Override
    public SimpleViewHolder<AddPreferenceBean.StuListBean> onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than TYPE_EMPTY, not just TYPE_INFO, produces an info row.
        if(viewType != TYPE_EMPTY) {
            return new ChildInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_info, parent, false), mClickCallBack, this);
        }

        return new ChildInfoEmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_info_empty, parent, false), this);
    }

    @Override
    public int getItemViewType(int position) {

        return data.get(position).isEmpty ? TYPE_EMPTY : TYPE_INFO;
    }
}
