/*
 * Supplies the comment list with ThreadCommentItemViewHolder rows, each inflated from the
 * post-detail comment item layout. The data comes from SimpleRecyclerAdapter, and the click
 * callback and lordId are handed to every holder it creates.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.thread_comments_list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;

public class ThreadCommentItemAdapter extends SimpleRecyclerAdapter<ForumsPostDetailBean.CommenListBean>{
    private ThreadCommentItemViewHolder.CommentItemClickCallBack callBack;
    public String lordId;

    public void setCallBack(ThreadCommentItemViewHolder.CommentItemClickCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLordId(String lordId) {
        this.lordId = lordId;
    }

    @Override
    public SimpleViewHolder<ForumsPostDetailBean.CommenListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // lordId and callBack are read only when a holder is built, so both setters must run
        // before the list first creates rows; holders that already exist keep the values they were
        // given.
        return new ThreadCommentItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_post_detail_comment_item_layout,parent,false),
                this,lordId,callBack);

    }
}
