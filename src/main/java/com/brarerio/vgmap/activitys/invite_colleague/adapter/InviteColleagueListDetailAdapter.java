/*
 * Creates one InviteColleagueListDetailViewHolder per colleague row and passes the adapter itself
 * to the holder.
 */
package com.brarerio.vgmap.activitys.invite_colleague.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.MarkerListBean;

/**
 * 一家机构的同事列表，一行一位同事。
 */
public class InviteColleagueListDetailAdapter extends SimpleRecyclerAdapter<MarkerListBean.ListBean> {

    @Override
    public SimpleViewHolder<MarkerListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        return new InviteColleagueListDetailViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_invite_colleague, parent, false), this);
    }
}
