/*
 * Supplies the partner image list rows, building each one from the item layout and handing every
 * holder the click callback held here.
 */
package com.brarerio.vgmap.activitys.company.company_partners.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.company_partners.bean.AddCompanyImageBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class CompanyPartnersAdaper extends SimpleRecyclerAdapter<AddCompanyImageBean.ListBean> {
    public CompanyPartnersViewHolder.CompanyCallBack mCompanyCallBack;

    public void setCompanyCallBack(CompanyPartnersViewHolder.CompanyCallBack companyCallBack) {
        mCompanyCallBack = companyCallBack;
    }

    @Override
    public SimpleViewHolder<AddCompanyImageBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The callback is read only when a holder is created, so it must be set before the list
        // first lays out; holders created earlier keep the value that was current then.
        return new CompanyPartnersViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_company_partners_item_layout, parent, false), this,mCompanyCallBack);
    }
}
