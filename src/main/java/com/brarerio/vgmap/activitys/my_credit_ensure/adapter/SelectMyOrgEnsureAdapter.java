/*
 * Builds SelectMyOrgEnsureViewHolder rows from select_org_ensure_item for a list of
 * MyOrgCanCreditInsurBean.ListBean. The context, the selection callback and the list of selected
 * org ids are given once to the constructor and passed on to every holder.
 */
package com.brarerio.vgmap.activitys.my_credit_ensure.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.MyOrgCanCreditInsurBean;

import java.util.List;

public class SelectMyOrgEnsureAdapter extends SimpleRecyclerAdapter<MyOrgCanCreditInsurBean.ListBean> {

    private Context context;
    /**
     * Every holder gets this same list instance, so a change to it shows in each row's check state
     * on its next bind.
     */
    private List<String> orgidlist;
    private SelectMyOrgEnsureViewHolder.SelectOrgCallBack callBack;

    public SelectMyOrgEnsureAdapter(Context context, SelectMyOrgEnsureViewHolder.SelectOrgCallBack callBack, List<String> orgidlist) {
        this.context = context;
        this.callBack = callBack;
        this.orgidlist = orgidlist;
    }

    @Override
    public SelectMyOrgEnsureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with the stored context rather than the parent's, and the parent
        // is passed only for layout params.
        return new SelectMyOrgEnsureViewHolder(LayoutInflater.from(context).inflate(
                R.layout.select_org_ensure_item, parent, false),callBack, orgidlist);
    }
}
