/*
 * Creates an OrgCallDetialHolder from list_item_org_call for each row and passes the holder this
 * adapter.
 */
package com.brarerio.vgmap.activitys.call_detial.adpter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.OrgCallDetailBean;

public class OrgCallDetailAdpter extends SimpleRecyclerAdapter<OrgCallDetailBean.ListBean> {
    @Override
    public OrgCallDetialHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent discards the layout_* attributes on the item layout's root,
        // so the RecyclerView's layout manager decides the row's size.
        return new OrgCallDetialHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_org_call, null),this);
    }
}
