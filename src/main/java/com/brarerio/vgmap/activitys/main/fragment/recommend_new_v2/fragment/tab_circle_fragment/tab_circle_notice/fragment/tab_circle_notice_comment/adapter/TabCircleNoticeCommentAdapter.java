/*
 * Supplies the RecyclerView adapter for comment notices. Every item, whatever its view type, is
 * inflated from the same comment-item layout and wrapped in a TabCircleNoticeCommentViewHolder,
 * which does all the binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.tab_circle_notice.fragment.tab_circle_notice_comment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleNoticeBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class TabCircleNoticeCommentAdapter extends SimpleRecyclerAdapter<TabCircleNoticeBean.ListBean> {
    @Override
    public SimpleViewHolder<TabCircleNoticeBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with the parent for its layout parameters but is not attached,
        // because RecyclerView attaches item views itself. The adapter is handed to the holder as
        // well.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclreview_normal_specialmsg_comment_item_layout, parent, false);
        return new TabCircleNoticeCommentViewHolder(view,this);
    }
}
