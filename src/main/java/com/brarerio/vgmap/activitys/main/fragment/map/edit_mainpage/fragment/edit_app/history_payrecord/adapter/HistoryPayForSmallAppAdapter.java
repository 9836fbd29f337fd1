/*
 * Adapter for the list of small-app pay records. For each row it inflates
 * recyclerview_history_payforsmallapp and wraps the row in a HistoryPayForSmallAppViewHolder,
 * passing itself as that holder's adapter.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.bean.SmallAppPayRecordBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class HistoryPayForSmallAppAdapter extends SimpleRecyclerAdapter<SmallAppPayRecordBean.ListBean> {
    @Override
    public SimpleViewHolder<SmallAppPayRecordBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so that the layout's params are resolved against it.
        return new HistoryPayForSmallAppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_history_payforsmallapp,parent,false),this);
    }

}
