/*
 * Recycler adapter for comment notifications: it inflates each row and passes the row, this
 * adapter and the current callback to a SpecialMsgCommentViewHolder.
 */
package com.brarerio.vgmap.activitys.special_topic.message_notify.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.message_notify.bean.SpecialMsgCommentBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class SpecialMsgCommentAdapter extends SimpleRecyclerAdapter<SpecialMsgCommentBean.ListBean> {
    private SpecialMsgCommentViewHolder.LogoCallBack callBack;

    /**
     * Set this before rows are created; each holder keeps the callback it got at creation and
     * calls it when its right area is tapped, so a null callback fails at tap time.
     */
    public void setCallBack(SpecialMsgCommentViewHolder.LogoCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public SimpleViewHolder<SpecialMsgCommentBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpecialMsgCommentViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.recyclreview_normal_specialmsg_comment_item_layout, parent, false),this,callBack);
    }

}
