/*
 * Recycler adapter for reply rows that builds each ThreadCommentDetailViewHodler with the praise
 * callback and the main user id stored on the adapter.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.comment_detail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class ThreadCommentDetailAdapter extends SimpleRecyclerAdapter<CommentDetailBean.ReplyListBean>{
    private String mainUserId;
    private ThreadCommentDetailViewHodler.CommentDetailCallBack callBack;

    public void setMainUserId(String mainUserId) {
        this.mainUserId = mainUserId;
    }

    public void setCallBack(ThreadCommentDetailViewHodler.CommentDetailCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public SimpleViewHolder<CommentDetailBean.ReplyListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both values are copied into each holder when it is created, so setMainUserId and
        // setCallBack must be called before rows are first created; later changes do not reach
        // existing holders.
        return new ThreadCommentDetailViewHodler(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_post_comment_detailnew_item_layout,parent,false),this,callBack,mainUserId);
    }

}
