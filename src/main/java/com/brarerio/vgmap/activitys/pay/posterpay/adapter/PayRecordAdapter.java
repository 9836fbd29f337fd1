/*
 * Adapter for the payment record list, creating one PayRecordViewHolder per row from the pay
 * record item layout.
 */
package com.brarerio.vgmap.activitys.pay.posterpay.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.PosterPayRecordBean;

public class PayRecordAdapter extends SimpleRecyclerAdapter<PosterPayRecordBean.ListBean> {
    
    @Override
    public PayRecordViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With attachToRoot false, the parent is used only for layout params and the RecyclerView
        // attaches the row itself.
        return new PayRecordViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.recyclerview_item_payrecord, viewGroup, false), this);
    }
}
