/*
 * Adapter for the visitor list. It keeps the list handling of SimpleRecyclerAdapter and only
 * supplies the row view: it inflates recyclerview_item_visitor into a MyOrgVisitorHolder that is
 * given this adapter.
 */
package com.brarerio.vgmap.activitys.my_org_fansorvisitor.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.OrgVisitorBean;

public class MyOrgVisitorAdapter extends SimpleRecyclerAdapter<OrgVisitorBean.ListBean> {


    @Override
    public MyOrgVisitorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyOrgVisitorHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_item_visitor, parent, false),this);
    }

}
