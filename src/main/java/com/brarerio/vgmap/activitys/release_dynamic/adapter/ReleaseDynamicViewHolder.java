/*
 * Binds one ImageVideoData to a square tile that shows an image preview, a play icon and a delete
 * button, and routes taps back to the owning adapter's listeners. The constructor sizes the tile
 * once. bindData then stores the item and switches between two looks: the add-image placeholder
 * and a real picture. Click and long-click handlers read that stored item, so they depend on
 * bindData having run first.
 */
package com.brarerio.vgmap.activitys.release_dynamic.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.data.ImageVideoData;
import com.brarerio.vgmap.utils.ViewUtils;

/**
 * "@描述：发布动态
 */
public class ReleaseDynamicViewHolder extends SimpleViewHolder<ImageVideoData> {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.del)
    ImageView del;
    @BindView(R.id.icon_play)
    ImageView play;
    private ReleaseDynamicAdapter mAdapter;
    private ImageVideoData mData;

    public ReleaseDynamicViewHolder(View itemView, @Nullable ReleaseDynamicAdapter adapter) {
        super(itemView, adapter);
        mAdapter = adapter;
        ButterKnife.bind(this, itemView);
        // Three tiles share the screen width less 30dp. For example, a 1080px screen at density 3
        // gives (1080 - 90) / 3 = 330px per side, with integer division dropping any remainder.
        int width = (ViewUtils.getScreenWidth(getContext()) - ViewUtils.dp2px(getContext(), 30.0F)) / 3;
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        img.setLayoutParams(layoutParams);
    }

    @Override
    protected void bindData(ImageVideoData data) {
        this.mData = data;
        // The play icon marks video items; an empty or null videoPath hides it.
        if (!TextUtils.isEmpty(data.videoPath)){
            play.setVisibility(View.VISIBLE);
        }else {
            play.setVisibility(View.GONE);
        }
        // The placeholder tile shows the add icon with no delete button, and Glide caching is
        // turned off for it.
        if (data.isDefault) {
            img.setScaleType(ImageView.ScaleType.FIT_CENTER);
            del.setVisibility(View.GONE);
            Glide.with(getContext()).load(R.mipmap.sctp_ico)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(img);
        } else {
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            del.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(data.imgPath)
                    .placeholder(R.mipmap.pre_default_image)
                    .error(R.mipmap.pre_default_image)
                    .into(img);
            // This runs after the delete button was made visible, so a cover item with no
            // description ends up without a delete button.
            if (TextUtils.isEmpty(data.description)&&data.isCover){
                del.setVisibility(View.GONE);
            }
        }

    }

    /**
     * mData comes from the last bindData call; a click before any binding would dereference null.
     */
    @OnClick({R.id.img, R.id.del, R.id.tv_desc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img:
                if (mData.isDefault) {
                    mAdapter.mImageOnItemClickListener.onClickAddImageButton();
                } else {
                    mAdapter.mImageOnItemClickListener.onClickImage(mData, this);
                }
                break;
            case R.id.del:
                mAdapter.mDeleteOnItemClickListener.onClick(mData, this);
                break;
            case R.id.tv_desc:
                mAdapter.mDescOnItemClickListener.onClick(mData,this);
                break;
        }
    }

    @OnLongClick(R.id.img)
    public boolean onViewLongClicked(View view) {
        mAdapter.mImageOnItemClickListener.onLongClick(mData, this);
        // Returning true consumes the long press, so the click listener does not also fire for it.
        return true;
    }
}
