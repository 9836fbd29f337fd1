/*
 * Creates one InviteColleagueListViewHolder per organisation row and passes the adapter itself to
 * the holder.
 */
package com.brarerio.vgmap.activitys.invite_colleague.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.MarkerListBean;

/**
 * 我所在的机构列表（邀请同事入口），一行一家机构。
 */
public class InviteColleagueListAdapter extends SimpleRecyclerAdapter<MarkerListBean.ListBean> {

    @Override
    public SimpleViewHolder<MarkerListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        return new InviteColleagueListViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_invite_colleague_org, parent, false), this);
    }
}
