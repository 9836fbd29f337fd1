/*
 * Recycler adapter for paid-course records whose only override creates an
 * OrgPayForCourseViewHolder for each row, whatever the view type.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_class_ship.fragment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

/**
 * 描述：付费课程
 */
public class OrgPayForCourseAdapter extends SimpleRecyclerAdapter<SmallAppPayBean.ListBean> {

    /**
     * Inflates with attachToRoot false because RecyclerView adds the row itself; the holder also
     * receives this adapter.
     */
    @Override
    public SimpleViewHolder<SmallAppPayBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrgPayForCourseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_org_classpay_item_layout, parent, false), this);
    }
}
