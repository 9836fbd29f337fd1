/*
 * Shows the student detail header row and handles its taps. bindData fills the name, cover image,
 * age, duration, introduction, like count and comment count from the item's ListBean, and keeps
 * that bean in detailBean. Taps on the cover, or on the comment icon or count, go to the
 * StudentHeaderClickCallBack with that bean and the holder's adapter position. Taps on the like
 * icon or count post a like, and a successful like updates detailBean.likeflg and the shown count
 * in place, without a rebind.
 */
package com.brarerio.vgmap.activitys.org_detail.student_detail.adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.bean.StudentListBean;
import com.brarerio.vgmap.activitys.org_detail.student_detail.model.StudentDetailActivityModelImp;
import com.brarerio.vgmap.activitys.org_detail.student_detail.recycler_item.StudentDetailHeaderItem;
import com.brarerio.vgmap.activitys.org_detail.student_detail.recycler_item.StudentDetailItem;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class StudentDetailHeaderViewHolder extends SimpleViewHolder<StudentDetailItem> {

    @BindView(R.id.img_header_top_pic)
    ImageView imgLogoUrl;
    @BindView(R.id.tv_student_name)
    TextView studentName;
    @BindView(R.id.img_stu_age_label)
    ImageView imgStuAgeLabel;
    @BindView(R.id.tv_stu_age_label)
    TextView tvStuAgeLabel;
    @BindView(R.id.tv_student_age)
    TextView tvAge;
    @BindView(R.id.img_duration_icon)
    ImageView imgDurationIcon;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_duration_label)
    TextView tvDurationLabel;
    @BindView(R.id.tv_student_desc)
    TextView tvIntroduction;
    @BindView(R.id.img_student_like_label)
    ImageView imgStudentLikeLabel;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.img_stu_message_label)
    ImageView imgStuMessageLabel;
    @BindView(R.id.tv_message_count)
    TextView tvMessageCount;

    private StudentListBean.ListBean detailBean;
    /**
     * A likeflg equal to this value marks the student as already liked by the current user.
     * bindData then shows the red icon and colour, and addOnClickTeacherLike sends no request.
     */
    private static String LIKEFLG = "00";
    private StudentHeaderClickCallBack studentHeaderClickCallBack;
    /**
     * This is read once in the constructor, before any bindData, so it holds the layout's own
     * like-count text colours, which the not-liked branch restores.
     */
    private final ColorStateList defaultLikeCountColor;

    public StudentDetailHeaderViewHolder(View view, @Nullable SimpleRecyclerAdapter<StudentDetailItem> adpter,StudentHeaderClickCallBack studentHeaderClickCallBack) {
        super(view, adpter);
        this.studentHeaderClickCallBack = studentHeaderClickCallBack;
        // tvLikeCount is read right after super, so its binding must already be in place when the
        // super constructor returns.
        this.defaultLikeCountColor = tvLikeCount.getTextColors();
    }

    @Override
    protected void bindData(StudentDetailItem item) {
        // The bean is kept so that later taps and the like request act on the student last bound
        // to this holder.
        detailBean = ((StudentDetailHeaderItem)item).listBean;

        // The title falls back from name to defaultName to the fixed text 精彩瞬间, taking each step
        // when the value before it is null or empty.
        if (TextUtils.isEmpty(detailBean.name)){
            if (TextUtils.isEmpty(detailBean.defaultName)){
                studentName.setText("精彩瞬间");
            }else {
                studentName.setText(detailBean.defaultName);
            }
        }else {
            studentName.setText(detailBean.name);
        }

        GlideUtils.displayImage(imgLogoUrl, detailBean.logourl,R.mipmap.pre_default_image);

        // Views hidden here are made visible again in the else branch when the data has the field.
        if (TextUtils.isEmpty(detailBean.birthday)){
            imgStuAgeLabel.setVisibility(View.GONE);
            tvStuAgeLabel.setVisibility(View.GONE);
            tvAge.setVisibility(View.GONE);
        }else {
            imgStuAgeLabel.setVisibility(View.VISIBLE);
            tvStuAgeLabel.setVisibility(View.VISIBLE);
            tvAge.setVisibility(View.VISIBLE);
            // Age uses only the first four characters of birthday as a year and subtracts that
            // year from the current one, ignoring month and day. A birth year 12 years back
            // therefore shows 12岁 even before this year's birthday.
            int nowYear = TimeUtils.getNowYear();
            int birthYear = Integer.valueOf(detailBean.birthday.substring(0,4));
            int teacherAge = nowYear - birthYear;
            tvAge.setText(teacherAge + "岁");
        }

        if(TextUtils.isEmpty(detailBean.duration)){
            imgDurationIcon.setVisibility(View.GONE);
            tvDuration.setVisibility(View.GONE);
            tvDurationLabel.setVisibility(View.GONE);
        }else {
            imgDurationIcon.setVisibility(View.VISIBLE);
            tvDuration.setVisibility(View.VISIBLE);
            tvDurationLabel.setVisibility(View.VISIBLE);
            tvDuration.setText(detailBean.duration);
        }

        if (TextUtils.isEmpty(detailBean.introduction)){
            tvIntroduction.setVisibility(View.GONE);
        }else {
            tvIntroduction.setVisibility(View.VISIBLE);
            tvIntroduction.setText(detailBean.introduction);
        }

        tvLikeCount.setText(detailBean.likenum+"");
        if (TextUtils.equals(LIKEFLG, detailBean.likeflg)){//是否点赞
            imgStudentLikeLabel.setImageResource(R.mipmap.zan_big_r_ico);
            // The red colour is reset in the else branch, so a recycled holder does not keep it.
            tvLikeCount.setTextColor(getContext().getResources().getColor(R.color.red_like_num));
        }else {
            imgStudentLikeLabel.setImageResource(R.mipmap.zan_black_ico);
            tvLikeCount.setTextColor(defaultLikeCountColor);
        }

        tvMessageCount.setText(detailBean.comnum + "");

    }

    @OnClick({R.id.img_header_top_pic, R.id.tv_like_count, R.id.img_student_like_label, R.id.img_stu_message_label, R.id.tv_message_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_header_top_pic:
                // getAdapterPosition is read at tap time, so the callback gets the row's current
                // position in the adapter.
                studentHeaderClickCallBack.imageClick(detailBean,getAdapterPosition());
                break;
            case R.id.tv_like_count:
            case R.id.img_student_like_label:
                addOnClickTeacherLike();
                break;
            case R.id.img_stu_message_label:
            case R.id.tv_message_count:
                studentHeaderClickCallBack.commentClick(detailBean,getAdapterPosition());
                break;
        }
    }
    /**
     * 点赞
     */
    private void addOnClickTeacherLike() {
        //判断用户是否登录
        if (!UserRepository.getInstance().userIsLogin()) {
            // A guest gets a toast and is sent to LoginActivity, and no like request is made.
            ToastUtil.toastCenter(getContext(), "请先登录！");
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.putExtra("00", "00");
            getContext().startActivity(intent);
        } else {
            // Only a student not yet liked triggers a request, so repeat taps after a like do
            // nothing.
            if (!detailBean.likeflg.equals(LIKEFLG)) {
                new StudentDetailActivityModelImp().addStudentDetailLike(detailBean.sid, UserRepository.getInstance().getUid(),
                        "00", new BaseCallback<BaseResponseBean>() {
                            @Override
                            public void onSucceed(BaseResponseBean data) {
                                // The flag is set on the kept bean, so a later tap on this row
                                // sends no second request.
                                detailBean.likeflg = LIKEFLG;
                                //点赞数量加1
                                tvLikeCount.setText("" + (Integer.parseInt(tvLikeCount.getText().toString()) + 1));
                                // The count was raised just above by parsing the shown text and
                                // adding one, so 7 becomes 8. likenum on the bean is left
                                // unchanged.
                                imgStudentLikeLabel.setImageResource(R.mipmap.zan_big_r_ico);
                                tvLikeCount.setTextColor(getContext().getResources().getColor(R.color.red_like_num));
                            }

                            @Override
                            public void onError(String error) {
                                // On failure only the error text is shown, and the row stays in
                                // the not-liked state.
                                ToastUtil.toastCenter(getContext(), error);
                            }
                        });
            }
        }
    }

    /**
     * Implemented by the screen and passed in through the adapter. Both methods get the bound bean
     * and the holder's adapter position at tap time.
     */
    public interface StudentHeaderClickCallBack{
        void imageClick(StudentListBean.ListBean listBean, int position);

        void commentClick(StudentListBean.ListBean listBean, int position);
    }
}
