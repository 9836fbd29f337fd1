/*
 * Creates view holders for the receipt rows; storing the list, binding rows and dispatching clicks
 * are left to SimpleRecyclerAdapter.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt.bean.ElectronicReceiptBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class ElectronicReceiptAdapter extends SimpleRecyclerAdapter<ElectronicReceiptBean.ListBean> {
    @Override
    public SimpleViewHolder<ElectronicReceiptBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so layout params apply but attachToRoot is false, since
        // RecyclerView attaches the row itself; the holder also receives this adapter.
        return new ElectronicReceiptViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_electronic_receipt
                , parent, false), this);
    }
}
