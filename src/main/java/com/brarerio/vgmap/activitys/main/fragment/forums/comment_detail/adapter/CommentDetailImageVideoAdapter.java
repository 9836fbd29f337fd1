/*
 * Recycler adapter for the top comment's pictures. It inflates one item layout per cell and wraps
 * it in a CommentDetailImageVideoViewHolder that receives this adapter; the layout is inflated
 * against the parent but left unattached for RecyclerView to add.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;

public class CommentDetailImageVideoAdapter extends SimpleRecyclerAdapter<ForumsPublishPicJson> {

    public CommentDetailImageVideoAdapter() {
    }

    @Override
    public SimpleViewHolder<ForumsPublishPicJson> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentDetailImageVideoViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_postcomment_imgvideo_item_layout, parent, false), this);
    }
}
