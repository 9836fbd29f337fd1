/*
 * Lays out one organisation entry per row, choosing between a compact card and a wide image card.
 * getItemViewType inspects the bean at each position and returns 5 or 6. onCreateViewHolder then
 * inflates the matching layout and holder, passing this adapter along, and the holder fills its
 * views from the bean.
 */
package com.brarerio.vgmap.activitys.org_detail.adpter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.OrgEntryOrConsultBean;

public class OrgEntryAdapter extends SimpleRecyclerAdapter<OrgEntryOrConsultBean.ListBean> {
    @Override
    public SimpleViewHolder<OrgEntryOrConsultBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleViewHolder<OrgEntryOrConsultBean.ListBean> holder;
        switch (viewType){
            case 5:
                holder = new OrgEntryViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.recyclerview_item_org_detail_entry, parent, false), this);
                break;
            case 6:
                holder = new OrgEntryBigViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.recyclerview_item_org_detail_bigentry, parent, false), this);
                break;
            // Any view type other than 6 falls back to the compact card, the same as type 5.
            default:
                holder = new OrgEntryViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.recyclerview_item_org_detail_entry, parent, false), this);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        OrgEntryOrConsultBean.ListBean bean = data.get(position);
        // Three cases force the compact card: a set template flag, an empty or null background, or
        // a background exactly equal to this fixed URL. For example, a bean with background ""
        // returns 5 and is drawn by OrgEntryViewHolder.
        if(bean.isTempletFlg() ||
                TextUtils.isEmpty(bean.background) ||
                TextUtils.equals(bean.background, "http://static.appserver.example/sys/background.png")){
            return 5;//小图
        }else {
            return 6;//大图
        }
    }

}
