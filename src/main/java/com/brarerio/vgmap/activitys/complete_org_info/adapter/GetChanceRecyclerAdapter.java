/*
 * Adapter for the list of records showing who completed the organisation's info. It gives the
 * first row a header layout, the last row a footer layout, and the rows between the item layout.
 * GetChanceViewHolder holds all three kinds of row.
 */
package com.brarerio.vgmap.activitys.complete_org_info.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.CommunicationHistoryBean;

public class GetChanceRecyclerAdapter extends SimpleRecyclerAdapter<CommunicationHistoryBean.ListBean> {

    public final static int TYPE_HEADER = 0;
    public final static int TYPE_ITEM = 1;
    public final static int TYPE_FOOTER = 2;

    @Override
    public SimpleViewHolder<CommunicationHistoryBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater li = LayoutInflater.from(parent.getContext());
        View v = null;
        if(TYPE_HEADER == viewType){
            v = li.inflate(R.layout.item_get_chance_header,parent,false);
        }else if(TYPE_FOOTER == viewType){
            v = li.inflate(R.layout.item_get_chance_footer,parent,false);
        }else if(TYPE_ITEM == viewType){
            v = li.inflate(R.layout.item_get_chance,parent,false);
        }
        return new GetChanceViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 rows, position 0 is the header, 4 is the footer and 1–3 are items. With a single
        // row, position 0 is only a header, because the header test comes first.
        return position == 0 ? TYPE_HEADER : position == getItemCount()-1 ? TYPE_FOOTER : TYPE_ITEM;
    }
}
