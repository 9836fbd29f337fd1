/*
 * Recycler adapter for the top comment's images: each row inflates the image/video item layout and
 * is wrapped in a GoodCourseCommentImageViewHolder tied to this adapter.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.comment_detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;

public class GoodCourseCommentImageAdapter extends SimpleRecyclerAdapter<ForumsPublishPicJson> {

    @Override
    public SimpleViewHolder<ForumsPublishPicJson> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_postcomment_imgvideo_item_layout, parent, false);
        return new GoodCourseCommentImageViewHolder(view,this);
    }
}
