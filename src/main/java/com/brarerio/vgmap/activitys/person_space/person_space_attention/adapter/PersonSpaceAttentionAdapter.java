/*
 * Recycler adapter for the followed-users list that inflates item_person_space_attention for each
 * row holder and hands every holder the click callback.
 */
package com.brarerio.vgmap.activitys.person_space.person_space_attention.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.person_space.person_space_attention.bean.PersonSpaceAttentionBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class PersonSpaceAttentionAdapter extends SimpleRecyclerAdapter<PersonSpaceAttentionBean.ListBean> {
    private AttentionCallBack callBack;

    @Override
    public SimpleViewHolder<PersonSpaceAttentionBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder keeps the callback it receives here, so setAttentionCallBack must run before
        // rows are created; holders made earlier keep the earlier value.
        return new PersonSpaceAttentionViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_person_space_attention, parent, false), this, callBack);
    }

    public void setAttentionCallBack(AttentionCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives the tapped row's item and the adapter position read at the moment of the click.
     */
    public interface AttentionCallBack {
        void attentionClick(PersonSpaceAttentionBean.ListBean item, int position);
    }
}
