/*
 * Adapter for the image picker grid. Each row is a PosterPayViewHolder that forwards taps, long
 * presses and delete taps to the two listeners stored here, so the host screen sets both listeners
 * before the user interacts with the grid.
 */
package com.brarerio.vgmap.activitys.pay.posterpay.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.data.PublishUploadImageData;

public class PosterPayAdapter extends SimpleRecyclerAdapter<PublishUploadImageData> {


    /**
     * Public so holders read it at click time; a listener set later still reaches rows that
     * already exist.
     */
    public ImgListener imgListener;
    public DelListener delListener;

    /**
     * onClickButton fires for the add item (isDefault true); onClickImg and onLongClick fire for
     * real pictures, passing the item and its holder.
     */
    public interface ImgListener {

        void onClickButton();

        void onClickImg(PublishUploadImageData data, PosterPayViewHolder viewHolder);

        void onLongClick(PublishUploadImageData data, PosterPayViewHolder viewHolder);
    }

    /**
     * Called when a picture's delete icon is tapped, with the item and the holder showing it.
     */
    public interface DelListener {

        void onClick(PublishUploadImageData data, PosterPayViewHolder posterPayViewHolder);
    }

    @Override
    public SimpleViewHolder<PublishUploadImageData> onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PosterPayViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_interact_publish_image, viewGroup, false), this);

    }

    public void setImgListener(ImgListener listener) {
        this.imgListener = listener;
    }

    public void setDelListener(DelListener delListener) {
        this.delListener = delListener;
    }
}
