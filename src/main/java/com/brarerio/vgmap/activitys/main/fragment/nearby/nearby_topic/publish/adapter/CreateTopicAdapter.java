/*
 * Feeds NearByTopicItem rows to the topic suggestion list, inflating list_item_create_topic_search
 * for every view type and binding each row with CreateTopicViewHolder.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByTopicItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class CreateTopicAdapter extends SimpleRecyclerAdapter<NearByTopicItem> {


    @Override
    public SimpleViewHolder<NearByTopicItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches item views
        // itself, and the adapter passes itself to the holder.
        return new CreateTopicViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_create_topic_search, parent, false),
                this);
    }
}
