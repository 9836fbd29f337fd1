/*
 * Adapter for a comment's image list. It inflates the image row layout and passes each new holder
 * the adapter and the click callback. The callback is read only when a holder is created, so
 * setImageCallBack must be called before rows appear; holders built earlier keep the old callback.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.thread_comments_list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;

public class GoodCourseCommentImageAdapter extends SimpleRecyclerAdapter<ForumsPublishPicJson> {

    private GoodCourseCommentImageViewHolder.ImageCallBack imageCallBack;

    public void setImageCallBack(GoodCourseCommentImageViewHolder.ImageCallBack callBack){
        this.imageCallBack = callBack;
    }

    @Override
    public SimpleViewHolder<ForumsPublishPicJson> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodCourseCommentImageViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_post_detail_imgvid_item_layout, parent, false), this,imageCallBack);
    }
}
