/*
 * Builds rows for the first-level interest category list, inflating a left-side item for each and
 * binding it with InterestCategoriesListViewHolder.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.interest_forums.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.InterestForumBean;

/**
 * 兴趣论坛一级分类adapter
 */
public class InterestCategoriesListAdapter extends SimpleRecyclerAdapter<InterestForumBean> {

    /**
     * Read only when a holder is created, so setPosition reaches holders created after the call,
     * not ones already built and being recycled.
     */
    private int position;

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public SimpleViewHolder<InterestForumBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InterestCategoriesListViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_categories_left_item_layout, parent, false), this, position);
    }
}
