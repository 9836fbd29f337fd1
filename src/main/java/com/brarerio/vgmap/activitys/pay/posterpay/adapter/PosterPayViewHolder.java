/*
 * Grid cell for a picked image or the add button. bindData sizes the image to a quarter of the
 * usable width, shows either the add icon or the picture depending on isDefault, and points three
 * reusable listener objects at the current item. The listeners call back into the owning
 * PosterPayAdapter, so its imgListener and delListener must be set before any tap.
 */
package com.brarerio.vgmap.activitys.pay.posterpay.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.data.PublishUploadImageData;
import com.brarerio.vgmap.utils.ViewUtils;

public class PosterPayViewHolder extends SimpleViewHolder<PublishUploadImageData> {

    @BindView(R.id.img_publish)
    ImageView imgPublish;
    @BindView(R.id.img_del)
    ImageView imgDel;

    private ImgClickListener mImgClickListener;
    private ImgLongClickListener mImgLongClickListener;
    private DelClickListener mDelClickListener;
    /**
     * Kept as the concrete adapter type so the listeners can reach its public listener fields.
     */
    private PosterPayAdapter mAdapter;

    public PosterPayViewHolder(View itemView, PosterPayAdapter adapter) {
        super(itemView, adapter);
        mAdapter = adapter;
        // Each listener is created once per holder; only its data field changes when the holder is
        // rebound.
        mImgClickListener = new ImgClickListener();
        mImgLongClickListener = new ImgLongClickListener();
        mDelClickListener = new DelClickListener();
    }

    @Override
    protected void bindData(PublishUploadImageData data) {
        super.bindData(data);
        int screenWidth = ViewUtils.getScreenWidth(getContext());
        // Example: a 1080px screen at density 3 leaves 1080 - 168 = 912px, giving 228px square
        // cells.
        int realWidth = screenWidth - ViewUtils.dp2px(getContext(), 56);
        int itemWidth = realWidth / 4;
        ViewGroup.LayoutParams layoutParams = imgPublish.getLayoutParams();
        layoutParams.height = itemWidth;
        layoutParams.width = itemWidth;
        imgPublish.setLayoutParams(layoutParams);
        mImgClickListener.data = data;
        imgPublish.setOnClickListener(mImgClickListener);
        // The add item hides the delete icon and loads the plus icon with Glide's memory and disk
        // caches both bypassed.
        if (data.isDefault) {
            imgDel.setVisibility(View.GONE);
            Glide.with(getContext()).load(R.mipmap.add_ico_plussign)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imgPublish);
        } else {
            // Real pictures show the delete icon and load from imgPath, with the default image as
            // both placeholder and error image.
            imgDel.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(data.imgPath)
                    .placeholder(R.mipmap.pre_default_image)
                    .error(R.mipmap.pre_default_image)
                    .into(imgPublish);
        }
        // The data is updated on each bind, so a recycled holder reports its new item when
        // clicked.
        mImgLongClickListener.data = data;
        mDelClickListener.data = data;
        imgPublish.setOnLongClickListener(mImgLongClickListener);
        imgDel.setOnClickListener(mDelClickListener);
    }

    class ImgClickListener implements View.OnClickListener {

        private PublishUploadImageData data;

        @Override
        public void onClick(View view) {
            // The add item calls onClickButton; any other item goes to onClickImg with itself and
            // this holder.
            if (data.isDefault) {
                mAdapter.imgListener.onClickButton();
            } else {
                mAdapter.imgListener.onClickImg(data, PosterPayViewHolder.this);
            }
        }
    }

    class DelClickListener implements View.OnClickListener {

        private PublishUploadImageData data;

        @Override
        public void onClick(View view) {
            mAdapter.delListener.onClick(data, PosterPayViewHolder.this);
        }
    }

    class ImgLongClickListener implements View.OnLongClickListener {
        private PublishUploadImageData data;

        @Override
        public boolean onLongClick(View view) {
            mAdapter.imgListener.onLongClick(data, PosterPayViewHolder.this);
            // Returning true consumes the long press, so no click is delivered after it.
            return true;
        }
    }
}
