/*
 * Holds a single-column sub-category cell of the right grid and shows the item name in its text
 * view. Its one-column width comes from the activity's span lookup.
 */
package com.brarerio.vgmap.activitys.search_all_sort.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

/**
 * 小分类标题viewholder
 */

public class RightSmallSortViewHolder extends SimpleViewHolder<CategoriesItem> {

    private TextView textView;
    public RightSmallSortViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<CategoriesItem> adapter) {
        super(itemView, adapter);
        textView = (TextView)itemView.findViewById(R.id.tv_small);
    }

    @Override
    protected void bindData(CategoriesItem item) {
        textView.setText(item.name);
    }
}
