/*
 * Supplies a recycler adapter for MarkerListBean.ListBean rows that keeps one selected row index
 * and hands it to each row holder it creates. Callers set the index with setCurrentPosition, and
 * holders inflated afterwards receive that value along with this adapter.
 */
package com.brarerio.vgmap.activitys.release_dynamic.publish_list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_interact.adapter.PublishMoreOrgViewHolder;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.MarkerListBean;

public class PublishOrgListAdapter extends SimpleRecyclerAdapter<MarkerListBean.ListBean> {
    /**
     * Index of the selected row, starting at 0 so the first row counts as selected until a caller
     * changes it.
     */
    private int currentPosition = 0;

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }


    @Override
    public SimpleViewHolder<MarkerListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder receives the value of currentPosition at the moment it is inflated; this
        // method does not pass on later calls to setCurrentPosition.
        return new PublishMoreOrgViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_publishorglist_item_layout, parent, false), this, currentPosition);
    }

}
