/*
 * Adapter for the nested reply list under a comment: each row inflates the reply item layout and
 * is bound by a CommentBottomViewHolder that receives this adapter.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;

public class CommentBottomAdapter extends SimpleRecyclerAdapter<ForumsPostDetailBean.CommenListBean.ReplyListBean> {
    @Override
    public SimpleViewHolder<ForumsPostDetailBean.CommenListBean.ReplyListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself.
        return new CommentBottomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reply_dynamic_comment, parent,false),this);
    }
}
