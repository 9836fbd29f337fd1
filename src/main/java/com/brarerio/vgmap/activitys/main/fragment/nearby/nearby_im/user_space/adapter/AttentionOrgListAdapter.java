/*
 * Backs a RecyclerView list of a user's followed organisations: for each row it inflates
 * list_item_attenttion_org and hands the row to AttentionOrgListViewHolder together with this
 * adapter.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.bean.UserSpaceInfoBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class AttentionOrgListAdapter extends SimpleRecyclerAdapter<UserSpaceInfoBean.AttentionOrgsBean> {
    @Override
    public SimpleViewHolder<UserSpaceInfoBean.AttentionOrgsBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout parameters with attachToRoot false, because the
        // RecyclerView attaches the row view itself.
        return new AttentionOrgListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_attenttion_org,parent,false),this);
    }
}
