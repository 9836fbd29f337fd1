/*
 * Recycler adapter for like notifications: it inflates each row and passes the row, this adapter
 * and the current callback to a SpecialMsgAssistViewHolder.
 */
package com.brarerio.vgmap.activitys.special_topic.message_notify.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.message_notify.bean.SpecialMsgAssistBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class SpecialMsgAssistAdapter extends SimpleRecyclerAdapter<SpecialMsgAssistBean.ListBean> {
    private SpecialMsgAssistViewHolder.LogoCallBack callBack;

    /**
     * Holders receive the callback when they are created, so set it before rows are made; holders
     * created earlier keep the value they were given.
     */
    public void setCallBack(SpecialMsgAssistViewHolder.LogoCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public SimpleViewHolder<SpecialMsgAssistBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpecialMsgAssistViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.recyclerview_normal_specialmsg_assist_item_layout, parent, false),this,callBack);
    }
}
