/*
 * Builds rows for a list of notice items and passes each new AtOrgNoticeViewHolder the current
 * single-organization flag.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.at_org_notice.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.at_org_notice.AtOrgNoticeBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;

public class AtOrgNoticeListAdapter extends SimpleRecyclerAdapter<AtOrgNoticeBean.ListBean>
{
    private boolean oneOrgFlg;

    /**
     * Holders copy this flag when they are created, so set it before rows are made; rows that
     * already exist keep the old value.
     */
    public void setOnlyOneOrgFlg(boolean oneOrgFlg)
    {
        this.oneOrgFlg = oneOrgFlg;
    }

    @Override
    public AtOrgNoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new AtOrgNoticeViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_atorg_notice, parent, false), oneOrgFlg, this);
    }
}
