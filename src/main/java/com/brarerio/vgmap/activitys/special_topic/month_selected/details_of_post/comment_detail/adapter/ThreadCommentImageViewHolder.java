/*
 * Binds one picture entry of a comment into a list row: a caption, an overlay icon, and the
 * picture itself loaded through the Glide helper with a placeholder image. The caption appears
 * only when the entry has text. The overlay appears when the entry carries a video address or a
 * link address. The picture's width is fixed at the phone width less 24dp, and its height is
 * derived from the entry's own width and height. bindData first hides the optional views and then
 * shows only what the current entry needs, so a recycled row never keeps the previous entry's
 * caption or overlay.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.comment_detail.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.ForumsPublishPicJson;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class ThreadCommentImageViewHolder extends SimpleViewHolder<ForumsPublishPicJson> {
    @BindView(R.id.img_content)
    ImageView imgContent;
    @BindView(R.id.img_video_cover)
    ImageView imgVideoCover;
    @BindView(R.id.cl_img)
    RelativeLayout clImg;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * The picture view's layout params are held in a field so that each bind can write a new width
     * and height into the same object.
     */
    RelativeLayout.LayoutParams imgContentParams = (RelativeLayout.LayoutParams)imgContent.getLayoutParams();

    /**
     * Target width in pixels is the phone width minus 24dp converted to pixels. For example, a
     * 1080px-wide screen at density 3 gives 1080 - 72 = 1008.
     */
    private int width = ViewUtils.getPhoneWidth(getContext())-ViewUtils.dp2px(getContext(), 24);
    public ThreadCommentImageViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ForumsPublishPicJson> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(ForumsPublishPicJson data) {
        super.bindData(data);
        // This has to run before setDetailView, because setDetailView only ever makes views
        // visible and never hides them again.
        resetView();
        setDetailView(data);

    }

    private void resetView(){
        imgVideoCover.setVisibility(View.GONE);
        tvDesc.setVisibility(View.GONE);
    }

    private void setDetailView(ForumsPublishPicJson data) {
        if (!TextUtils.isEmpty(data.desc)) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(data.desc);
        }
        // A video address and a link address both show the same overlay icon; with neither, it
        // stays hidden from resetView.
        if (!TextUtils.isEmpty(data.videoUrl) || !TextUtils.isEmpty(data.linkUrl)) {
            imgVideoCover.setVisibility(View.VISIBLE);
        }
        GlideUtils.displayImage(imgContent,data.picUrl, R.mipmap.pre_default_image);
        // Height follows the source aspect ratio at the fixed width. For example, a 600x400 source
        // gives a ratio of 0.667 and a height of 672 at width 1008. A zero width makes the ratio
        // infinite or NaN, so the height then wraps the loaded image instead.
        float ratio = Float.valueOf(data.height)/Float.valueOf(data.width);
        imgContentParams.width = width;
        if (Float.isNaN(ratio) || Float.isInfinite(ratio)) {
            imgContentParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        } else {
            imgContentParams.height = (int)(ratio*width);
        }
    }
}
