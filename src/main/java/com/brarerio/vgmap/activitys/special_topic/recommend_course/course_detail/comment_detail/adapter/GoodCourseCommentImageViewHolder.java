/*
 * Binds one picture, video or link item of a course comment reply into a recycler row. The
 * constructor caches imgContent's layout params and the content width, and bindData then clears
 * the optional views before filling them from the item. The description shows only when present,
 * and the cover overlay shows only when the item has a video or link URL. The picture loads
 * through GlideUtils, and its height is scaled to the cached width by the item's aspect ratio.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.comment_detail.adapter;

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

/**
 * 文件描述：回复（图片、视频）
 */
public class GoodCourseCommentImageViewHolder extends SimpleViewHolder<ForumsPublishPicJson> {
    @BindView(R.id.img_content)
    ImageView imgContent;
    @BindView(R.id.img_video_cover)
    ImageView imgVideoCover;
    @BindView(R.id.cl_img)
    RelativeLayout clImg;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * The params object held by imgContent itself, so setDetailView writes into it directly
     * without calling setLayoutParams.
     */
    RelativeLayout.LayoutParams contentLayoutParams;
    /**
     * Target width in pixels, computed once per holder; for example a 1080px screen at density 3
     * gives 1080 - 72 = 1008.
     */
    private int width;


    public GoodCourseCommentImageViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<ForumsPublishPicJson> adapter) {
        super(itemView, adapter);
        contentLayoutParams = (RelativeLayout.LayoutParams) imgContent.getLayoutParams();
        width = ViewUtils.getPhoneWidth(getContext()) - ViewUtils.dp2px(getContext(), 24.0f);
    }

    @Override
    protected void bindData(ForumsPublishPicJson jsonBean) {
        super.bindData(jsonBean);
        // Holders are reused, so this reset must run before setDetailView; without it, an item
        // with no description or video would keep the previous item's text or cover.
        resetView();
        setDetailView(jsonBean);
    }

    private void resetView(){
        imgVideoCover.setVisibility(View.GONE);
        tvDesc.setVisibility(View.GONE);
    }

    /**
     * 详情介绍
     */
    private void setDetailView(ForumsPublishPicJson jsonBean) {
        // A null or empty desc leaves tvDesc hidden from resetView.
        if (!TextUtils.isEmpty(jsonBean.desc)) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(jsonBean.desc);
        }

        // Either URL alone is enough to show the cover; a plain picture keeps it gone.
        if (!TextUtils.isEmpty(jsonBean.videoUrl) || !TextUtils.isEmpty(jsonBean.linkUrl)) {
            imgVideoCover.setVisibility(View.VISIBLE);
        }

        GlideUtils.displayImage(imgContent, jsonBean.picUrl, R.mipmap.pre_default_image);

        // Height follows the item's aspect ratio; for example height 600 and width 400 give 1.5,
        // so a 1000px content width yields 1500px. A zero width makes the ratio infinite or NaN,
        // so the height then wraps the loaded image instead.
        float rate = Float.valueOf(jsonBean.height) / Float.valueOf(jsonBean.width);
        // Width is always the full content width, even when the height falls back to wrapping.
        contentLayoutParams.width = width;
        if (Float.isNaN(rate) || Float.isInfinite(rate)) {
            contentLayoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        } else {
            // The cast truncates toward zero, so a product such as 335.9 becomes 335.
            contentLayoutParams.height = (int) (rate * width);
        }
    }
}
