/*
 * Row holder for SmallBuyProductBean.ListBean items; bindData adds nothing and passes each bean
 * straight to SimpleViewHolder.bindData, and the adapter reference it is given may be null.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.normal_class_ship.fragment.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallBuyProductBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class NormalShipBuyViewHolder extends SimpleViewHolder<SmallBuyProductBean.ListBean>{

    public NormalShipBuyViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SmallBuyProductBean.ListBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(SmallBuyProductBean.ListBean rBean) {
        super.bindData(rBean);
    }
}
