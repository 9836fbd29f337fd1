/*
 * Recycler adapter for top-level comments. It creates a CommentListDialogViewHolder for each row
 * from the item_comment_dynamicnew_layout row and hands it the CallBack held at that moment.
 */
package com.brarerio.vgmap.activitys.org_detail.org_dynamic.comment_dialog.comment_list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.DynamicCommentBean;

public class CommentListDialogAdaper extends SimpleRecyclerAdapter<DynamicCommentBean.ListBean> {
    private CommentListDialogViewHolder.CallBack mCallBack;

    /**
     * Holders capture mCallBack when they are created, so set it before the list first lays out;
     * holders made earlier keep the older or null value.
     */
    public void setCallBack(CommentListDialogViewHolder.CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public SimpleViewHolder<DynamicCommentBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentListDialogViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_comment_dynamicnew_layout, parent, false), this,
                mCallBack);
    }
}
