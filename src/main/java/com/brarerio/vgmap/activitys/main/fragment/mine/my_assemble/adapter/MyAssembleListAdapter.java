/*
 * Supplies a RecyclerView adapter for AssembleListBean.ListBean rows: every row, whatever its view
 * type, is inflated from one item layout and wrapped in a MyAssembleListViewHolder that fills it.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.my_assemble.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.mine.my_assemble.bean.AssembleListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class MyAssembleListAdapter extends SimpleRecyclerAdapter<AssembleListBean.ListBean> {

    @Override
    public SimpleViewHolder<AssembleListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the parent's layout params
        // while leaving attachment of the row to the RecyclerView.
        return new MyAssembleListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_myassemble_item_layout,parent,false),this);
    }

}
