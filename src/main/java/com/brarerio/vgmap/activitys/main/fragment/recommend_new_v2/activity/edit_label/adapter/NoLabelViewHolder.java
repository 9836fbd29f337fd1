/*
 * Only passes its item view and optional adapter to SimpleViewHolder. It defines no bound views,
 * data handling or click behaviour of its own for the row it holds.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.edit_label.bean.EditLabelBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class NoLabelViewHolder extends SimpleViewHolder<EditLabelBean.ListBean> {

    public NoLabelViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<EditLabelBean.ListBean> adapter) {
        super(itemView, adapter);
    }

}
