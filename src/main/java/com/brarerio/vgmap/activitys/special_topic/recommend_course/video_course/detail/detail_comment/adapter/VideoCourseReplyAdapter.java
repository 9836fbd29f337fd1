/*
 * Adapter for the replies nested under one comment; it creates each reply row from the reply item
 * layout and passes it the current maxReplyCount.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.detail_comment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.bean.VideoCourseCommentBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;

public class VideoCourseReplyAdapter extends SimpleRecyclerAdapter<VideoCourseCommentBean.ListBean.ReplyListBean> {

    /**
     * This value is read only when a row is created in onCreateViewHolder, so rows made before a
     * later setMaxReplyCount keep the value they got.
     */
    private int maxReplyCount;

    public void setMaxReplyCount(int maxReplyCount){
        this.maxReplyCount = maxReplyCount;
    }

    @Override
    public VideoCourseReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoCourseReplyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_postcomment_item_layout,parent,false)
                ,this,maxReplyCount);
    }
}
