/*
 * Feeds MonthSelectedItem rows to a RecyclerView using two layouts, chosen per item by
 * isDynamic(). The screen sets the listener that each holder type uses when a row is tapped. Each
 * holder receives the adapter itself, so it reads these public listener fields at the moment of
 * the click.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.content_list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.month_selected.content_list.bean.item.MonthSelectedItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

/**
 * 月度精选列表：动态一种行，帖子和外部链接一种行
 */
public class MonthSelectedAdapter extends SimpleRecyclerAdapter<MonthSelectedItem> {

    public static final int DYNAMIC = 1;
    public static final int POST = 2;

    public DynamicViewHolder.DynamicItemListener listener;
    public PostViewHolder.PostCallBack postCallBack;

    @Override
    public SimpleViewHolder<MonthSelectedItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than DYNAMIC builds a post row, matching getItemViewType, which maps
        // every non-dynamic item to POST.
        if (viewType == DYNAMIC) {
            return new DynamicViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_month_selected_dynamic, parent, false), this);
        }
        return new PostViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_month_selected_post, parent, false), this);
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).isDynamic() ? DYNAMIC : POST;
    }

    public void setListener(DynamicViewHolder.DynamicItemListener listener) {
        this.listener = listener;
    }

    public void setPostCallBack(PostViewHolder.PostCallBack postCallBack) {
        this.postCallBack = postCallBack;
    }

    /**
     * Out-of-range positions, including -1, are ignored.
     */
    public void removeDynamicItem(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one shift up and are rebound. With 5 items, removing position 2
        // leaves 4, so positions 2 and 3 are refreshed; removing the last row skips this step.
        if (position != data.size()) {
            notifyItemRangeChanged(position, data.size() - position);
        }
    }
}
