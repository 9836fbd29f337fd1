/*
 * Creates the reply rows shown under a comment, passing each new holder the current lordId and
 * maxReplyCount.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.thread_comments_list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;

public class ThreadCommentDetailAdapter extends SimpleRecyclerAdapter<ForumsPostDetailBean.CommenListBean.ReplyListBean>{
    public String lordId;
    private int maxReplyCount;

    /**
     * Both values are copied into a holder only when it is created, so set them before rows are
     * built; existing holders keep what they got. A maxReplyCount above 2 tightens the second
     * row's bottom margin.
     */
    public void setMaxReplyCount(int maxReplyCount) {
        this.maxReplyCount = maxReplyCount;
    }

    public void setLordId(String lordId) {
        this.lordId = lordId;
    }

    @Override
    public SimpleViewHolder<ForumsPostDetailBean.CommenListBean.ReplyListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThreadCommentDetailViewHolder (LayoutInflater.from (parent.getContext ()).inflate (R.layout.recyclerview_postcomment_item_layout,parent,false),this,lordId,maxReplyCount);
    }
}
