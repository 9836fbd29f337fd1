/*
 * Recycler adapter for reply rows. It inflates one row layout per holder and gives each holder
 * this adapter and the current click callback.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.video_comment_detail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean.CommentDetailBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class VideoCourseCommentDetailAdapter extends SimpleRecyclerAdapter<CommentDetailBean.ReplyListBean>{
    private VideoCourseCommentDetailViewHolder.ImgtesCommentCallBack callBack;
    @Override
    public SimpleViewHolder<CommentDetailBean.ReplyListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoCourseCommentDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reply_dynamic_comment,parent,false),this,callBack);
    }

    /**
     * Each holder keeps the callback it got at creation. This must be set before rows are created,
     * or those holders keep a null callback.
     */
    public void setCallBack(VideoCourseCommentDetailViewHolder.ImgtesCommentCallBack callBack) {
        this.callBack = callBack;
    }
}
