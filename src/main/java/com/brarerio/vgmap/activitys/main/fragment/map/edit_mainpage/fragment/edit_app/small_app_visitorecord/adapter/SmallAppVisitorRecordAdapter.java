/*
 * Recycler adapter for visitor records. It hands each new row holder a click callback, the
 * mRbioName string and the isOne flag, and the base SimpleRecyclerAdapter supplies the rest of the
 * list behaviour.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppRecordBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class SmallAppVisitorRecordAdapter extends SimpleRecyclerAdapter<SmallAppRecordBean.ListBean> {
    private SmallAppVisitorViewHolder.ClickCallBack mClickCallBack;

    public void setClickCallBack(SmallAppVisitorViewHolder.ClickCallBack clickCallBack) {
        mClickCallBack = clickCallBack;
    }

    /**
     * mRbioName is public as well as having a setter, so code outside this class can change it
     * directly.
     */
    public String mRbioName;
    private boolean isOne;

    public void setOne(boolean one) {
        isOne = one;
    }

    public void setmRbioName(String rbioName) {
        mRbioName = rbioName;
    }

    @Override
    public SimpleViewHolder<SmallAppRecordBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder receives the values these fields hold when it is created. Set them before
        // rows are first laid out, because holders that already exist were built with the earlier
        // values.
        return new SmallAppVisitorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_smallappvisitor_layout, parent, false), SmallAppVisitorRecordAdapter.this, mRbioName, isOne, mClickCallBack);
    }
}
