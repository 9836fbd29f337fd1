/*
 * Supplies consultation rows to a RecyclerView by inflating list_item_consult into a
 * ConsultViewHolder. It passes itself to each holder so the holder can read itemListener when a
 * button is tapped.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.consult.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgAuditionListBean;

public class ConsultAdapter extends SimpleRecyclerAdapter<OrgAuditionListBean.ListBean>{

    /**
     * ConsultViewHolder reads this at tap time rather than copying it, so a listener set after
     * holders exist still receives taps. It stays null until setConsultItemListener is called, and
     * until then taps do nothing.
     */
    ConsultViewHolder.ConsultItemListener itemListener;

    @Override
    public SimpleViewHolder<OrgAuditionListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ConsultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_consult,parent,false),this);
    }

    public void setConsultItemListener(ConsultViewHolder.ConsultItemListener consultItemListener) {
        itemListener = consultItemListener;
    }
}
