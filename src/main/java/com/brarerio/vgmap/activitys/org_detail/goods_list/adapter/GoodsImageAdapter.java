/*
 * Adapter for GoodsInfoItem tiles with a single row kind. Every viewType inflates
 * recyclerview_goodsimage_item_layout without attaching it, leaving that to the RecyclerView. It
 * wraps the view in a GoodsImageViewHolder that keeps a reference to this adapter.
 */
package com.brarerio.vgmap.activitys.org_detail.goods_list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.goods_detail.bean.GoodsInfoItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class GoodsImageAdapter extends SimpleRecyclerAdapter<GoodsInfoItem> {
    @Override
    public SimpleViewHolder<GoodsInfoItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsImageViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_goodsimage_item_layout, parent, false),
                this);
    }
}
