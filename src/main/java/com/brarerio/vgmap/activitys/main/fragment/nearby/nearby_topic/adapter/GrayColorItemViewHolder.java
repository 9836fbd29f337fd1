/*
 * Row holder for a gray divider entry in the nearby list. bindData ignores the item, so the row
 * shows only what its inflated layout draws.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

/**
 * 灰色分割条
 */

public class GrayColorItemViewHolder extends SimpleViewHolder<NearByItem> {

    public GrayColorItemViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<NearByItem> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(NearByItem item) {
    }
}
