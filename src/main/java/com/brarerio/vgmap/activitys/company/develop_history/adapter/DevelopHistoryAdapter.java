/*
 * Adapter for the development-history list that inflates one item layout per row and gives it to a
 * DevelopHistoryViewHolder along with the adapter itself.
 */
package com.brarerio.vgmap.activitys.company.develop_history.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.develop_history.bean.DevelopHisListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class DevelopHistoryAdapter extends SimpleRecyclerAdapter<DevelopHisListBean.ListBean> {

    @Override
    public SimpleViewHolder<DevelopHisListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return new DevelopHistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_develop_history_item_layout, parent, false), this);
    }
}
