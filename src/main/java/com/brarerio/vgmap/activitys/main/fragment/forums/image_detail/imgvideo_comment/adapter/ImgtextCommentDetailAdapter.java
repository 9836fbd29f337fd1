/*
 * Adapter for the reply rows under a comment; it passes its reply callback and maxReplyCount to
 * each ImgtextCommentDetailViewHolder it creates.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.imgvideo_comment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;

public class ImgtextCommentDetailAdapter extends SimpleRecyclerAdapter<ForumsPostDetailBean.CommenListBean.ReplyListBean> {

    private ImgtextCommentDetailViewHolder.CommentReplyCallBack callBack;

    /**
     * Read only when a holder is created; the holder uses it to choose the bottom margin of the
     * row at position 1.
     */
    private int maxReplyCount;

    public void setCallBack(ImgtextCommentDetailViewHolder.CommentReplyCallBack callBack) {
        this.callBack = callBack;
    }

    public void setMaxReplyCount(int maxReplyCount) {
        this.maxReplyCount = maxReplyCount;
    }

    @Override
    public SimpleViewHolder<ForumsPostDetailBean.CommenListBean.ReplyListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImgtextCommentDetailViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_postcomment_item_layout, parent, false), this, maxReplyCount,callBack);
    }

}
