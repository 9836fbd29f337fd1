/*
 * Fills one student row from a StudentListBean.ListBean in one of two layouts: a showcase card
 * when the item has neither name nor defaultName, and a named student entry otherwise. bindData
 * first loads the logo and computes emptiness flags. When picviddesc looks like a JSON array, it
 * is parsed into strings. The branches then use these flags to pick the visible text. In both
 * layouts introduction takes priority, and the first non-empty parsed description is the fallback.
 */
package com.brarerio.vgmap.activitys.org_detail.student_list.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.bean.StudentListBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class StudentListGlideViewHolder extends SimpleViewHolder<StudentListBean.ListBean>{
    @BindView(R.id.img_student_logo)
    ImageView mImgStudentLogo;
    @BindView(R.id.tv_student_detail)
    TextView mTvStudentDetail;
    @BindView(R.id.tv_student_name)
    TextView mTvStudentName;
    @BindView(R.id.tv_student_age)
    TextView mTvStudentAge;
    @BindView(R.id.tv_cen)
    TextView mTvCen;
    @BindView(R.id.tv_student_long)
    TextView mTvStudentLong;
    @BindView(R.id.tv_student_introduce)
    TextView mTvStudentIntroduce;
    @BindView(R.id.ll_student_names)
    LinearLayout mLlStudentNames;
    @BindView(R.id.rel_shadow)
    RelativeLayout mRelShadow;
    @BindView(R.id.ll_name)
    LinearLayout mLlName;
    public StudentListGlideViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<StudentListBean.ListBean> adapter) {
        super(itemView, adapter);
    }
    @Override
    protected void bindData(StudentListBean.ListBean t) {
        super.bindData(t);
        // The logo is loaded center-cropped, with pre_default_image passed as the default image.
        GlideUtils.displayImageWithCenterCrop(mImgStudentLogo,t.logourl,R.mipmap.pre_default_image);
        boolean isBirthdayEmpty = TextUtils.isEmpty(t.birthday);
        boolean isLearningEmpty = TextUtils.isEmpty(t.duration);
        // A name counts as missing only when both name and defaultName are empty, and this flag
        // alone picks the layout.
        boolean isNameEmpty = TextUtils.isEmpty(t.name) && TextUtils.isEmpty(t.defaultName);
        boolean isMienEmpty = TextUtils.isEmpty(t.introduction);
        String picAndVideoDesc = null;
        String[] descsArrs = null;
        if(!TextUtils.isEmpty(t.picviddesc)){
            picAndVideoDesc = t.picviddesc;
            // Only text wrapped in square brackets is parsed. Any other value, or one Gson
            // rejects, leaves descsArrs null, so a plain sentence in picviddesc is never
            // displayed. A value like ["","Clip"] parses to two entries.
            if(picAndVideoDesc.startsWith("[") && picAndVideoDesc.endsWith("]")) {
                try {
                    descsArrs = new Gson().fromJson(picAndVideoDesc, String[].class);
                } catch (JsonSyntaxException e) {
                }
            }
        }
        if(isNameEmpty) {// 风采介绍没有学员列表
            // Showcase layout: the names row is hidden, and the detail text with its shadow shows
            // either introduction or a parsed description.
            mLlStudentNames.setVisibility(View.GONE);
            if (isMienEmpty && TextUtils.isEmpty(t.picviddesc)) {
                mTvStudentDetail.setVisibility(View.GONE);
                mRelShadow.setVisibility(View.GONE);
            } else if (isMienEmpty && !TextUtils.isEmpty(t.picviddesc)) {
                mRelShadow.setVisibility(View.VISIBLE);
                mTvStudentDetail.setVisibility(View.VISIBLE);
                if (descsArrs != null) {
                    // The text is cleared before the search so that a recycled row cannot keep the
                    // previous item's description when every entry is empty.
                    mTvStudentDetail.setText("");
                    mRelShadow.setVisibility(View.VISIBLE);
                    // Takes the first non-empty entry. For ["","Clip"] the empty first entry is
                    // skipped and Clip is shown.
                    for (int i = 0; i < descsArrs.length; i++) {
                        if (!TextUtils.isEmpty(descsArrs[i])) {
                            mTvStudentDetail.setText(descsArrs[i]);
                            break;
                        } else {
                            mTvStudentDetail.setText("");
                        }
                    }
                    // An empty array such as [], or one with only empty or null entries, leaves
                    // the text empty, so the card and its shadow are hidden.
                    if (TextUtils.isEmpty(mTvStudentDetail.getText().toString())) {
                        mTvStudentDetail.setVisibility(View.GONE);
                        mRelShadow.setVisibility(View.GONE);
                    }else{
                        mRelShadow.setVisibility(View.VISIBLE);
                        mTvStudentDetail.setVisibility(View.VISIBLE);
                    }
                } else {
                    // picviddesc was non-empty but was not parsed, so nothing is shown.
                    mRelShadow.setVisibility(View.GONE);
                    mTvStudentDetail.setText("");
                    mTvStudentDetail.setVisibility(View.GONE);
                }
            } else if (!isMienEmpty && TextUtils.isEmpty(t.picviddesc)) {
                // Whenever introduction is present it is shown, whether or not picviddesc is set,
                // so descriptions serve only as a fallback.
                mRelShadow.setVisibility(View.VISIBLE);
                mTvStudentDetail.setVisibility(View.VISIBLE);
                mTvStudentDetail.setText(t.introduction);
            } else {
                mRelShadow.setVisibility(View.VISIBLE);
                mTvStudentDetail.setVisibility(View.VISIBLE);
                mTvStudentDetail.setText(t.introduction);
            }
        }else{// 学员列表
            // Student layout: the detail text is hidden, and the name, age and duration appear in
            // the names row while introduction goes to mTvStudentIntroduce.
            mTvStudentDetail.setVisibility(View.GONE);
            mRelShadow.setVisibility(View.VISIBLE);
            mLlStudentNames.setVisibility(View.VISIBLE);
            mLlName.setVisibility(View.VISIBLE);
            // name is preferred over defaultName.
            if(TextUtils.isEmpty(t.name)){
                if(TextUtils.isEmpty(t.defaultName)){
                    mTvStudentName.setText("学员风采");
                }else{
                    mTvStudentName.setText(t.defaultName);
                }
            }else{
                mTvStudentName.setText(t.name);
            }
            // The bracketed detail is split across three views. mTvStudentAge opens with ( and the
            // age, mTvStudentLong closes with ), and mTvCen is visible only when both birthday and
            // duration are present. With only a duration, the row reads ( followed by 学习, the
            // duration and ).
            if(isBirthdayEmpty && isLearningEmpty){
                mTvStudentAge.setText("");
                mTvCen.setVisibility(View.GONE);
                mTvStudentLong.setText("");
            }else if(isBirthdayEmpty && !isLearningEmpty){
                mTvStudentAge.setText("(");
                mTvCen.setVisibility(View.GONE);
                mTvStudentLong.setText("学习"+t.duration+")");
            }else if(!isBirthdayEmpty && isLearningEmpty){
                // Age is getNowYear() minus the first four characters of birthday read as an
                // integer. If those are 12 less than the current year, the view shows (12岁.
                mTvStudentAge.setText("("+(TimeUtils.getNowYear()- Integer.valueOf(t.birthday.substring(0,4)))+"岁");
                mTvCen.setVisibility(View.GONE);
                mTvStudentLong.setText(")");
            }else{
                mTvStudentAge.setText("("+(TimeUtils.getNowYear()- Integer.valueOf(t.birthday.substring(0,4)))+"岁");
                mTvCen.setVisibility(View.VISIBLE);
                mTvStudentLong.setText("学习"+t.duration+")");
            }
            // The introduce view follows the same rules as the showcase detail text but leaves the
            // shadow visible.
            if(isMienEmpty && TextUtils.isEmpty(t.picviddesc)){
                mTvStudentIntroduce.setVisibility(View.GONE);
            }else if(isMienEmpty && !TextUtils.isEmpty(t.picviddesc)){
                // Like the showcase branch, this path clears the text before the search,
                // so if no entry is non-empty, the text stays empty and the view is
                // hidden.
                if(descsArrs != null && descsArrs.length !=0) {
                    mTvStudentIntroduce.setText("");
                    for (int i = 0; i < descsArrs.length; i++) {
                        if(!TextUtils.isEmpty(descsArrs[i])) {
                            mTvStudentIntroduce.setText(descsArrs[i]);
                            break;
                        }
                    }
                    if(TextUtils.isEmpty(mTvStudentIntroduce.getText().toString())){
                        mTvStudentIntroduce.setVisibility(View.GONE);
                    }else {
                        mTvStudentIntroduce.setVisibility(View.VISIBLE);
                    }
                }else {
                    mTvStudentIntroduce.setText("");
                    mTvStudentIntroduce.setVisibility(View.GONE);
                }
            }else if(!isMienEmpty && TextUtils.isEmpty(t.picviddesc)){
                mTvStudentIntroduce.setVisibility(View.VISIBLE);
                mTvStudentIntroduce.setText(t.introduction);
            }else{
                mTvStudentIntroduce.setVisibility(View.VISIBLE);
                mTvStudentIntroduce.setText(t.introduction);
            }
        }
    }
}
