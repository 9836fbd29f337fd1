/*
 * Shows one picture entry in the student-detail list. It loads the image, shows a video marker
 * when the entry has a video address, and shows a caption only when there is one.
 */
package com.brarerio.vgmap.activitys.org_detail.student_detail.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.student_detail.recycler_item.StudentDetailItem;
import com.brarerio.vgmap.activitys.org_detail.student_detail.recycler_item.StudentDetailPictureItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.BitmapUtil;

public class StudentDetailPictureViewHolder extends SimpleViewHolder<StudentDetailItem> {
    @BindView(R.id.img_content)
    ImageView imgContent;
    @BindView(R.id.img_video_cover)
    ImageView imgVideoCover;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    public StudentDetailPictureViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<StudentDetailItem> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(StudentDetailItem item) {
        super.bindData(item);
        // The adapter must route only StudentDetailPictureItem entries to this holder; any other
        // item type makes this cast throw ClassCastException.
        StudentDetailPictureItem pictureItem = (StudentDetailPictureItem) item;
        // A null or empty URL both count as no video and hide the cover overlay. Visibility is set
        // in both branches because a recycled holder keeps the previous row's state.
        if (!TextUtils.isEmpty(pictureItem.videoUrl)) {
            imgVideoCover.setVisibility(View.VISIBLE);
        } else {
            imgVideoCover.setVisibility(View.GONE);
        }
        BitmapUtil.loadIntoUseFitWidths(getContext(), ((StudentDetailPictureItem) item).imgUrl,
                R.mipmap.pre_default_image, imgContent);
        // The same recycling rule applies here: an empty caption must hide the view, or the
        // previous row's text would stay visible.
        if (TextUtils.isEmpty(pictureItem.desc)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(pictureItem.desc);
        }
    }
}
