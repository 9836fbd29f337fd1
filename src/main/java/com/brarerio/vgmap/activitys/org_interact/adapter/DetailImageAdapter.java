/*
 * Creates an image-tile holder for each PicVidData item, inflating the interact detail image
 * layout into the parent without attaching it.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.PicVidData;

public class DetailImageAdapter extends SimpleRecyclerAdapter<PicVidData> {

    @Override
    public DetailImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_interact_detail_image,parent,false),this);
    }
}
