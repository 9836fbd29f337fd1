/*
 * Binds one PublishUploadImageData into a square grid cell. A play badge appears when the item has
 * a video path, and a delete button appears for real items. The default item shows the upload icon
 * with caching off and sends taps to the adapter's add-button callback. Three listener objects are
 * made once per holder, and each bind swaps their data, so clicks report the item most recently
 * bound. The callbacks are read from the adapter at click time.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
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

public class PublishUploadImageViewHolder extends SimpleViewHolder<PublishUploadImageData> {
    @BindView(R.id.img_publish)
    ImageView        imgPublish;
    @BindView(R.id.icon_play)
    ImageView        imgIconPlay;
    @BindView(R.id.img_del)
    ImageView        imgDel;
    private PublishUploadImageAdapter mAdapter;

    private ImgClickListener  mImgClickListener;
    private ImgLongClickListener mImgLongClickListener;
    private DelClickListener  mDelClickListener;

    public PublishUploadImageViewHolder(View itemView, @Nullable PublishUploadImageAdapter adapter) {
        super(itemView, adapter);
        mAdapter = adapter;
        // Square thumbnails, four per row
        int width = (ViewUtils.getScreenWidth(getContext()) - ViewUtils.dp2px(getContext(), 56.0F)) / 4;
        ViewGroup.LayoutParams params = imgPublish.getLayoutParams();
        params.height = width;
        params.width = width;
        imgPublish.setLayoutParams(params);

        // These are reused across binds; bindData changes only their data fields.
        mImgClickListener = new ImgClickListener();
        mImgLongClickListener=new ImgLongClickListener();
        mDelClickListener = new DelClickListener();
    }

    @Override
    protected void bindData(PublishUploadImageData binder) {
        mImgClickListener.data = binder;
        imgPublish.setOnClickListener(mImgClickListener);
        // An empty or null videoPath hides the play badge, and any other value shows it.
        if (!TextUtils.isEmpty(binder.videoPath)) {
            imgIconPlay.setVisibility(View.VISIBLE);
        } else {
            imgIconPlay.setVisibility(View.GONE);
        }

        // The default entry is the add cell. It has no delete button and loads the upload icon
        // with both memory and disk cache skipped.
        if (binder.isDefault) {
            imgDel.setVisibility(View.GONE);
            Glide.with(getContext())
                    .load(R.mipmap.upload_ico)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imgPublish);
        } else {
            // A real item shows the delete button and loads imgPath. The placeholder image covers
            // both the wait and a failed load.
            imgDel.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(binder.imgPath)
                    .placeholder(R.mipmap.pre_default_image)
                    .error(R.mipmap.pre_default_image)
                    .into(imgPublish);
        }
        // Updating data on every bind makes a recycled holder report its current item, not an
        // earlier one.
        mImgLongClickListener.data=binder;
        mDelClickListener.data = binder;
        imgPublish.setOnLongClickListener(mImgLongClickListener);
        imgDel.setOnClickListener(mDelClickListener);
    }

    class ImgClickListener implements View.OnClickListener {
        private PublishUploadImageData data;

        @Override
        public void onClick(View v) {
            // Clicks go through mAdapter.imgListener, so the holder needs an adapter whose
            // ImgListener has been set.
            if (data.isDefault) {
                mAdapter.imgListener.onClickButton();
            } else {
                mAdapter.imgListener.onClickImg(data, PublishUploadImageViewHolder.this);
            }

        }
    }


    class ImgLongClickListener implements View.OnLongClickListener{

        private PublishUploadImageData data;
        @Override
        public boolean onLongClick(View v) {
            mAdapter.imgListener.onLongClick(data,PublishUploadImageViewHolder.this);
            // Returning true consumes the long press, so no plain click follows it.
            return true;
        }
    }

    class DelClickListener implements View.OnClickListener {
        private PublishUploadImageData data;
        @Override
        public void onClick(View v) {
            // The receiver gets the bound item together with this holder.
            mAdapter.delListener.onClick(data, PublishUploadImageViewHolder.this);
        }
    }
}
