/*
 * Holds a header row of the right grid and shows the category name in its title view. Its full-row
 * width comes from the activity's span lookup, not from this holder.
 */
package com.brarerio.vgmap.activitys.search_all_sort.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

/**
 *
 * 大分类标题viewholder
 */

public class RightBigSortViewHolder extends SimpleViewHolder<CategoriesItem> {

    TextView titleView;
    public RightBigSortViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<CategoriesItem> adapter) {
        super(itemView, adapter);
        titleView = (TextView)itemView.findViewById(R.id.tv_title);
    }

    @Override
    protected void bindData(CategoriesItem item) {
        titleView.setText(item.name);
    }

}
