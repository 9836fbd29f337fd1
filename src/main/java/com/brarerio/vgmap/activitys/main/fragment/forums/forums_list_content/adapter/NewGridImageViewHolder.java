/*
 * Shows one ImageVideoItem as a square tile. The constructor sizes the rl_body container once from
 * the phone width, and bindData loads the item's picCompressUrl into the photo view with Glide.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.adapter;

import android.support.annotation.Nullable;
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

public class NewGridImageViewHolder extends SimpleViewHolder<ImageVideoItem> {

    /**
     * Filled in by NewGridImageViewHolder_ViewBinding; these fields are null before binding and
     * again after unbind.
     */
    @BindView(R.id.img_interact_detail_photo)
    ImageView imgDetailPhoto;

    @BindView(R.id.rl_body)
    RelativeLayout rlBody;

    @BindView(R.id.icon_play)
    ImageView imgIconPlay;

    public NewGridImageViewHolder(View itemView,
                                  @Nullable SimpleRecyclerAdapter<ImageVideoItem> adapter) {
        super(itemView, adapter);

        // square cells, three per row
        ViewGroup.LayoutParams lp = rlBody.getLayoutParams();
        // Example: a width of 1080 px minus 36dp at density 3 (108 px) gives (1080 - 108) / 3 =
        // 324 px. Integer division drops any remainder, so three cells can fall short of the
        // available width by up to 2 px.
        lp.width = (ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 36.0F)) / 3;
        lp.height = lp.width;
        rlBody.setLayoutParams(lp);
    }

    @Override
    protected void bindData(ImageVideoItem s) {
        // The default image shows while loading and again if the load fails, so a bad URL still
        // leaves a visible tile.
        Glide.with(getContext())
                .load(s.picCompressUrl)
                .placeholder(R.mipmap.pre_default_image)
                .error(R.mipmap.pre_default_image)
                .into(imgDetailPhoto);
    }
}
