/*
 * Row shown in place of comments when the list holds a null entry; it stretches the empty-state
 * view to fill its parent and shows the no-comment hint and image.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.detail_comment.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.bean.VideoCourseCommentBean;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.weigets.NoDataView;

public class CommentNodataViewHolder extends SimpleViewHolder<VideoCourseCommentBean.ListBean> {

    @BindView(R.id.no_data_view)
    NoDataView noDataView;

    public CommentNodataViewHolder(View itemView) {
        super(itemView);
        // noDataView must already be bound when super(itemView) returns, or this call fails with a
        // NullPointerException.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        noDataView.setLayoutParams(params);
    }

    @Override
    protected void bindData(VideoCourseCommentBean.ListBean data) {
        super.bindData(data);
        // The hint and image are set on every bind, so they do not depend on the data passed in.
        noDataView.setHint("暂无评论");
        noDataView.setImageResource(R.mipmap.nodata_comment);
    }
}
