/*
 * Holder for the rows the adapter inflates from list_item_white_color for GoodsWhiteColorItem. It
 * adds no views or data of its own, so binding does only what SimpleViewHolder's bindData does.
 */
package com.brarerio.vgmap.activitys.org_detail.goods_detail.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.activitys.org_detail.goods_detail.bean.GoodsDetailBaseItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class WhiteColorViewHolder extends SimpleViewHolder<GoodsDetailBaseItem>{

    public WhiteColorViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<GoodsDetailBaseItem> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(GoodsDetailBaseItem item) {
        super.bindData(item);
    }
}
