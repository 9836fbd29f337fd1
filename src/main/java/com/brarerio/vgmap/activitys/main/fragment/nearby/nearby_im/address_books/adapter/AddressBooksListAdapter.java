/*
 * Creates each contact row by inflating list_item_im_contact_list and wrapping it in an
 * AddressBooksListViewHolder, together with this adapter. viewType is ignored, so every row uses
 * the same layout; the holder fills in the data.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.address_books.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.address_books.bean.AddressBooksListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

/**
 * 说明：通讯录列表
 * <p>
 */

public class AddressBooksListAdapter extends SimpleRecyclerAdapter<AddressBooksListBean.Item> {
    @Override
    public SimpleViewHolder<AddressBooksListBean.Item> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressBooksListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_im_contact_list, parent, false),AddressBooksListAdapter.this);
    }


}
