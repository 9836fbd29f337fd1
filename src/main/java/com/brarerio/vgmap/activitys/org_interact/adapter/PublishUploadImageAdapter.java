/*
 * Feeds the publish image grid by creating PublishUploadImageViewHolder cells from
 * list_item_interact_publish_image. It also holds the two callbacks those cells fire. The holders
 * read imgListener and delListener from this adapter at click time, so both must be set before a
 * cell is tapped.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.PublishUploadImageData;

public class PublishUploadImageAdapter extends SimpleRecyclerAdapter<PublishUploadImageData> {
    /**
     * onClickButton is for the default add cell, onClickImg is for a real item, and onLongClick is
     * for a long press on any cell.
     */
    public interface ImgListener {
        void onClickImg(PublishUploadImageData data, PublishUploadImageViewHolder holder);
        void onLongClick(PublishUploadImageData data,PublishUploadImageViewHolder holder);
        void onClickButton();
    }

    public interface DelListener {
        void onClick(PublishUploadImageData data, PublishUploadImageViewHolder holder);
    }

    public ImgListener imgListener;
    public DelListener delListener;

    public void setImgListener(ImgListener imgListener) {
        this.imgListener = imgListener;
    }

    public void setDelListener(DelListener delListener) {
        this.delListener = delListener;
    }

    @Override
    public PublishUploadImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder gets this adapter so that its click handlers can reach the listeners.
        return new PublishUploadImageViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_interact_publish_image, parent, false)
                , this);
    }
}
