/*
 * Square thumbnail cell for the pay details images. It sizes its container once at construction
 * and loads each URL through Glide on bind.
 */
package com.brarerio.vgmap.activitys.pay.posterpay.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.ViewUtils;

public class PayDetailsImageViewHolder extends SimpleViewHolder<String> {

    @BindView(R.id.img_poster_pay_details_photo)
    ImageView imgPosterPayDetailsPhoto;

    @BindView(R.id.rl_body)
    RelativeLayout rlBody;

    public PayDetailsImageViewHolder(View itemView, @Nullable SimpleRecyclerAdapter adapter) {
        super(itemView, adapter);
        ViewGroup.LayoutParams layoutParams = rlBody.getLayoutParams();
        // The width is a quarter of the phone width minus 125dp. Example: a 1080px screen at
        // density 3 gives (1080 - 375) / 4 = 176px.
        layoutParams.width = (ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(),125)) / 4;
        // Height copies the width so each cell is square.
        layoutParams.height = layoutParams.width;
        rlBody.setLayoutParams(layoutParams);
    }

    @Override
    protected void bindData(String url) {
        super.bindData(url);
        // The same default image is shown while loading and again if the load fails.
        Glide.with(getContext())
                .load(url)
                .error(R.mipmap.pre_default_image)
                .placeholder(R.mipmap.pre_default_image)
                .into(imgPosterPayDetailsPhoto);
    }
}
