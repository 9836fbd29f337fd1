/*
 * Shows one square thumbnail in a three-across grid. The constructor sizes the cell once from the
 * screen width, and bindData only loads the picture URL into it through Glide. The placeholder
 * image shows while loading and again on failure.
 */
package com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.adapter.multi_image_adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.ViewUtils;

public class AllTopicDynamicMultiImageViewHolder extends SimpleViewHolder<ImageVideoItem> {

    @BindView(R.id.img_interact_detail_photo)
    ImageView imgDetailPhoto;
    @BindView(R.id.rl_body)
    RelativeLayout rlBody;
    @BindView(R.id.icon_play)
    ImageView imgIconPlay;

    public AllTopicDynamicMultiImageViewHolder(View itemView, @Nullable SimpleRecyclerAdapter adapter) {
        super(itemView, adapter);
        // rlBody must already be bound by the superclass constructor here, or this line throws.
        // Example: a screen 1080 px wide with 36 dp converting to 108 px gives (1080 - 108) / 3 =
        // 324 px; integer division drops any remainder.
        ViewGroup.LayoutParams params = rlBody.getLayoutParams();
        params.width = (ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 36.0f)) / 3;
        // Height copies width so each cell stays square.
        params.height = params.width;
        rlBody.setLayoutParams(params);
    }

    @Override
    protected void bindData(final ImageVideoItem item) {
        // A null or empty picUrl is replaced by an empty string, so the load fails into the error
        // drawable rather than keeping an old image in a recycled view.
        Glide.with(getContext()).load(TextUtils.isEmpty(item.picUrl) ? "" : item.picUrl).placeholder(R.mipmap.pre_default_image).error(R.mipmap.pre_default_image).into(imgDetailPhoto);
    }
}
