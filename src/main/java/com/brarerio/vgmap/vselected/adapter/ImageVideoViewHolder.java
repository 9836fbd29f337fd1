/*
 * Binds one grid cell, which is either a real image or video entry or one of the non-item cells
 * such as the add button. The constructor finds the child views, sizes a square image from the
 * screen width and the dimension type, and wires the click handlers once. bindData then sets which
 * views show for the item it is given, because the same holder is rebound as the list scrolls.
 * Each handler passes the current item and this holder to the adapter's listener fields, which
 * must be non-null when a click arrives.
 */
package com.brarerio.vgmap.vselected.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.vselected.data.ImageVideoData;

public class ImageVideoViewHolder extends SimpleViewHolder<ImageVideoData> {
    /**
     * The item last passed to bindData; the click handlers read it, so it is null until the first
     * bind.
     */
    private ImageVideoData mData;
    private ImageVideoAdapter mAdapter;
    private boolean mDescEnable;
    private int mDimensionType;

    private TextView tvDesc;
    private RelativeLayout rlIcon;
    private ImageView imgDel;
    private ImageView iconPlay;
    private ImageView imgNormal;


    public ImageVideoViewHolder(View itemView, @Nullable ImageVideoAdapter mAdapter, boolean descEnable, int mDimensionType) {
        super(itemView,mAdapter);
        this.mAdapter = mAdapter;
        this.mDescEnable = descEnable;
        this.mDimensionType = mDimensionType;


        tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
        rlIcon = (RelativeLayout) itemView.findViewById(R.id.rl_icon);
        imgDel = (ImageView) itemView.findViewById(R.id.img_del);
        iconPlay = (ImageView) itemView.findViewById(R.id.icon_play);
        imgNormal = (ImageView) itemView.findViewById(R.id.img_normal);


        // 21: four per row, 20: three per row
        int width = ViewUtils.getScreenWidth(getContext()), imgRadio = 0;
        // The side is the screen width minus a fixed dp margin, split evenly. For example, 1080 px
        // at density 3 gives (1080 - 198) / 4 = 220 px for 21 and (1080 - 120) / 3 = 320 px for
        // 20; any other type keeps 0.
        if (this.mDimensionType == 21){
            imgRadio = (width - ViewUtils.dp2px(getContext(), 66.0F)) / 4;
        }else if (this.mDimensionType == 20){
            imgRadio = (width - ViewUtils.dp2px(getContext(), 40.0F)) / 3;
        }
        ViewGroup.LayoutParams lp = imgNormal.getLayoutParams();
        lp.height = imgRadio;lp.width = imgRadio;
        imgNormal.setLayoutParams(lp);

        imgNormal.setOnClickListener(new ImageOnItemClickListener());
        imgNormal.setOnLongClickListener(new ImageOnItemLongClickListener());
        imgDel.setOnClickListener(new DeleteOnItemClickListener());
        tvDesc.setOnClickListener(new DescOnItemClickListener());
    }

    @Override
    protected void bindData(ImageVideoData s) {

        mData = s;
        // Optional views are reset first because a recycled holder may still show them from its
        // previous item.
        imgDel.setVisibility(View.GONE);
        tvDesc.setVisibility(View.GONE);
        iconPlay.setVisibility(View.GONE);

        switch (mData.type){
            case 1:
                // The bundled icons for types 1 to 3 load with memory and disk caching turned off.
                Glide.with(getContext())
                        .load(R.mipmap.add_ico_plussign)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imgNormal);
                break;
            case 2:
                Glide.with(getContext())
                        .load(R.mipmap.nearby_sctp_ico)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imgNormal);
                break;
            case 3:
                Glide.with(getContext())
                        .load(R.mipmap.nearby_scsp_ico)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imgNormal);
                break;

            case 0:

                // Only real items (type 0) show the delete button, load imgPath with a default
                // image while loading and on error, and may show a description.
                imgDel.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(mData.imgPath)
                        .placeholder(R.mipmap.pre_default_image)
                        .error(R.mipmap.pre_default_image)
                        .into(imgNormal);

                // The description view shows only when enabled, and empty text falls back to a
                // fixed prompt.
                tvDesc.setVisibility(mDescEnable ? View.VISIBLE : View.GONE);
                if (!TextUtils.isEmpty(mData.describe)){
                    tvDesc.setText(mData.describe);
                }else {
                    tvDesc.setText("添加描述");
                }

                // The play badge marks items that have a non-empty videoPath.
                iconPlay.setVisibility(TextUtils.isEmpty(mData.videoPath) ? View.GONE : View.VISIBLE);

                break;
            default:
                break;
        }

    }


    private class ImageOnItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Any non-zero type, including 2 and 3, is reported as a tap on the add button.
            if (mData.type == 0) {
                mAdapter.mImageOnItemClickListener.onClickImage(mData, ImageVideoViewHolder.this);
            }else {
                mAdapter.mImageOnItemClickListener.onClickAddImageButton(mData, ImageVideoViewHolder.this);
            }
        }
    }
    private class ImageOnItemLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            mAdapter.mImageOnItemClickListener.onLongClick(mData, ImageVideoViewHolder.this);
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }
    }

    private class DeleteOnItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            mAdapter.mDeleteOnItemClickListener.onClick(mData, ImageVideoViewHolder.this);
        }
    }

    private class DescOnItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            mAdapter.mDescOnItemClickListener.onClick(mData, ImageVideoViewHolder.this);
        }
    }


}
