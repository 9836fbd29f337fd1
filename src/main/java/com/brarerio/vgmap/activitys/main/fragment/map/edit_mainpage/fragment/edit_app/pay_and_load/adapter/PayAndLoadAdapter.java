/*
 * Supplies the recycler adapter for payment-record rows. Each row is inflated from
 * list_item_pay_and_load and bound by a PayAndLoadViewHolder.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.pay_and_load.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class PayAndLoadAdapter extends SimpleRecyclerAdapter<SmallAppPayBean.ListBean>{

    @Override
    public SimpleViewHolder<SmallAppPayBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves adding the row to parent to the RecyclerView.
        // The adapter is passed into the holder's base constructor.
        return new PayAndLoadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_pay_and_load,parent,false),this);
    }
}
