/*
 * Holds the comment empty-state row, which shows its inflated layout exactly as it is.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class NearByCommentNoDataViewHolder extends SimpleViewHolder<NearByItem> {
    public NearByCommentNoDataViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<NearByItem> adapter) {
        super(itemView, adapter);
    }

    /**
     * No item fields are read here, so the row looks the same whatever item it is bound to.
     */
    @Override
    protected void bindData(NearByItem item) {
    }
}
