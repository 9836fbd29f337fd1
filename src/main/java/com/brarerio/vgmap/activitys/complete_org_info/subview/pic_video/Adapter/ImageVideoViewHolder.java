/*
 * Renders one tile of the picture and video grid and forwards its taps to the owning adapter's
 * listeners. Binding stores the item in mData, which the click handlers pass back, so a tap always
 * refers to the item last bound. A default item shows the add icon with delete and description
 * hidden. Other items show their image, a play icon when a video path is set, and a description
 * label whose text and visibility depend on the description, the cover flag and the video path.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.pic_video.Adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.data.ImageVideoData;
import com.brarerio.vgmap.utils.ViewUtils;

public class ImageVideoViewHolder extends SimpleViewHolder<ImageVideoData> {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.del)
    ImageView del;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.icon_play)
    ImageView play;

    private ImageVideoAdapter mAdapter;
    private ImageVideoData mData;

    public ImageVideoViewHolder(View itemView, @Nullable ImageVideoAdapter adapter) {
        super(itemView, adapter);
        mAdapter = adapter;
        ButterKnife.bind(this, itemView);
        // Four tiles share the screen width minus 56dp. For example, with a 1080px screen and 56dp
        // at 168px, (1080 - 168) / 4 gives 228px, and integer division drops any remainder.
        int imgWidth = (ViewUtils.getScreenWidth(getContext()) - ViewUtils.dp2px(getContext(), 56)) / 4;
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        layoutParams.height = layoutParams.width = imgWidth;
        img.setLayoutParams(layoutParams);
    }

    @Override
    protected void bindData(ImageVideoData data) {
        mData = data;

        // Play visibility is set on every bind because holders are recycled; otherwise a tile
        // could keep the icon from a previous video.
        if (!TextUtils.isEmpty(data.videoPath)) {
            play.setVisibility(View.VISIBLE);
            tvDesc.setText("添加视频描述");
        }else {
            play.setVisibility(View.GONE);
        }

        if (data.isDefault) {
            del.setVisibility(View.GONE);
            tvDesc.setVisibility(View.GONE);
            Glide.with(getContext()).load(R.mipmap.add_ico_plussign).
                    skipMemoryCache(true).
                    diskCacheStrategy(DiskCacheStrategy.NONE).
                    into(img);
        } else {
            // Visibility is restored here because a recycled holder may have hidden these views
            // for a default or cover item.
            del.setVisibility(View.VISIBLE);
            tvDesc.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(data.imgPath).
                    placeholder(R.mipmap.pre_default_image).
                    error(R.mipmap.pre_default_image).
                    into(img);

            if (!TextUtils.isEmpty(data.description)) {
                tvDesc.setText(data.description);
            } else {
                // A cover item with no description shows neither a description label nor a delete
                // button, so it cannot be removed from its tile.
                if (data.isCover) {
                    tvDesc.setVisibility(View.GONE);
                    del.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(data.videoPath)) {
                        tvDesc.setText("添加视频描述");
                    }else {
                        tvDesc.setText("添加图片描述");
                    }
                }
            }
        }
    }

    @OnClick({R.id.img, R.id.del, R.id.tv_desc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img:
                // The placeholder opens the add flow; any other item goes to the image click
                // handler with its data.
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
                mAdapter.mDescOnItemClickListener.onClick(mData, this);
                break;
        }
    }

    @OnLongClick(R.id.img)
    public boolean onViewLongClicked(View view) {
        mAdapter.mImageOnItemClickListener.onLongClick(mData, this);
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }
}
