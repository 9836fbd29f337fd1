/*
 * Creates holders for a comment's picture and video entries, inflating the image item layout and
 * passing each holder this adapter and the click callback. Call setImageCallBack before rows are
 * created. Holders keep the callback they received at construction, so a later call does not reach
 * existing rows.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;

public class PostCommentImageAdapter extends SimpleRecyclerAdapter<ForumsPublishPicJson> {

    private PostCommentImageViewHolder.ImageCallBack imageCallBack;

    public void setImageCallBack(PostCommentImageViewHolder.ImageCallBack imageCallBack) {
        this.imageCallBack = imageCallBack;
    }

    @Override
    public SimpleViewHolder<ForumsPublishPicJson> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PostCommentImageViewHolder(LayoutInflater
                .from(parent.getContext()).inflate(R.layout.recyclerview_post_detail_imgvid_item_layout,parent,false),
                this,imageCallBack);
    }
}
