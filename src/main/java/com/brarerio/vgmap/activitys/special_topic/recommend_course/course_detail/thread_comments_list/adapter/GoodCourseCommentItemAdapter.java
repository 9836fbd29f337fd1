/*
 * Adapter for top-level comments. Each row holder receives the adapter, lordId and the click
 * callback when it is created. Because those values are copied at creation, setLordId and
 * setCallBack must be called before the list first lays out rows; changing them afterwards affects
 * only holders created later.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.thread_comments_list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPostDetailBean.CommenListBean;

public class GoodCourseCommentItemAdapter extends SimpleRecyclerAdapter<CommenListBean> {

    private GoodCourseCommentItemViewHolder.CommentItemClickCallBack callBack;
    public String lordId;

    public void setCallBack(GoodCourseCommentItemViewHolder.CommentItemClickCallBack callBack){this.callBack = callBack;}

    public void setLordId(String lordId) {
        this.lordId = lordId;
    }

    @Override
    public SimpleViewHolder<CommenListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodCourseCommentItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_post_detail_comment_item_layout, parent, false), this, lordId, callBack);
    }
}
