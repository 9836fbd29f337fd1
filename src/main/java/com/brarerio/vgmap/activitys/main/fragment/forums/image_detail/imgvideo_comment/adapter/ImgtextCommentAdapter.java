/*
 * RecyclerView adapter for top-level comment rows. The three callbacks set through its setters are
 * handed, together with the adapter itself, to each ImgtextCommentViewHolder it creates.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.imgvideo_comment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;

public class ImgtextCommentAdapter extends SimpleRecyclerAdapter<ForumsPostDetailBean.CommenListBean> {

    private ImgtextCommentViewHolder.CommentListCallBack callBack;
    private ImgtextCommentViewHolder.AssistClickCallBack assistClickCallBack;
    private ImgtextCommentViewHolder.CommentReplyCallBack replyCallBack;

    public void setCallBack(ImgtextCommentViewHolder.CommentListCallBack callBack) {
        this.callBack = callBack;
    }

    public void setAssistClickCallBack(ImgtextCommentViewHolder.AssistClickCallBack assistClickCallBack) {
        this.assistClickCallBack = assistClickCallBack;
    }

    public void setReplyCallBack(ImgtextCommentViewHolder.CommentReplyCallBack replyCallBack) {
        this.replyCallBack = replyCallBack;
    }

    /**
     * Callbacks are captured when a holder is created, so the setters must run before the list
     * first inflates rows; holders made earlier keep the old, possibly null, references.
     */
    @Override
    public SimpleViewHolder<ForumsPostDetailBean.CommenListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImgtextCommentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_post_comment_detail_item_layout, parent, false), this,callBack,replyCallBack,assistClickCallBack);
    }

}
