/*
 * Creates service-category rows by inflating the service item layout and wrapping it in
 * CompanySerciceViewHolder. Each new holder gets this adapter and the long-click callback held at
 * that moment.
 */
package com.brarerio.vgmap.activitys.company.service_ship.fragment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class CompanyServiceAdapter extends SimpleRecyclerAdapter<ClassListBean.ListBean> {

    private CompanySerciceViewHolder.LongClickCallBack mLongClickCallBack;

    /**
     * Each holder copies the callback when it is created, so this must be called before the list
     * creates rows. Holders that already exist keep the value they were given.
     */
    public void setLongClickCallBack(CompanySerciceViewHolder.LongClickCallBack longClickCallBack) {
        mLongClickCallBack = longClickCallBack;
    }

    @Override
    public SimpleViewHolder<ClassListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CompanySerciceViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_company_service_item_layout,parent,false),this,mLongClickCallBack);
    }
}
