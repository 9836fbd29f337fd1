/*
 * View holder for one receipt row; it adds nothing to SimpleViewHolder and only passes the row
 * view and adapter up.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt.bean.ElectronicReceiptBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class ElectronicReceiptViewHolder extends SimpleViewHolder<ElectronicReceiptBean.ListBean> {

    /**
     * The adapter may be null, as the annotation allows.
     */
    public ElectronicReceiptViewHolder(View view, @Nullable SimpleRecyclerAdapter<ElectronicReceiptBean.ListBean> recyclerAdapter) {
        super(view, recyclerAdapter);
    }

}
