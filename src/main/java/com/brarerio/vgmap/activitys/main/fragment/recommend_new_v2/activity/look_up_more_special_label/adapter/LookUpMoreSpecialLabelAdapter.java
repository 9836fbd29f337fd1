/*
 * Adapts a list of SubjectsAndLabelsBean.MoreListBean items for a RecyclerView, leaving list
 * handling and binding to SimpleRecyclerAdapter and supplying only how each row view is built.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.look_up_more_special_label.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.bean.SubjectsAndLabelsBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class LookUpMoreSpecialLabelAdapter extends SimpleRecyclerAdapter<SubjectsAndLabelsBean.MoreListBean> {
    @Override
    public SimpleViewHolder<SubjectsAndLabelsBean.MoreListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView attaches the row itself;
        // passing this gives the holder a reference back to its adapter.
        return new LookUpMoreSpecialLabelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_look_up_more_special_label, parent, false), this);
    }

}
