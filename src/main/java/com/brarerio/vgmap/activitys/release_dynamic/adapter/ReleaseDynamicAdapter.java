/*
 * Supplies the view holders for a list of picked images and videos, one ImageVideoData per item,
 * and holds three listener slots that those holders call into. onCreateViewHolder inflates the
 * item layout and hands this adapter to each new holder. The holder then reads the public listener
 * fields directly when its image, delete or description view is clicked. Each listener the user
 * can trigger must be set before such a click, since the holder calls them without a null check.
 */
package com.brarerio.vgmap.activitys.release_dynamic.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.data.ImageVideoData;

/**
 * "@描述：发布动态adapter
 */
public class ReleaseDynamicAdapter extends SimpleRecyclerAdapter<ImageVideoData> {
    public DeleteOnItemClickListener mDeleteOnItemClickListener;
    public ImageOnItemClickListener mImageOnItemClickListener;
    public DescOnItemClickListener mDescOnItemClickListener;
    @Override
    public ReleaseDynamicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing this adapter is what lets the holder reach the listener fields; attachToRoot
        // false leaves adding the row to the RecyclerView.
        return new ReleaseDynamicViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_img_dynamic_with_del, parent, false),this);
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

    /**
     * onClickAddImageButton serves the placeholder item whose isDefault is true, while the other
     * two methods receive the tapped item and its holder.
     */
    public interface ImageOnItemClickListener {
        void onClickAddImageButton();

        void onClickImage(ImageVideoData imgUrl, ReleaseDynamicViewHolder holder);

        void onLongClick(ImageVideoData imgUrl, ReleaseDynamicViewHolder holder);
    }

    public interface DeleteOnItemClickListener {
        void onClick(ImageVideoData video, ReleaseDynamicViewHolder holder);
    }

    public interface DescOnItemClickListener {
        void onClick(ImageVideoData video, ReleaseDynamicViewHolder holder);
    }
}
