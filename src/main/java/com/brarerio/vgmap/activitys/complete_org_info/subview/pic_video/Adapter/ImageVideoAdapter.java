/*
 * Recycler adapter for image and video tiles: it inflates item_img_with_del rows into
 * ImageVideoViewHolder and holds three click listeners for those holders. Holders read the
 * listener fields straight from the adapter and call them without a null check, so each listener
 * has to be set before the user can tap a tile.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.pic_video.Adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.ImageVideoData;

public class ImageVideoAdapter extends SimpleRecyclerAdapter<ImageVideoData> {

    /**
     * Taps on the add placeholder go to onClickAddImageButton, while taps and long presses on a
     * real item carry that item and its holder.
     */
    public interface ImageOnItemClickListener {
        void onClickAddImageButton();

        void onClickImage(ImageVideoData data, ImageVideoViewHolder holder);

        void onLongClick(ImageVideoData data, ImageVideoViewHolder holder);
    }

    public interface DeleteOnItemClickListener {
        void onClick(ImageVideoData data, ImageVideoViewHolder holder);
    }

    public interface DescOnItemClickListener {
        void onClick(ImageVideoData data, ImageVideoViewHolder holder);
    }

    public ImageOnItemClickListener mImageOnItemClickListener;
    public DeleteOnItemClickListener mDeleteOnItemClickListener;
    public DescOnItemClickListener mDescOnItemClickListener;

    @Override
    public ImageVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter passes itself, so every holder reads the listener set here when a tap
        // happens, not when the holder is created.
        return new ImageVideoViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_img_with_del, parent, false), this);
    }

    public void setmImageOnItemClickListener(ImageOnItemClickListener mImageOnItemClickListener) {
        this.mImageOnItemClickListener = mImageOnItemClickListener;
    }

    public void setmDeleteOnItemClickListener(DeleteOnItemClickListener mDeleteOnItemClickListener) {
        this.mDeleteOnItemClickListener = mDeleteOnItemClickListener;
    }

    public void setmDescOnItemClickListener(DescOnItemClickListener mDescOnItemClickListener) {
        this.mDescOnItemClickListener = mDescOnItemClickListener;
    }
}
