/*
 * Binds an ImageVideoDescItem into a row with an image, an optional video-cover overlay and an
 * optional caption. The overlay shows whenever the item has a non-empty video value. The image is
 * loaded through BitmapUtil with a default placeholder, and an empty description hides the caption
 * view.
 */
package com.brarerio.vgmap.activitys.org_detail.course.course_detail.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.course.course_detail.bean.recycler_item.CourseDetailBaseItem;
import com.brarerio.vgmap.activitys.org_detail.course.course_detail.bean.recycler_item.ImageVideoDescItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.BitmapUtil;

public class ImageVideoDescViewHolder extends SimpleViewHolder<CourseDetailBaseItem> {

    @BindView(R.id.img_content)
    ImageView imgContent;

    @BindView(R.id.img_video_cover)
    ImageView imgVideoCover;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    public ImageVideoDescViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<CourseDetailBaseItem> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(CourseDetailBaseItem item) {
        // The cast holds only because the adapter pairs IMAGE_VIDEO_ITEM rows with
        // ImageVideoDescItem.
        ImageVideoDescItem videoDescItem = (ImageVideoDescItem) item;
        // Visibility is set in both branches because holders are reused; dropping either branch
        // would carry an earlier row's state into this one.
        if (!TextUtils.isEmpty(videoDescItem.video)) {
            imgVideoCover.setVisibility(View.VISIBLE);
        } else {
            imgVideoCover.setVisibility(View.GONE);
        }
        BitmapUtil.loadIntoUseFitWidths(getContext(), videoDescItem.imageUrl, R.mipmap.pre_default_image, imgContent);
        if (TextUtils.isEmpty(videoDescItem.desc)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(videoDescItem.desc);
        }
    }
}
