/*
 * Shows one goods tile: a square image sized from the screen width, the name, and either a price
 * or an inside-discussion label. An item flagged isLast shows the all-goods panel instead.
 * bindData sets the visibility of each toggled view on every call, because a holder is reused for
 * other items. The clickCallBack interface declares a per-item callback and a last-tile callback.
 */
package com.brarerio.vgmap.activitys.org_detail.goods_list.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.goods_detail.bean.GoodsInfoItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class GoodsImageViewHolder extends SimpleViewHolder<GoodsInfoItem> {
    @BindView(R.id.img_goods_image)
    ImageView mImgGoodsImage;
    @BindView(R.id.tv_goodsname)
    TextView mTvGoodsname;
    @BindView(R.id.tv_inside_discuss)
    TextView mTvInsideDiscuss;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;
    @BindView(R.id.rel_all_goods)
    RelativeLayout mRelAllGoods;

    private clickCallBack mClickCallBack;
    private GoodsInfoItem mData;

    public GoodsImageViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<GoodsInfoItem> adapter) {
        super(itemView, adapter);

        // The cast requires the image's parent to be a LinearLayout. Example: on a 1080 px wide
        // screen where dp2px(60) is 180 px, (1080 - 180) / 3.5 = 257.14, which truncates to 257 px
        // for both width and height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImgGoodsImage.getLayoutParams();
        layoutParams.width = (int) ((ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 60.0F)) / 3.5);
        layoutParams.height = layoutParams.width;
        mImgGoodsImage.setLayoutParams(layoutParams);
    }

    @Override
    protected void bindData(GoodsInfoItem item) {
        super.bindData(item);
        mData = item;
        if (item.isLast) {//最后一个显示：查看所有商品
            mImgGoodsImage.setVisibility(View.GONE);
            mRelAllGoods.setVisibility(View.VISIBLE);
            mTvGoodsname.setVisibility(View.GONE);
            mLlPrice.setVisibility(View.GONE);
            mTvInsideDiscuss.setVisibility(View.GONE);
        } else {//其他普通显示
            mTvGoodsname.setVisibility(View.VISIBLE);
            mImgGoodsImage.setVisibility(View.VISIBLE);
            mRelAllGoods.setVisibility(View.GONE);

            GlideUtils.displayImage(mImgGoodsImage, item.logosurl, R.mipmap.pre_default_image, 8);
        }
        // This block runs after the isLast branch, so a last tile with a price re-shows one of the
        // two price views. price must parse as a double. "0" or "0.00" shows the inside-discussion
        // label, while "12.5" shows the price row with the text 12.5 as given.
        if (!TextUtils.isEmpty(item.price)) {//价格不为空
            if (Double.parseDouble(item.price) == 0) {//站内详谈
                mTvInsideDiscuss.setVisibility(View.VISIBLE);
                mLlPrice.setVisibility(View.GONE);
            } else {
                mTvInsideDiscuss.setVisibility(View.GONE);
                mLlPrice.setVisibility(View.VISIBLE);
                mTvPrice.setText((item.price));
            }
        } else {//价格为空
            if (item.isLast) {//最后一个
                mTvInsideDiscuss.setVisibility(View.GONE);
                mLlPrice.setVisibility(View.GONE);
            } else {//其他默认详谈
                mTvInsideDiscuss.setVisibility(View.VISIBLE);
                mLlPrice.setVisibility(View.GONE);
            }
        }

        // The name is set for every item, including the last tile, where it is hidden.
        mTvGoodsname.setText(item.name);
    }

    public interface clickCallBack {
        void itemClickCallback(GoodsInfoItem item, int position);

        void lastClickCallBack();
    }
}
