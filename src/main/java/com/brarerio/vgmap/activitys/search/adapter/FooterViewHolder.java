/*
 * Holder for a footer row with no views of its own; it only passes the bound item to the base
 * class.
 */
package com.brarerio.vgmap.activitys.search.adapter;

import android.view.View;

import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.MarkerListBean;

public class FooterViewHolder extends SimpleViewHolder<MarkerListBean.ListBean> {
    public FooterViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bindData(MarkerListBean.ListBean data) {
        super.bindData(data);
    }

}
