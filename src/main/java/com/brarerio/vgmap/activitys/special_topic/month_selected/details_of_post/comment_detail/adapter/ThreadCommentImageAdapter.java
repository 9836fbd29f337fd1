/*
 * Recycler adapter for the picture and video thumbnails above the comment, inflating one
 * ThreadCommentImageViewHolder per ForumsPublishPicJson item.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.comment_detail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;

public class ThreadCommentImageAdapter extends SimpleRecyclerAdapter<ForumsPublishPicJson>{

    @Override
    public SimpleViewHolder<ForumsPublishPicJson> onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter passes itself to each holder, in the same way the reply adapter does.
        return new ThreadCommentImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_postcomment_imgvideo_item_layout,parent,false),this);
    }

}
