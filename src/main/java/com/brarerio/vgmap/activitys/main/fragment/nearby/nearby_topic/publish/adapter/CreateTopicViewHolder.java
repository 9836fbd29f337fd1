/*
 * Draws one row of the topic suggestion list. A temporary item, the typed text offered as a new
 * topic, gets a fixed label in blueColor and the default topic icon. A real topic gets a
 * view-count and content-count line in normalColor and its own picture. Both images are
 * center-cropped and then rounded by GlideRoundTransform. The divider line is hidden only for the
 * row at adapter position 0.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.publish.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.recycler_item.NearByTopicItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.GlideRoundTransform;

public class CreateTopicViewHolder extends SimpleViewHolder<NearByTopicItem> {

    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_look_and_content_count)
    TextView tvLookAndContentCount;
    @BindView(R.id.view_line)
    View viewLine;

    /**
     * Both colors are filled by the binding class when the holder is created, so they are ready
     * before any bindData call.
     */
    @BindColor(R.color.color_102)
    int normalColor;
    @BindColor(R.color.color_001)
    int blueColor;

    public CreateTopicViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<NearByTopicItem> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(NearByTopicItem data) {
        tvTitle.setText(data.content);
        if (data.isTemp){
            tvLookAndContentCount.setText("创建新话题");
            tvLookAndContentCount.setTextColor(blueColor);
            Glide.with(getContext())
                    .load(R.mipmap.huati_ico_fujin)
                    .transform(new CenterCrop(), new GlideRoundTransform(getContext(),5))
                    .into(imgLogo);
        }else {
            // For example, readnum 12 and ndycnt 3 give a line with 12 and 3 around a middle dot.
            tvLookAndContentCount.setText(data.readnum+"人浏览 · "+data.ndycnt+"条内容");
            tvLookAndContentCount.setTextColor(normalColor);
            // The default icon is used only when both picurl and picsurl are empty. Otherwise
            // picsurl is loaded, and pre_default_image shows while it loads and if the load fails.
            if (TextUtils.isEmpty(data.picurl)&&TextUtils.isEmpty(data.picsurl)){
                Glide.with(getContext())
                        .load(R.mipmap.huati_ico_fujin)
                        .transform(new CenterCrop(), new GlideRoundTransform(getContext(),5))
                        .into(imgLogo);
            }else {
                Glide.with(getContext())
                        .load(data.picsurl)
                        .placeholder(R.mipmap.pre_default_image)
                        .error(R.mipmap.pre_default_image)
                        .transform(new CenterCrop(), new GlideRoundTransform(getContext(),5))
                        .into(imgLogo);
            }

        }
        // The position is read at bind time, so the first row has no divider above it while every
        // later row shows one.
        if (getAdapterPosition() == 0){
            viewLine.setVisibility(View.GONE);
        }else {
            viewLine.setVisibility(View.VISIBLE);
        }
    }
}
