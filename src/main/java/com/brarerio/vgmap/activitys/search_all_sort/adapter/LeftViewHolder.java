/*
 * Binds one top-level category row of the left list, styling it from the isSelected flag that
 * LeftAdapter toggles.
 */
package com.brarerio.vgmap.activitys.search_all_sort.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.CategoriesBean;

/**
 * 类说明：全部分类左侧的viewholder
 */

public class LeftViewHolder extends SimpleViewHolder<CategoriesBean> {

    private TextView tvName;
    private View view;
    public LeftViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<CategoriesBean> adapter) {
        super(itemView, adapter);
        tvName = (TextView) itemView.findViewById(R.id.tv_left);
        view = itemView.findViewById(R.id.view);
    }

    @Override
    protected void bindData(CategoriesBean item) {
        tvName.setText(item.lname);
        // Each branch sets the indicator visibility, the background and the text colour. A
        // recycled holder would otherwise keep the style of the row it showed before. Selected
        // rows show the indicator; others hide it with GONE, so it takes no space.
        if(item.isSelected){
            view.setVisibility(View.VISIBLE);
            tvName.setBackgroundResource(R.color.color_107);
            tvName.setTextColor(getContext().getResources().getColor(R.color.color_002));
        }else{
            view.setVisibility(View.GONE);
            tvName.setBackgroundResource(R.color.color_109);
            tvName.setTextColor(getContext().getResources().getColor(R.color.color_100));
        }
    }
}
