/*
 * Creates payment record rows by inflating the record item layout and wrapping it in a
 * SmsPayRecordViewHolder that keeps a reference to this adapter.
 */
package com.brarerio.vgmap.activitys.pay.smspay.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.SmsPayRecordBean;

public class SmsPayRecordAdapter extends SimpleRecyclerAdapter<SmsPayRecordBean.ListBean> {

    @Override
    public SmsPayRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_payrecord,parent,false);
        return new SmsPayRecordViewHolder(view,this);
    }
}
