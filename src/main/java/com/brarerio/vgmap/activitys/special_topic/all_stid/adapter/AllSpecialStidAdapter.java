/*
 * Supplies a grid of topic cells; each holder is inflated from the grid item layout and receives
 * this adapter plus the current count value.
 */
package com.brarerio.vgmap.activitys.special_topic.all_stid.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.bean.TopicsListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class AllSpecialStidAdapter extends SimpleRecyclerAdapter<TopicsListBean.TopicsBean> {
    /**
     * Read only when a holder is created, so setCount must come before cells are laid out; holders
     * already built keep their old value.
     */
    private int count;
    public void setCount(int count){
        this.count = count;
    }

    @Override
    public SimpleViewHolder<TopicsListBean.TopicsBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AllSpecialStidViewHolder(LayoutInflater.from(parent.getContext())
                                            .inflate(R.layout.recyclerview_choosetid_grid_item, parent, false), this, count);
    }
}
