/*
 * Supplies a recycler list of purchase records: each row is inflated from the pay-and-load item
 * layout and given to a CompanyAppShipBuyViewHolder, which fills it from one record.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_ship.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallBuyProductBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class CompanyAppShipBuyAdapter extends SimpleRecyclerAdapter<SmallBuyProductBean.ListBean> {
    @Override
    public SimpleViewHolder<SmallBuyProductBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because the RecyclerView adds the row
        // itself; this adapter goes to the holder's base constructor.
        return new CompanyAppShipBuyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_pay_and_load,parent,false),this);
    }
}
