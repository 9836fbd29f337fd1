/*
 * Creates the view holders for the reply rows under a comment, inflating the reply item layout and
 * giving each holder this adapter plus the lordId and maxReplyCount stored here. Call both setters
 * before rows are created. Each holder copies the two values in its constructor, so later calls do
 * not reach rows that already exist.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;

public class PostCommentDetailAdapter extends SimpleRecyclerAdapter<ForumsPostDetailBean.CommenListBean.ReplyListBean> {

    public String lordId;
    private int maxReplyCount;

    public void setMaxReplyCount(int maxReplyCount) {
        this.maxReplyCount = maxReplyCount;
    }

    public void setLordId(String lordId) {
        this.lordId = lordId;
    }

    @Override
    public SimpleViewHolder<ForumsPostDetailBean.CommenListBean.ReplyListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PostCommentDetailViewHolder(LayoutInflater.
                from(parent.getContext()).inflate(R.layout.recyclerview_postcomment_item_layout, parent, false),
                this, lordId,maxReplyCount);
    }



}
