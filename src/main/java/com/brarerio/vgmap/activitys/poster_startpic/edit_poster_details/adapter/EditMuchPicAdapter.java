/*
 * Adapter for the image cells inside one grid row. Every cell uses the same layout and
 * EditMuchPicViewHolder, whatever its view type.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.DefaultImageData;

public class EditMuchPicAdapter extends SimpleRecyclerAdapter<DefaultImageData.ListBean> {

    private EditMuchPicViewHolder.EditListener listener;

    /**
     * The listener is read only when a holder is created, so holders made before this call keep
     * the earlier listener.
     */
    public void setListener(EditMuchPicViewHolder.EditListener listener) {
        this.listener = listener;
    }

    @Override
    public SimpleViewHolder<DefaultImageData.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EditMuchPicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_edit_muchpic_item_layout, parent, false), this, listener);
    }
}
