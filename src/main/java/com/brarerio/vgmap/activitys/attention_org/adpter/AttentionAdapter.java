/*
 * Supplies AttentionViewHolder rows for the followed-organisations list, inflating
 * list_item_nearby_org for each; item data and click listeners are held by SimpleRecyclerAdapter.
 */
package com.brarerio.vgmap.activitys.attention_org.adpter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.AttentionListBean;

public class AttentionAdapter extends SimpleRecyclerAdapter<AttentionListBean.ListBean> {
    @Override
    public AttentionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent because RecyclerView adds the view itself; the
        // adapter passes itself to the holder.
        return new AttentionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_nearby_org,parent,false),this);
    }
}
