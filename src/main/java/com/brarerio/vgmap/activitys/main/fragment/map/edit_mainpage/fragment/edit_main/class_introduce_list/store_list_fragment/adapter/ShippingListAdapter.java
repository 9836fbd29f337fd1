/*
 * Builds the list adapter for shipping entries, each shown through a ShippingListViewHolder
 * inflated from the store item layout. The adapter only stores a long-click callback and hands it
 * to every holder it creates.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment.bean.ShippingListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class ShippingListAdapter extends SimpleRecyclerAdapter<ShippingListBean.ListBean> {

    /**
     * Read only when a holder is created, so set it before the list first lays out; holders made
     * earlier keep the old value.
     */
    private ShippingListViewHolder.LongClickCallBack mLongClickCallBack;

    public void setLongClickCallBack(ShippingListViewHolder.LongClickCallBack longClickCallBack) {
        mLongClickCallBack = longClickCallBack;
    }

    @Override
    public SimpleViewHolder<ShippingListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item itself; the parent is
        // passed only so the layout params resolve.
        return new ShippingListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_store_item_layout,parent,false),this,mLongClickCallBack);
    }

}
