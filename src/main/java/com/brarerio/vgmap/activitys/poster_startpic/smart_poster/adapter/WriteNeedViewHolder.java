/*
 * Shows one tile in the upload-image grid. A tile is either the default add button or a chosen
 * image with a delete button. Each holder makes one click listener for the image and one for
 * delete. bindData points both at the current item, and a tap goes to the callbacks held by the
 * owning WriteNeedAdapter.
 */
package com.brarerio.vgmap.activitys.poster_startpic.smart_poster.adapter;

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

public class WriteNeedViewHolder extends SimpleViewHolder<PublishUploadImageData> {

    @BindView(R.id.img_publish)
    ImageView imgPublish;
    @BindView(R.id.icon_play)
    ImageView iconPlay;
    @BindView(R.id.img_del)
    ImageView imgDel;

    private WriteNeedAdapter mAdapter;

    private ImgClickListener mImgClickListener;
    private DelClickListener mDelClickListener;

    public WriteNeedViewHolder(View itemView, WriteNeedAdapter adapter) {
        super(itemView, adapter);
        this.mAdapter = adapter;
        mImgClickListener = new ImgClickListener();
        mDelClickListener = new DelClickListener();
    }

    @Override
    protected void bindData(PublishUploadImageData item) {
        super.bindData(item);
        // Four square tiles fit across the screen after 56 dp of spacing. With a 1080 px screen
        // and dp2px(56) = 168: (1080 − 168) / 4 = 228 px.
        int width = (ViewUtils.getScreenWidth(getContext()) - ViewUtils.dp2px(getContext(), 56)) / 4;
        ViewGroup.LayoutParams layoutParams = imgPublish.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        imgPublish.setLayoutParams(layoutParams);

        //设置点击事件
        mImgClickListener.data = item;
        imgPublish.setOnClickListener(mImgClickListener);

        //判断是不是默认按钮
        if (item.isDefault) {
            imgDel.setVisibility(View.GONE);
            // The add icon bypasses Glide's memory and disk caches. The delete button is hidden,
            // because the default tile cannot be removed.
            Glide.with(getContext()).load(R.mipmap.upload).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgPublish);
        } else {
            imgDel.setVisibility(View.VISIBLE);
            // If item.imgPath fails to load, the placeholder image is shown in its place.
            Glide.with(getContext()).load(item.imgPath).placeholder(R.mipmap.pre_default_image).error(R.mipmap.pre_default_image).into(imgPublish);
        }

        //设置删除按钮点击事件
        mDelClickListener.data = item;
        imgDel.setOnClickListener(mDelClickListener);
    }

    class ImgClickListener implements View.OnClickListener {

        private PublishUploadImageData data;

        @Override
        public void onClick(View v) {
            // The default tile starts adding an image. Any other tile passes its item and this
            // holder to realImageClick.
            if (data.isDefault) {
                mAdapter.imageClickCallBack.defaultClick();
            } else {
                mAdapter.imageClickCallBack.realImageClick(data, WriteNeedViewHolder.this);
            }
        }
    }

    class DelClickListener implements View.OnClickListener {

        private PublishUploadImageData data;

        @Override
        public void onClick(View v) {
            mAdapter.imageDelClickCallBack.delImageClick(data, WriteNeedViewHolder.this);
        }
    }

}
