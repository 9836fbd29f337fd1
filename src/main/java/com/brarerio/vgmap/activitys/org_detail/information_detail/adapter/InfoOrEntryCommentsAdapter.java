/*
 * Builds the comment rows for a list: each row view is inflated from the comments item layout and
 * wrapped in an InfoOrEntryCommentsViewHolder, which gets this adapter and the reply callback
 * stored here.
 */
package com.brarerio.vgmap.activitys.org_detail.information_detail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.InfoOrEntryCommentsBean;

public class InfoOrEntryCommentsAdapter extends SimpleRecyclerAdapter<InfoOrEntryCommentsBean.ListBean>{

    private InfoOrEntryCommentsViewHolder.OnClickReplyCallBack mOnClickReplyCallBack;
    @Override
    public InfoOrEntryCommentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The callback is read when each holder is created, so set it before rows are first built;
        // holders made earlier keep the old value, possibly null.
        return new InfoOrEntryCommentsViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_info_or_entry_comments,parent,false),this,mOnClickReplyCallBack);
    }

    public void setOnClickReplyCallBack(InfoOrEntryCommentsViewHolder.OnClickReplyCallBack onClickReplyCallBack) {
        this.mOnClickReplyCallBack = onClickReplyCallBack;
    }
}
