/*
 * Shows one square media tile: a compressed picture, with a play icon when the item also has a
 * video URL. The tile size is fixed once in the constructor; bindData only swaps the content.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.data.PicVidData;
import com.brarerio.vgmap.utils.ViewUtils;

public class DetailImageViewHolder extends SimpleViewHolder<PicVidData> {

    @BindView(R.id.img_interact_detail_photo)
    ImageView imgDetailPhoto;
    @BindView(R.id.rl_body)
    RelativeLayout rlBody;
    @BindView(R.id.icon_play)
    ImageView imgIconPlay;

    public DetailImageViewHolder(View view, @Nullable SimpleRecyclerAdapter adapter) {
        super(view, adapter);

        ViewGroup.LayoutParams params = rlBody.getLayoutParams();
        // Four tiles share the phone width minus 36dp. If that leaves 972 px, each side is 243 px.
        int width = ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(),36);
        params.width = width/4;
        params.height = width/4;
        rlBody.setLayoutParams(params);
    }

    @Override
    protected void bindData(PicVidData data) {
        // Any non-empty vidUrl marks the item as a video, which shows the play overlay.
        if(!TextUtils.isEmpty(data.vidUrl)){
            imgIconPlay.setVisibility(View.VISIBLE);
        }else {
            imgIconPlay.setVisibility(View.GONE);
        }

        // The same default image covers both loading and a failed or missing picCompressUrl.
        Glide.with(getContext())
                .load(data.picCompressUrl)
                .error(R.mipmap.pre_default_image)
                .placeholder(R.mipmap.pre_default_image)
                .into(imgDetailPhoto);
    }
}
