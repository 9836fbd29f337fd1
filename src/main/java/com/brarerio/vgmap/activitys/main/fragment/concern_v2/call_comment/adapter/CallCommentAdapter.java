/*
 * Turns each DynamicCommentBean.ListBean into a comment row by creating a CallCommentViewHolder
 * from the comment item layout, passing it this adapter and the stored callback.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.call_comment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.DynamicCommentBean;

public class CallCommentAdapter extends SimpleRecyclerAdapter<DynamicCommentBean.ListBean> {

    /**
     * Handed to each holder only when the holder is created, so setCallBack must run before the
     * first row is built; holders made earlier keep the callback they got.
     */
    private CallCommentViewHolder.CallBack mCallBack;

    public void setCallBack(CallCommentViewHolder.CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public SimpleViewHolder<DynamicCommentBean.ListBean> onCreateViewHolder(ViewGroup parent,
                                                                            int viewType) {
        return new CallCommentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_comment_dynamicnew_layout, parent, false), this, mCallBack);
    }
}
