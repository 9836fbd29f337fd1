/*
 * Builds each row of the chain-organization list by inflating the row layout against the parent
 * without attaching it, and hands every new holder this adapter plus the current delete listener.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.check_chain.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialChainBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class SpecialCheckChainAdapter extends SimpleRecyclerAdapter<SpecialChainBean.InfoBean> {
    private SpecialCheckChainViewHolder.Listener listener;

    @Override
    public SimpleViewHolder<SpecialChainBean.InfoBean> onCreateViewHolder(ViewGroup parent, int viewType) {

        return new SpecialCheckChainViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_chain_org_item_layout, parent, false),
                this,
                listener);
    }

    /**
     * Only holders created after this call get the new listener, because the reference is passed
     * to each holder when it is created.
     */
    public void setListener(SpecialCheckChainViewHolder.Listener listener) {
        this.listener = listener;
    }
}
