package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MarkerListBean;

/**
 * Adapter of organisations to publish for; the row at currentPosition is drawn highlighted.
 */
public class PublishMoreOrgAdapter extends SimpleRecyclerAdapter<MarkerListBean.ListBean> {

    private int currentPosition = 0;

    @Override
    public PublishMoreOrgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder copies currentPosition when created, so a later setCurrentPosition reaches
        // only holders created afterwards.
        return new PublishMoreOrgViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_publish_org, parent, false), this, currentPosition);
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
