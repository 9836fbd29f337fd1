/*
 * Supplies a RecyclerView adapter that builds each row from the
 * recyclerview_mangorgs_smallapp_layout layout as an EditAppManyOrgsViewHolder over
 * SmallAppListBean.ListBean items, handing each new holder the click callback stored here.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;

public class EditAppManyOrgsAdapter extends SimpleRecyclerAdapter<SmallAppListBean.ListBean> {

    private EditAppManyOrgsViewHolder.itemSwitchClickCallback itemSwitchClickCallback;

    public void setItemSwitchClickCallback(EditAppManyOrgsViewHolder.itemSwitchClickCallback itemSwitchClickCallback) {
        this.itemSwitchClickCallback = itemSwitchClickCallback;
    }

    @Override
    public EditAppManyOrgsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The callback is read only when a holder is created, so it must be set before rows are
        // built; holders made earlier keep whatever callback was stored at that moment.
        return new EditAppManyOrgsViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_mangorgs_smallapp_layout,parent,false),this,itemSwitchClickCallback);

    }


}
