/*
 * Recycler adapter for organisation rows. It inflates the row layout and hands each new holder the
 * current rbiid and rbiidList. Both are passed when a holder is created, so setRbiid and
 * setRbiidList must run before the rows are built to reach every holder.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.check_chain_backup.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialChainBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

import java.util.List;

public class CheckChainBackUpAdapter extends SimpleRecyclerAdapter<SpecialChainBean.InfoBean>{

    private int rbiid;
    private List<String> rbiidList;

    public void setRbiid(int rbiid) {
        this.rbiid = rbiid;
    }

    public void setRbiidList(List<String> rbiidList) {
        this.rbiidList = rbiidList;
    }

    @Override
    public SimpleViewHolder<SpecialChainBean.InfoBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The int is copied into the holder, but the list is passed by reference, so later changes
        // to that same list object are visible.
        return new CheckChainBackUpViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_check_chain_backup_item_layout,parent,false),this,rbiidList,rbiid);
    }


}
