/*
 * Left-list adapter that marks the tapped or scrolled-to category as selected through the bean's
 * isSelected flag.
 */
package com.brarerio.vgmap.activitys.search_all_sort.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.CategoriesBean;

/**
 * 类说明：全部分类左侧adapter
 */

public class LeftAdapter extends SimpleRecyclerAdapter<CategoriesBean>{

    /**
     * Starts at 0, so the first call to setSelectedPosition clears row 0 as the previous
     * selection.
     */
    private int mSelectedPosition ;

    @Override
    public SimpleViewHolder<CategoriesBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LeftViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_search_sort_left,parent,false),this);
    }

    /**
     * Clears the old row's flag and then sets the new one, notifying both rows so they rebind. If
     * position equals the current selection, the row still ends up selected, because the set runs
     * after the clear.
     */
    public void setSelectedPosition(final int position){

        //之前选中的,需要更改选中状态
        data.get(mSelectedPosition).isSelected = false;
        notifyItemChanged(mSelectedPosition);

        data.get(position).isSelected = true;
        notifyItemChanged(position);
        mSelectedPosition = position;
    }
}
