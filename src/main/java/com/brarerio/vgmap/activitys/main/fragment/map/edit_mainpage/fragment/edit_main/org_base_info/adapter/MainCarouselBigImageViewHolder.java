/*
 * Shows one square carousel tile for a TrendsImageData: the image loaded with Glide, a white
 * overlay, a play icon for items with a video, and a counter badge at the top right when the item
 * is checked. The constructor sizes the image once and wires its click to the callback. bindData
 * then stores the item in mData, so a later click reports the most recently bound item together
 * with its adapter position.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.bean.TrendsImageData;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.ViewUtils;

public class MainCarouselBigImageViewHolder extends SimpleViewHolder<TrendsImageData> {

    @BindView(R.id.img_background)
    ImageView imgBackground;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rl_rightTop)
    RelativeLayout rlRightTop;
    @BindView(R.id.view_white)
    View viewWhite;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    private TopRightCallBack callBack;
    private TrendsImageData mData;

    public MainCarouselBigImageViewHolder(View view, @Nullable SimpleRecyclerAdapter<TrendsImageData> adapter, final TopRightCallBack topRightCallBack) {
        super(view, adapter);
        callBack = topRightCallBack;
//        边长为屏幕宽度减去左右间距后的三分之一
        int size = (int) ((ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 30)) * (0.33));
        // With getPhoneWidth at 1080 and dp2px(30) at 90, size is (1080 - 90) * 0.33 = 326.7, cut
        // to 326 by the int cast; width and height both get it, so the tile is square.
        ViewGroup.LayoutParams layoutParams = imgBackground.getLayoutParams();
        layoutParams.height = size;
        layoutParams.width = size;

        imgBackground.setLayoutParams(layoutParams);
        imgBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the constructor argument rather than the callBack field, and mData, which
                // stays null until the first bindData.
                topRightCallBack.setRightTop(mData, getAdapterPosition());
            }
        });
    }

    @Override
    protected void bindData(TrendsImageData data) {
        super.bindData(data);
        mData = data;
        if (data.hasWhite) {
            viewWhite.setVisibility(View.VISIBLE);
        } else {
            viewWhite.setVisibility(View.GONE);
        }

        // If the load fails, Glide shows pre_default_image instead.
        Glide.with(getContext()).load(data.dynpicsurl).error(R.mipmap.pre_default_image).into(imgBackground);
        if (TextUtils.isEmpty(data.videoUrl)) {
            imgPlay.setVisibility(View.GONE);
        } else {
            imgPlay.setVisibility(View.VISIBLE);
        }
        if (data.isChecked) {
            rlRightTop.setActivated(true);
            tvCount.setVisibility(View.VISIBLE);
        } else {
            rlRightTop.setActivated(false);
            tvCount.setVisibility(View.GONE);
        }
        // The count text is written even while tvCount is hidden, so it is already current when
        // the item becomes checked.
        tvCount.setText(String.valueOf(data.righttopCount));

    }

    public interface TopRightCallBack {
        void setRightTop(TrendsImageData data, int position);
    }

}
