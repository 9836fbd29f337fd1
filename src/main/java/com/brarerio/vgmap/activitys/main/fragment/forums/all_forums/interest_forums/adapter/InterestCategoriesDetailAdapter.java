/*
 * Builds rows for the second-level interest category list, each an inflated right-side item bound
 * by InterestCategoriesDetailViewHolder.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.interest_forums.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.InterestForumBean;

/**
 * 兴趣论坛二级分类adapter
 */
public class InterestCategoriesDetailAdapter extends SimpleRecyclerAdapter<InterestForumBean.DescBean> {

    @Override
    public SimpleViewHolder<InterestForumBean.DescBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored, and inflating with attach set to false leaves it to
        // RecyclerView to attach the row.
        return new InterestCategoriesDetailViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_categories_right_item_layout, parent, false), this);
    }
}
