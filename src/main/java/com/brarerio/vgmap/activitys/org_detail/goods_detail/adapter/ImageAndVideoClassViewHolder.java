/*
 * Binds one image-or-video row from a GoodsImgVideoDescItem. The image is loaded to fit the row
 * width, with a default placeholder. A cover overlay shows only when the item carries a video
 * value, and the description line is hidden when empty. Views come from the annotated fields set
 * by the matching binding class.
 */
package com.brarerio.vgmap.activitys.org_detail.goods_detail.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.goods_detail.bean.GoodsDetailBaseItem;
import com.brarerio.vgmap.activitys.org_detail.goods_detail.bean.GoodsImgVideoDescItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.BitmapUtil;

/**
 * 图片 视频 扩展属性
 */

public class ImageAndVideoClassViewHolder extends SimpleViewHolder<GoodsDetailBaseItem> {


    @BindView(R.id.img_content)
    ImageView mImgContent;
    @BindView(R.id.cl_img)
    RelativeLayout mClImg;
    @BindView(R.id.img_video_cover)
    ImageView mImgVideoCover;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;

    public ImageAndVideoClassViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<GoodsDetailBaseItem> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(GoodsDetailBaseItem item) {

        // The cast relies on the adapter giving this holder only IMAGE_VIDEO rows, which
        // getItemViewType assigns to GoodsImgVideoDescItem items.
        GoodsImgVideoDescItem goodsImgVideoDescItem = (GoodsImgVideoDescItem) item;

        // Both branches set visibility because a recycled holder keeps the state left by the
        // previous item it showed.
        if(!TextUtils.isEmpty(goodsImgVideoDescItem.video)){
            mImgVideoCover.setVisibility(View.VISIBLE);
        }else{
            mImgVideoCover.setVisibility(View.GONE);
        }

        BitmapUtil.loadIntoUseFitWidths(getContext(),goodsImgVideoDescItem.imageUrl,R.mipmap.pre_default_image,mImgContent);
        // GONE rather than INVISIBLE removes the empty description's space from the row.
        if(TextUtils.isEmpty(goodsImgVideoDescItem.desc)){
            mTvDesc.setVisibility(View.GONE);
        }else{
            mTvDesc.setVisibility(View.VISIBLE);
            mTvDesc.setText(goodsImgVideoDescItem.desc);
        }
    }
}
