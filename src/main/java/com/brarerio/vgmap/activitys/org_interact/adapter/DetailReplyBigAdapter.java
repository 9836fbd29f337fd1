/*
 * Builds reply rows for comment items, handing each new holder the reply callback plus the current
 * rbiid and ansta values.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.OrgInteractDetailBean;

public class DetailReplyBigAdapter extends SimpleRecyclerAdapter<OrgInteractDetailBean.MapBean.CommentBean> {


    /**
     * Passed in through the constructor and shared by every holder. Each row's reply action
     * reports back through it.
     */
    private DetailReplyBigViewHolder.ClickReplyCallBack mReplyCallBack;
    private int mRbiid;
    private String mAnsta;


    public DetailReplyBigAdapter(DetailReplyBigViewHolder.ClickReplyCallBack replyCallBack) {
        mReplyCallBack = replyCallBack;
    }

    @Override
    public DetailReplyBigViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mRbiid and mAnsta are read only at creation time, so their setters must run before rows
        // are built; holders created earlier keep the old values.
        return new DetailReplyBigViewHolder(mRbiid, mAnsta, LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_interact_detail_reply_big, null), this, mReplyCallBack);
    }

    public void setmRbiid(int mRbiid) {
        this.mRbiid = mRbiid;
    }

    public void setmAnsta(String mAnsta) {
        this.mAnsta = mAnsta;
    }
}
