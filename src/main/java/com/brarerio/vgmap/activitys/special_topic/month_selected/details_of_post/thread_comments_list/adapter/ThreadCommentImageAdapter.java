/*
 * Creates the picture rows of a comment, inflating one layout per row and giving each holder this
 * adapter and the current image callback.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.thread_comments_list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;

public class ThreadCommentImageAdapter extends SimpleRecyclerAdapter<ForumsPublishPicJson> {
    private ThreadCommentImageViewHolder.ImageCallBack imageCallBack;

    /**
     * Holders copy the callback when they are created, so set it before the list builds rows; rows
     * made earlier keep the old one.
     */
    public void setImageCallBack(ThreadCommentImageViewHolder.ImageCallBack imageCallBack) {
        this.imageCallBack = imageCallBack;
    }

    @Override
    public SimpleViewHolder<ForumsPublishPicJson> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThreadCommentImageViewHolder (LayoutInflater.from (parent.getContext ()).inflate (R.layout.recyclerview_post_detail_imgvid_item_layout,parent,false),this,imageCallBack);
    }
}
