/*
 * Right-grid adapter that creates a header holder for viewType 0 and a sub-category holder for any
 * other value.
 */
package com.brarerio.vgmap.activitys.search_all_sort.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

/**
 * 类说明：全部分类的右侧的adapter。 进行了分类处理
 * viewType 0	大分类的tv
 * viewType 1  小分类的tv
 */

public class RightAdapter extends SimpleRecyclerAdapter<CategoriesItem> {

    @Override
    public SimpleViewHolder<CategoriesItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 0){//大分类
            return new RightBigSortViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_right_big_sort,parent,false),this);
        }else{          //小分类
            return new RightSmallSortViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_right_small_sort,parent,false),this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the viewType set in SearchSortActivity.initData. The activity's span lookup
        // reads the same field, so a row's holder type and its width (3 columns or 1) always
        // agree.
        return data.get(position).viewType;
    }


}
