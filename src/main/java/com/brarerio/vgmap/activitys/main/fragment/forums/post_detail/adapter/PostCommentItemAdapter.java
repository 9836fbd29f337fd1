/*
 * Creates comment rows for a post, inflating the comment item layout and passing each
 * PostCommentItemViewHolder this adapter, lordId and the click callback. Call setLordId and
 * setCallBack before rows are created. The values are handed over only inside onCreateViewHolder,
 * so rows made earlier got whatever was set at that time.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;

public class PostCommentItemAdapter extends SimpleRecyclerAdapter<ForumsPostDetailBean.CommenListBean> {

    public String lordId;
    private PostCommentItemViewHolder.CommentItemClickCallBack callBack;

    public void setCallBack(PostCommentItemViewHolder.CommentItemClickCallBack callBack) {
        this.callBack = callBack;
    }

    public void setLordId(String lordId) {
        this.lordId = lordId;
    }

    @Override
    public SimpleViewHolder<ForumsPostDetailBean.CommenListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PostCommentItemViewHolder(LayoutInflater
                .from(parent.getContext()).inflate(R.layout.recyclerview_post_detail_comment_item_layout,parent,false),this,lordId,
                callBack);

    }
}
