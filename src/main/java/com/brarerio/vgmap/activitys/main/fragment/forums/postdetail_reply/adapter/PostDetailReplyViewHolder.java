/*
 * Shows one picked image with a delete button, finding both views by id rather than by binding. A
 * click on the image or on the delete button calls the ReplyCallBack with the item stored by
 * bindData and the holder's current adapter position, and the owner decides what to open or
 * remove. With a null callback, both clicks do nothing.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.postdetail_reply.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;

/**
 * 一张已选图片：点击图片查看，点击右上角删除
 */
public class PostDetailReplyViewHolder extends SimpleViewHolder<ImageVideoItem> {

    private ImageView imgNormal;
    private ImageView imgDel;
    private ImageVideoItem mData;
    /**
     * Fixed at construction; a later call to the adapter's setCallBack does not reach holders that
     * already exist.
     */
    private ReplyCallBack callBack;

    public PostDetailReplyViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ImageVideoItem> adapter, ReplyCallBack callBack) {
        super(itemView, adapter);
        this.callBack = callBack;
        imgNormal = (ImageView) itemView.findViewById(R.id.img_normal);
        imgDel = (ImageView) itemView.findViewById(R.id.img_del);
        imgNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PostDetailReplyViewHolder.this.callBack != null) {
                    // The position is read at click time, so it reflects moves and removals since
                    // the bind; it can be RecyclerView.NO_POSITION (-1) while a layout change is
                    // pending.
                    PostDetailReplyViewHolder.this.callBack.imageClick(mData, getAdapterPosition());
                }
            }
        });
        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PostDetailReplyViewHolder.this.callBack != null) {
                    PostDetailReplyViewHolder.this.callBack.deleteClick(mData, getAdapterPosition());
                }
            }
        });
    }

    @Override
    protected void bindData(ImageVideoItem data) {
        super.bindData(data);
        mData = data;
        // Made visible on every bind, whatever state the layout or a previous use left it in.
        imgDel.setVisibility(View.VISIBLE);
        // Loads the compressed picture path, with the default preview image covering both the
        // loading and the failure states.
        Glide.with(getContext())
                .load(data.picCompressUrl)
                .placeholder(R.mipmap.pre_default_image)
                .error(R.mipmap.pre_default_image)
                .into(imgNormal);
    }

    public interface ReplyCallBack {
        void imageClick(ImageVideoItem item, int position);

        void deleteClick(ImageVideoItem item, int position);
    }
}
