/*
 * Creates like-notification rows for a SimpleRecyclerAdapter list of AssistBeans. It inflates one
 * layout for every view type and hands itself to each ForumsNotifyAssistViewHolder.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.bean.ForumsNotifyAssistBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

/**
 * 论坛点赞通知列表
 */
public class ForumsNotifyAssstAdapter extends SimpleRecyclerAdapter<ForumsNotifyAssistBean.AssistBean> {

    @Override
    public SimpleViewHolder<ForumsNotifyAssistBean.AssistBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // adds the row itself.
        return new ForumsNotifyAssistViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_normal_specialmsg_assist_item_layout, parent, false), this);
    }
}
