/*
 * Row holder for one cell of a three-column image grid. The constructor sizes the cell to a
 * square, and bindData loads the cell's image string with Glide. rlBody must already be bound when
 * super returns, or the sizing throws a NullPointerException.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.adapter;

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

public class GridImageViewHolder extends SimpleViewHolder<String> {
    @BindView(R.id.img_interact_detail_photo)
    ImageView imgDetailPhoto;
    @BindView(R.id.rl_body)
    RelativeLayout rlBody;
    @BindView(R.id.icon_play)
    ImageView imgIconPlay;

    public GridImageViewHolder(View itemView, @Nullable SimpleRecyclerAdapter adapter) {
        super(itemView, adapter);
        ViewGroup.LayoutParams layoutParams = rlBody.getLayoutParams();
        // 36dp is taken off the screen width and the rest is split three ways with integer
        // division. For example, width 1080 px at density 3 gives (1080 − 108) / 3 = 324 px.
        // Height is set equal, so the cell is square.
        layoutParams.width = (ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 36.0F)) / 3;
        layoutParams.height = layoutParams.width;
        rlBody.setLayoutParams(layoutParams);
    }

    @Override
    protected void bindData(String item) {
        // The same default image shows while loading and on failure. The play icon is never
        // changed here.
        Glide.with(getContext()).load(item).placeholder(R.mipmap.pre_default_image).error(R.mipmap.pre_default_image).into(imgDetailPhoto);
    }

}
