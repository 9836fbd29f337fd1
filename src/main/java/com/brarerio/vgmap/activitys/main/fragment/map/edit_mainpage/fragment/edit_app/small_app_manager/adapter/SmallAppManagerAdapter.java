/*
 * Supplies rows for a RecyclerView list of SmallAppManagerBean.ListBean items. Each row is
 * inflated from recyclerview_smallappmanager_layout and wrapped in a SmallAppManagerViewHolder,
 * which receives the delete and long-click callbacks and the fallback organisation name held here.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_manager.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_manager.bean.SmallAppManagerBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class SmallAppManagerAdapter extends SimpleRecyclerAdapter<SmallAppManagerBean.ListBean> {

    private SmallAppManagerViewHolder.LongClickCallBack longClickCallBack;
    public SmallAppManagerViewHolder.DelClickCallBack delClickCallBack;

    public String mRbioName;

    public void setmRbioName(String rbioname) {
        this.mRbioName = rbioname;
    }

    public void setDelClickCallBack(SmallAppManagerViewHolder.DelClickCallBack callBack) {
        this.delClickCallBack =callBack;
    }

    public void setLongClickCallBack(SmallAppManagerViewHolder.LongClickCallBack mCallBack) {
        this.longClickCallBack =mCallBack;
    }

    @Override
    public SimpleViewHolder<SmallAppManagerBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The callbacks and mRbioName are read only here, when a holder is created, so the setters
        // must run before the list first lays out; holders built earlier keep the values they were
        // given.
        return new SmallAppManagerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_smallappmanager_layout, parent, false),this, delClickCallBack, longClickCallBack,mRbioName);
    }
}
