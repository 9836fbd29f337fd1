/*
 * Builds reply rows for the comment-detail list from item_reply_dynamic_comment, giving each row
 * the adapter and the name-tap callback.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.imgvideo_comment.detail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class ImgtesCommentDetailAdapter extends SimpleRecyclerAdapter<CommentDetailBean.ReplyListBean> {

    private ImgtesCommentDetailViewHolder.ImgtesCommentCallBack callBack;

    public void setCallBack(ImgtesCommentDetailViewHolder.ImgtesCommentCallBack imgtesCommentCallBack) {
        callBack = imgtesCommentCallBack;
    }

    @Override
    public SimpleViewHolder<CommentDetailBean.ReplyListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The callback is copied into each holder when the holder is created. setCallBack must
        // therefore be called before rows are built, because holders made earlier keep the old
        // value.
        return new ImgtesCommentDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reply_dynamic_comment, parent, false), this, callBack);
    }
}
