/*
 * Binds the product header row. The constructor sizes the logo image to a square as wide as the
 * phone. bindData casts the item to GoodsInfoItem and fills the name, standard, target, summary
 * and price views. Empty standard or target text shows a fallback string. The summary fallback
 * depends on intro, picture and a video list parsed from JSON. An empty or zero price shows the
 * inside-discuss view instead of the price row.
 */
package com.brarerio.vgmap.activitys.org_detail.goods_detail.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.goods_detail.bean.GoodsDetailBaseItem;
import com.brarerio.vgmap.activitys.org_detail.goods_detail.bean.GoodsInfoItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

/**
 * 商品详情顶部信息
 */

public class HeadGoodsViewHolder extends SimpleViewHolder<GoodsDetailBaseItem> {

    @BindView(R.id.img_goods_logo)
    ImageView mImgGoodsLogo;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_produce_info)
    TextView mTvProduceInfo;
    @BindView(R.id.ll_produce)
    LinearLayout mLlProduce;
    @BindView(R.id.tv_suit_info)
    TextView mTvSuitInfo;
    @BindView(R.id.ll_suit_item)
    LinearLayout mLlSuitItem;
    @BindView(R.id.tv_summary)
    TextView mTvSummary;
    @BindView(R.id.tv_inside_discuss)
    TextView mTvInsideDiscuss;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;

    /**
     * Logo size in pixels; height equals width, so the image is a square filling the screen width.
     */
    private int mWidth;
    private int mHeight;

    public HeadGoodsViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<GoodsDetailBaseItem> adapter) {
        super(itemView, adapter);

        // The cast assumes the logo's parent in the layout is a RelativeLayout, and relies on
        // mImgGoodsLogo already being bound once the super constructor returns.
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) mImgGoodsLogo.getLayoutParams();

        mWidth= ViewUtils.getPhoneWidth(getContext());
        mHeight=mWidth;

        layoutParams.width=mWidth;
        layoutParams.height=mHeight;

        // Setting the params back on the view is what makes the new width and height take effect.
        mImgGoodsLogo.setLayoutParams(layoutParams);


    }

    @Override
    protected void bindData(GoodsDetailBaseItem item) {
        // The adapter creates this holder only for HEAD_INFO, which getItemViewType assigns to
        // GoodsInfoItem, so the cast matches the items it receives.
        GoodsInfoItem goodsInfoItem = (GoodsInfoItem) item;

        GlideUtils.displayImage(mImgGoodsLogo,goodsInfoItem.logourl,R.mipmap.pre_default_image);

        mTvGoodsName.setText(goodsInfoItem.name);

        if (TextUtils.isEmpty(goodsInfoItem.productstandard)){
            mTvProduceInfo.setText("暂无");
        }else{
            mTvProduceInfo.setText(goodsInfoItem.productstandard);
        }

        if (TextUtils.isEmpty(goodsInfoItem.applytargets)){
            mTvSuitInfo.setText("暂无");
        }else{
            mTvSuitInfo.setText(goodsInfoItem.applytargets);
        }

        // without a parsed video list the goods count as having no video
        boolean isEmptyVideo=true;
        String player=goodsInfoItem.video;
        // Only a string wrapped in square brackets is parsed as a JSON string array; a plain URL,
        // for example, skips parsing and leaves isEmptyVideo true.
        if (!TextUtils.isEmpty(player)&&player.startsWith("[")&&player.endsWith("]")){
            Gson gson=new Gson();
            String[] videoSplit = null;
            try{
                videoSplit= gson.fromJson(player, String[].class);
            }catch (JsonSyntaxException e){
                // malformed list is treated as no video
            }
            if (videoSplit!=null) {
                // an empty parsed array does not count as empty here
                isEmptyVideo = videoSplit.length > 0;
                // Trace: for ["", "v1"] the flag starts true and the second entry sets it false;
                // for [""] it stays true.
                for (int i = 0; i < videoSplit.length; i++) {
                    if (!TextUtils.isEmpty(videoSplit[i])) {
                        isEmptyVideo = false;
                        break;
                    }
                }
            }
        }

        // The fallback shows only when intro and picurl are both empty and there is no usable
        // video. A literal "[]" also counts as no video here, even though the parse above marks it
        // non-empty. Otherwise intro is appended as is, even when picurl or video alone made the
        // summary non-empty.
        if (TextUtils.isEmpty(goodsInfoItem.intro)&&TextUtils.isEmpty(goodsInfoItem.picurl)&&(isEmptyVideo||TextUtils.equals(goodsInfoItem.video,"[]"))){
            mTvSummary.setText("商品简介：暂无");
        }else{
            mTvSummary.setText("商品简介："+goodsInfoItem.intro);
        }

        if (!TextUtils.isEmpty(goodsInfoItem.price)
            ){
            // Any value that parses to zero, such as "0" or "0.00", takes the inside-discuss
            // branch. Otherwise the original string, not the parsed number, is shown as the price.
            double v = Double.parseDouble(goodsInfoItem.price);
            if(v==0){
                mTvInsideDiscuss.setVisibility(View.VISIBLE);
                mLlPrice.setVisibility(View.GONE);
            }else {
                mTvInsideDiscuss.setVisibility(View.GONE);
                mLlPrice.setVisibility(View.VISIBLE);
                mTvPrice.setText(goodsInfoItem.price);
            }
        }else{
            // An empty price is handled the same way as a zero price.
            mTvInsideDiscuss.setVisibility(View.VISIBLE);
            mLlPrice.setVisibility(View.GONE);
        }
    }
}
