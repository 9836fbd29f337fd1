/*
 * Binds a teacher-detail picture row: the item is treated as a TeacherDetailPictureItem, a video
 * cover overlay is shown when it has a video URL, its image is loaded into imgContent, and its
 * description is shown only when present. The three view fields are filled by
 * TeacherDetailPictureViewHolder_ViewBinding.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_detail.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.recycler_item.TeacherDetailItem;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.recycler_item.TeacherDetailPictureItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.BitmapUtil;

public class TeacherDetailPictureViewHolder extends SimpleViewHolder<TeacherDetailItem> {

    @BindView(R.id.img_content)
    ImageView imgContent;
    @BindView(R.id.img_video_cover)
    ImageView imgVideoCover;
    @BindView(R.id.tv_desc)
    TextView tvDesc;


    public TeacherDetailPictureViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TeacherDetailItem> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(TeacherDetailItem item) {
        super.bindData(item);
        // The cast assumes this holder only receives picture items; any other TeacherDetailItem
        // subtype fails here with ClassCastException.
        TeacherDetailPictureItem teacherDetailPictureItem = ((TeacherDetailPictureItem) item);

        // TextUtils.isEmpty is true for both null and "", so an item with no video URL hides the
        // cover.
        if (!TextUtils.isEmpty(teacherDetailPictureItem.videoUrl)) {
            imgVideoCover.setVisibility(View.VISIBLE);
        } else {
            imgVideoCover.setVisibility(View.GONE);
        }

        // R.mipmap.pre_default_image serves as the placeholder image for imgContent.
        BitmapUtil.loadIntoUseFitWidths(getContext(),
                ((TeacherDetailPictureItem) item).imgUrl, R.mipmap.pre_default_image, imgContent);

        // Both branches set visibility because holders are recycled, so a reused row must not keep
        // the previous item's description state. GONE removes the text view from the layout
        // instead of leaving an empty gap.
        if (TextUtils.isEmpty(teacherDetailPictureItem.desc)) {
            tvDesc.setVisibility(View.GONE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(teacherDetailPictureItem.desc);
        }

    }
}
