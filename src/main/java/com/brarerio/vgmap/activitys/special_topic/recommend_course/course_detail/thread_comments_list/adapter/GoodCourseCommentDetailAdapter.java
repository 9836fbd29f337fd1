/*
 * Builds the reply-row holders for a comment's reply list. It inflates one row layout per reply
 * and hands each holder the adapter plus the current lordId and maxReplyCount. Both values are
 * copied into a holder when it is created, so the setters must run before rows are first laid out;
 * later changes do not reach holders that already exist.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.thread_comments_list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;

public class GoodCourseCommentDetailAdapter extends SimpleRecyclerAdapter<ForumsPostDetailBean.CommenListBean.ReplyListBean> {

    private int maxReplyCount;
    public String lordId;

    public void setMaxReplyCount(int maxReplyCount) {
        this.maxReplyCount = maxReplyCount;
    }

    public void setLordId(String lordId){
        this.lordId = lordId;
    }

    @Override
    public SimpleViewHolder<ForumsPostDetailBean.CommenListBean.ReplyListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodCourseCommentDetailViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_postcomment_item_layout, parent, false), this, lordId, maxReplyCount);
    }
}
