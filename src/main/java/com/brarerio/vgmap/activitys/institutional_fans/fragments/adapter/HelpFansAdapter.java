/*
 * Creates rows for the HelpFans list. Each row inflates recyclerview_helpfans_item_layout and is
 * wrapped in a HelpFansViewHolder that points back to this adapter. viewType is ignored, so every
 * row uses that one layout.
 */
package com.brarerio.vgmap.activitys.institutional_fans.fragments.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgFansWithTypeBean;

public class HelpFansAdapter extends SimpleRecyclerAdapter<OrgFansWithTypeBean.ListBean> {
    @Override
    public SimpleViewHolder<OrgFansWithTypeBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false takes the layout params from the RecyclerView
        // but leaves attaching the row to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_helpfans_item_layout, parent, false);
        return new HelpFansViewHolder(view, this);
    }
}
