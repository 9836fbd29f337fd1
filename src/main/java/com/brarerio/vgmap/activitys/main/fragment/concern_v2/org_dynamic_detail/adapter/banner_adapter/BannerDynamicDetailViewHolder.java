/*
 * Renders one image page of an MZBanner carousel. createView inflates the item layout and caches
 * its image, play icon and dark overlay views, so it must run before onBind, which uses them.
 * onBind sizes the image, sends taps to the callback with the page position, and loads the URL
 * through Glide. The flag passed to the constructor picks the look: with it, the play icon and
 * overlay show and the image is screen width by two-thirds height; without it, both are hidden and
 * the image is a square of screen width.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.org_dynamic_detail.adapter.banner_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class BannerDynamicDetailViewHolder implements MZViewHolder<String> {

    private ImageView mImageView;
    private ImageView mImgPlay;
    private View blackView;

    private boolean mFlg = false; // 是否带播放按钮
    private float than = 0;
    /**
     * Called from the click listener set in onBind with the tapped page's position.
     */
    private CallBack mCallBack;

    public BannerDynamicDetailViewHolder(boolean flg, float than, CallBack callBack) {
        this.mFlg = flg;
        this.than = than;
        this.mCallBack = callBack;
    }

    /**
     * 接口回调 向活动页面传点击数据
     *
     */
    public interface CallBack {
        void setPicPosition(int position);
    }

    /**
     * 创建View
     *
     * @param context
     */
    @Override
    public View createView(Context context) {
        // 返回页面布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_pic_detail, null);
        // Views are cached in fields, so each holder instance serves one inflated page view.
        mImageView = (ImageView) view.findViewById(R.id.banner_image);
        mImgPlay = (ImageView) view.findViewById(R.id.img_play);
        blackView = view.findViewById(R.id.view_black_bg);
        return view;

    }

    /**
     * 绑定数据
     *
     * @param context
     * @param position
     * @param imageUrl
     */
    @Override
    public void onBind(Context context, final int position, final String imageUrl) {
        // 数据绑定
        RelativeLayout.LayoutParams layoutParams;
        if (mFlg) {
            mImgPlay.setVisibility(View.VISIBLE);
            blackView.setVisibility(View.VISIBLE);
            layoutParams = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
            // Integer division, e.g. on a 1080-pixel-wide screen the height is 1080 * 2 / 3 = 720.
            layoutParams.height = ViewUtils.getPhoneWidth(MyApplication.getContext()) * 2 / 3;
            layoutParams.width = ViewUtils.getPhoneWidth(MyApplication.getContext());
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mImageView.setAdjustViewBounds(false);
        } else {
            mImgPlay.setVisibility(View.GONE);
            blackView.setVisibility(View.GONE);
            layoutParams = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
            layoutParams.width = ViewUtils.getPhoneWidth(MyApplication.getContext());
            // Height copies width, giving a square, e.g. 1080 x 1080.
            layoutParams.height = layoutParams.width;
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mImageView.setAdjustViewBounds(false);
            mImageView.setLayoutParams(layoutParams);
        }

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, so a tap reports the index this view was last
                // bound to.
                mCallBack.setPicPosition(position);
            }
        });
        // The placeholder shows until the image at imageUrl has loaded.
        GlideUtils.displayImage(mImageView, imageUrl, R.mipmap.pre_default_image);
    }


}
