/*
 * Creates the row holders for the list of "like" notices, inflating one shared row layout and
 * handing the adapter itself to each holder, which does all of the data binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.tab_circle_notice.fragment.tab_circle_notice_like.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean.TabCircleNoticeBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class TabCircleNoticeLikeAdapter extends SimpleRecyclerAdapter<TabCircleNoticeBean.ListBean> {

    @Override
    public SimpleViewHolder<TabCircleNoticeBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored, so every row gets the same layout and holder class;
        // passing false leaves attaching the view to the RecyclerView.
        return new TabCircleNoticeLikeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclreview_normal_specialmsg_comment_item_layout, parent, false),this);
    }
}
