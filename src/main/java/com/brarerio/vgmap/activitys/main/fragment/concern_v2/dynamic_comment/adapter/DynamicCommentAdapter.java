/*
 * Adapts a list of DynamicCommentBean.ListBean comments into rows by inflating
 * item_comment_dynamic for every view type. Each row is wrapped in a DynamicCommentViewHolder.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.DynamicCommentBean;

public class DynamicCommentAdapter extends SimpleRecyclerAdapter<DynamicCommentBean.ListBean> {

    /**
     * One callback is shared by every holder this adapter creates.
     */
    private DynamicCommentViewHolder.CallBack mCallBack;

    public DynamicCommentAdapter(DynamicCommentViewHolder.CallBack calllBack) {
        this.mCallBack = calllBack;
    }

    @Override
    public SimpleViewHolder<DynamicCommentBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_dynamic, parent, false);
        // The holder gets the shared callback and this adapter so the base holder can reach it.
        return new DynamicCommentViewHolder(view, mCallBack, this);
    }


}
