/*
 * Recycler adapter that shows one category-and-count row per CateResultBean.ListBean, with the
 * list handling left to SimpleRecyclerAdapter.
 */
package com.brarerio.vgmap.activitys.search.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.search.bean.CateResultBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;

public class CateResultApater extends SimpleRecyclerAdapter<CateResultBean.ListBean> {
    @Override
    public CateResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout params resolve.
        CateResultViewHolder holder=new CateResultViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_cate,parent,false)
        );
        return holder;
    }
}
