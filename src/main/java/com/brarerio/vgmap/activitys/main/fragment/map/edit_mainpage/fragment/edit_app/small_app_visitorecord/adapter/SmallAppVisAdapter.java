package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.bean.SmallAppVisListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

/**
 * 小程序来访记录的recyclerview适配器
 */
public class SmallAppVisAdapter extends SimpleRecyclerAdapter<SmallAppVisListBean.ListBean> {
    /**
     * Index of the row whose name is drawn highlighted. The default 0 highlights the first row
     * until setPosition is called.
     */
    public int mPosition = 0;

    /**
     * Holders read the value on their next bind, so rows already on screen change their highlight
     * once the list is refreshed.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public SimpleViewHolder<SmallAppVisListBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SmallAppVisViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_changeapp_visrecord_item, parent, false),
                this,mPosition);
    }
}
