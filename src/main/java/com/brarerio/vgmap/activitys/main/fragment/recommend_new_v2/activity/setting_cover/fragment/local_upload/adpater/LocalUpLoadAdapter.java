/*
 * Supplies grid cells for local image paths. Each view holder is inflated from
 * item_local_upload_image without attaching it to the parent, and the adapter hands itself to the
 * holder; list storage and click dispatch come from SimpleRecyclerAdapter.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.fragment.local_upload.adpater;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class LocalUpLoadAdapter extends SimpleRecyclerAdapter<String> {

    @Override
    public SimpleViewHolder<String> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocalUpLoadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_upload_image, parent, false), this);
    }

}
