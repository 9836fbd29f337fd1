/*
 * Binds one comment row of the teacher detail list: the comment text, its creation time formatted
 * by TimeUtils.informationTime, the commenter's avatar with a teacher-head placeholder, and the
 * commenter's name. The four view fields are assigned by the generated binding class.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_detail.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.recycler_item.TeacherDetailAllReviewsItem;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.recycler_item.TeacherDetailItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeacherDetailAllReviewsViewHolder extends SimpleViewHolder<TeacherDetailItem> {

    @BindView(R.id.img_comment_user_logo)
    CircleImageView imgCommentUserLogo;
    @BindView(R.id.tv_comment_user_name)
    TextView tvCommentUserName;
    @BindView(R.id.tv_comment_user_content)
    TextView tvCommentUserContent;
    @BindView(R.id.tv_comment_time)
    TextView tvCommentTime;

    public TeacherDetailAllReviewsViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<TeacherDetailItem> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(TeacherDetailItem data) {
        // The adapter creates this holder only for DETAIL_ALL_REVIEWS, which it gives to
        // TeacherDetailAllReviewsItem, so the cast holds for the items it routes here.
        TeacherDetailAllReviewsItem item = (TeacherDetailAllReviewsItem)data;
        tvCommentUserContent.setText(item.content);

        tvCommentTime.setText(TimeUtils.informationTime(item.createtime));

        GlideUtils.displayImage(imgCommentUserLogo, item.picurl, R.mipmap.jiaoshi_head);

        tvCommentUserName.setText(item.uname);
    }
}
