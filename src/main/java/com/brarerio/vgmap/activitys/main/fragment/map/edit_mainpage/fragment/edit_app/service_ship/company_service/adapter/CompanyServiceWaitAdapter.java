/*
 * Supplies row views for a RecyclerView of SmallAppWaitBean.ListBean entries: whatever the
 * viewType, each row inflates list_item_wait_course and CompanyServiceWaitViewHolder fills it.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_service.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class CompanyServiceWaitAdapter extends SimpleRecyclerAdapter<SmallAppWaitBean.ListBean> {


    @Override
    public SimpleViewHolder<SmallAppWaitBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches row views itself, and
        // hands this adapter on to the holder.
        return new CompanyServiceWaitViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_wait_course, parent, false), this);
    }
}
