/*
 * Recycler adapter for the picker grid. It creates one ImageVideoViewHolder per cell from
 * list_item_img_with_del and gives each holder the description flag, the dimension type and a
 * reference to the adapter itself. The click listeners are public fields that the holders read
 * directly when a cell is tapped, so they must be set before the user can interact with the grid.
 */
package com.brarerio.vgmap.vselected.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.vselected.data.ImageVideoData;

public class ImageVideoAdapter extends SimpleRecyclerAdapter<ImageVideoData> {

    private boolean mDescEnable;
    /**
     * Passed to each holder, which sizes the image from it; the no-argument constructor leaves it
     * 0, and the holder then gives the image zero width and height.
     */
    private int mDimensionType;

    public ImageOnItemClickListener mImageOnItemClickListener;
    public DeleteOnItemClickListener mDeleteOnItemClickListener;
    public DescOnItemClickListener mDescOnItemClickListener;

    public ImageVideoAdapter(boolean descEnable, int dimensionType){
        this.mDescEnable = descEnable;
        this.mDimensionType = dimensionType;
    }
    public ImageVideoAdapter(){

    }

    @Override
    public ImageVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageVideoViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_img_with_del,parent,false),this, mDescEnable, mDimensionType);
    }

    public void setmImageOnItemClickListener(ImageOnItemClickListener mImageOnItemClickListener) {
        this.mImageOnItemClickListener = mImageOnItemClickListener;
    }

    public void setDeleteOnItemClickListener(DeleteOnItemClickListener mDeleteOnItemClickListener) {
        this.mDeleteOnItemClickListener = mDeleteOnItemClickListener;
    }

    public void setDescOnItemClickListener(DescOnItemClickListener mDescOnItemClickListener) {
        this.mDescOnItemClickListener = mDescOnItemClickListener;
    }

    /**
     * A tap on a real item (type 0) goes to onClickImage, and a tap on any other cell type goes to
     * onClickAddImageButton.
     */
    public interface ImageOnItemClickListener {

        void onClickImage(ImageVideoData mData, ImageVideoViewHolder mImageVideoViewHolder);

        void onClickAddImageButton(ImageVideoData mData, ImageVideoViewHolder mImageVideoViewHolder);
        void onLongClick(ImageVideoData mData, ImageVideoViewHolder mImageVideoViewHolder);
    }

    public interface DeleteOnItemClickListener {
        void onClick(ImageVideoData mData, ImageVideoViewHolder mImageVideoViewHolder);
    }

    public interface DescOnItemClickListener {
        void onClick(ImageVideoData mData, ImageVideoViewHolder mImageVideoViewHolder);
    }
}
