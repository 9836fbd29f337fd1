/*
 * Supplies organization rows: each holder wraps a fresh item_concern_org_other view, inflated
 * against the parent without attaching it, along with this adapter and the shield callback.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.org_other.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic.adapter.ShieldCallBack;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ConcernOrgBean;

public class OrgOtherAdapter extends SimpleRecyclerAdapter<ConcernOrgBean.ListBean> {

    private ShieldCallBack mCallBack;

    /**
     * The callback is passed unchanged to every holder, so all rows report shield taps to one
     * receiver.
     */
    public OrgOtherAdapter(ShieldCallBack callBack){
        mCallBack = callBack;
    }

    @Override
    public SimpleViewHolder<ConcernOrgBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrgOtherViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_concern_org_other,parent,false),this,mCallBack);
    }
}
