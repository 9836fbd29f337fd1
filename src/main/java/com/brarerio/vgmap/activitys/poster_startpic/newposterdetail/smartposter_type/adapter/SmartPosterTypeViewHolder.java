/*
 * Row holder for smart poster type entries that passes the adapter reference on and delegates
 * binding unchanged to SimpleViewHolder.
 */
package com.brarerio.vgmap.activitys.poster_startpic.newposterdetail.smartposter_type.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.activitys.poster_startpic.newposterdetail.smartposter_type.bean.SmartPosterTypeBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class SmartPosterTypeViewHolder extends SimpleViewHolder<SmartPosterTypeBean.ListBean> {

    public SmartPosterTypeViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SmartPosterTypeBean.ListBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(SmartPosterTypeBean.ListBean listBean) {
        // Adds nothing beyond the base class binding, so any row content comes from
        // SimpleViewHolder.
        super.bindData(listBean);
    }
}
