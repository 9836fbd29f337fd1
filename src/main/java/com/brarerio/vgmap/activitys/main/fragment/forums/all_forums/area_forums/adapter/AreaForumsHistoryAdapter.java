/*
 * Recycler adapter for the recent-area list. Each row is an AreaForumsHistoryViewHolder inflated
 * from the history item layout, and this adapter is passed to the holder through the
 * SimpleRecyclerAdapter base.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.area_forums.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.area_forums.bean.AreaHistoryBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class AreaForumsHistoryAdapter extends SimpleRecyclerAdapter<AreaHistoryBean.ListBean>
 {

    @Override
    public SimpleViewHolder<AreaHistoryBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AreaForumsHistoryViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.recyclerview_area_history_item_layout, parent, false),this);
    }

}
