/*
 * Shows a text block of a post's content by putting data.content into tvContent, with no click
 * handling.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.thread_comments_list.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.PostDetailJsonBean;

public class GoodCourseDetailInfoTextViewHolder extends SimpleViewHolder<PostDetailJsonBean.PostDetailContentBean> {

    @BindView(R.id.tv_content)
    TextView tvContent;

    public GoodCourseDetailInfoTextViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<PostDetailJsonBean.PostDetailContentBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(PostDetailJsonBean.PostDetailContentBean data) {
        super.bindData(data);

        // Each bind overwrites the only view, so a recycled holder needs no reset step.
        tvContent.setText(data.content);
    }
}
