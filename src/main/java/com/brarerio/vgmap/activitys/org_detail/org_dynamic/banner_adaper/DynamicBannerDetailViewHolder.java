/*
 * Builds and fills one page of an MZBannerView banner. createView inflates the page layout and
 * keeps its image and play-icon views. onBind then sizes the image, loads the string data with
 * Glide and wires a tap to the callback. The flag and ratio given to the constructor are instance
 * fields, so one holder sizes every page it binds the same way. createView has to run before
 * onBind, which uses the stored views.
 */
package com.brarerio.vgmap.activitys.org_detail.org_dynamic.banner_adaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.utils.ViewUtils;

public class DynamicBannerDetailViewHolder implements MZViewHolder<String> {
    private ImageView mImageView;
    private ImageView mImgPlay;
    private boolean mFlg;//是否是点播状态
    private float than;//是否是长图
    private CallBack mCallBack;

    public DynamicBannerDetailViewHolder(boolean mFlg, float than, CallBack callBack) {
        this.mFlg = mFlg;
        this.than = than;
        this.mCallBack = callBack;
    }

    @Override
    public View createView(Context context) {
// 返回页面布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_dynamic_pic_detail, null);
        mImageView = (ImageView) view.findViewById(R.id.banner_image);
        mImgPlay = (ImageView) view.findViewById(R.id.img_play);
        return view;
    }

    @Override
    public void onBind(final Context context, final int position, String data) {
 /*视频横图，正方形图片，竖版长图*/
        if (mFlg) {
            mImgPlay.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
            // Video mode gives a full-width frame whose height is two thirds of the screen width,
            // with the play icon shown. For example, 1080 px wide gives 720 px high, and cropping
            // fills the frame.
            params.height = ViewUtils.getPhoneWidth(MyApplication.getContext()) * 2 / 3;
            params.width = ViewUtils.getPhoneWidth(MyApplication.getContext());
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mImageView.setAdjustViewBounds(false);

        } else {
            mImgPlay.setVisibility(View.GONE);
            // A ratio of 1 or less yields a square frame as wide as the screen. Larger ratios take
            // the else branch and scale the height by the ratio.
            if (than <= 1) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
                params.width = ViewUtils.getPhoneWidth(MyApplication.getContext());
                params.height = params.width;
                mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mImageView.setAdjustViewBounds(false);
            } else {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
                // MATCH_PARENT is a negative constant (-1), so the height below comes from the
                // screen width in pixels.
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // For example, a screen 1080 px wide with a ratio of 1.5 gives a frame 1620 px
                // high. The cast drops any fraction.
                params.height = (int) (ViewUtils.getPhoneWidth(MyApplication.getContext()) * than);
                mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }

        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap reports the position captured when this page was bound. mCallBack is
                // called without a null check, so a callback must be supplied.
                mCallBack.setPicPosition(position);
            }
        });

        Glide.with(context).load(data).into(mImageView);
    }

    public interface CallBack {

        void setPicPosition(int position);
    }
}
