/*
 * Backs the recommended-course list. Each row inflates item_recommend_course and is wrapped in a
 * CourseRecommendViewHolder that also receives this adapter.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.detail_introduce.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.bean.CourseDetailIntroduceBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class CourseRecommendAdapter extends SimpleRecyclerAdapter<CourseDetailIntroduceBean.ListBean> {

    @Override
    public SimpleViewHolder<CourseDetailIntroduceBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches row views itself.
        return new CourseRecommendViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recommend_course, parent, false), this);
    }
}
