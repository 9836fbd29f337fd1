/*
 * Supplies RecyclerView rows for top-level comments: each row is an ExperComViewHolder inflated
 * from item_comment_dynamicnew_layout. The callback given to the constructor is passed to every
 * holder, so taps in any row reach the same owner.
 */
package com.brarerio.vgmap.activitys.special_topic.experience.comment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.experience.comment.bean.ExperComBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;

public class ExperComAdapter extends SimpleRecyclerAdapter<ExperComBean.ListBean> {

    private ExperComViewHolder.CallBack mCallBack;

    public ExperComAdapter(ExperComViewHolder.CallBack callBack){
        mCallBack = callBack;
    }

    @Override
    public ExperComViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExperComViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_dynamicnew_layout,parent,false),this,mCallBack);
    }
}
