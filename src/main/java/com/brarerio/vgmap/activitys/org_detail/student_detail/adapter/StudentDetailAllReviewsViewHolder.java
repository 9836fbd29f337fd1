/*
 * Binds one comment row, filling the commenter's avatar, name, comment text and formatted time
 * from a StudentDetailAllReviewsItem.
 */
package com.brarerio.vgmap.activitys.org_detail.student_detail.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.student_detail.recycler_item.StudentDetailAllReviewsItem;
import com.brarerio.vgmap.activitys.org_detail.student_detail.recycler_item.StudentDetailItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudentDetailAllReviewsViewHolder extends SimpleViewHolder<StudentDetailItem> {

    @BindView(R.id.img_comment_user_logo)
    CircleImageView imgCommentUserLogo;
    @BindView(R.id.tv_comment_user_name)
    TextView tvCommentUserName;
    @BindView(R.id.tv_comment_user_content)
    TextView tvCommentUserContent;
    @BindView(R.id.tv_comment_time)
    TextView tvCommentTime;
    public StudentDetailAllReviewsViewHolder(View view, @Nullable SimpleRecyclerAdapter<StudentDetailItem> adpter) {
        super(view, adpter);
    }

    @Override
    protected void bindData(StudentDetailItem item) {
        // The cast holds because the adapter creates this holder only for DETAIL_USER_ALL_REVIEWS,
        // which getItemViewType returns only for a StudentDetailAllReviewsItem.
        StudentDetailAllReviewsItem studentDetailAllReviewsItem = (StudentDetailAllReviewsItem) item;

        tvCommentUserContent.setText(studentDetailAllReviewsItem.content);
        // createtime goes through TimeUtils.informationTime, and the returned string is shown as
        // it is.
        tvCommentTime.setText(TimeUtils.informationTime(studentDetailAllReviewsItem.createtime));
        // picurl is loaded into the round avatar view, and the jiaoshi_head mipmap is given to
        // GlideUtils as the fallback image.
        GlideUtils.displayImage(imgCommentUserLogo,studentDetailAllReviewsItem.picurl, R.mipmap.jiaoshi_head);
        tvCommentUserName.setText(studentDetailAllReviewsItem.uname);
    }
}
