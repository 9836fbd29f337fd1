/*
 * Chooses between two row kinds for the comment list: a null entry in the data list becomes the
 * empty-state row, and any other entry becomes a full comment row. The callback given at
 * construction is handed to every comment row, which forwards taps on likes, replies and reply
 * items to it.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.detail_comment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.bean.VideoCourseCommentBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

public class VideoCourseCommentAdapter extends SimpleRecyclerAdapter<VideoCourseCommentBean.ListBean> {

    private VideoCourseCommentViewHolder.VideoCourseCommentCallBack mCallBack;
    public static final int VIEW_TYPE_NODATA = 1;
    public static final int VIEW_TYPE_NORMAL_DATA = 2;

    /**
     * The callback is stored once and shared by every comment row this adapter creates.
     */
    public VideoCourseCommentAdapter(VideoCourseCommentViewHolder.VideoCourseCommentCallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public SimpleViewHolder<VideoCourseCommentBean.ListBean> onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType == VIEW_TYPE_NORMAL_DATA){
            return new VideoCourseCommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_goodcourse_video_item_view,parent,false),this,mCallBack);
        }else {
            return new CommentNodataViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_forums_no_data,parent,false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a data list of [null] yields a single row of type VIEW_TYPE_NODATA, which
        // then shows the no-comment hint.
        return data.get(position) == null?VIEW_TYPE_NODATA:VIEW_TYPE_NORMAL_DATA;
    }
}
