/*
 * Fills one course row from a CourseInfoItem: first-row spacing, the logo and name, a summary, an
 * optional price row and a combined difficulty/duration line. The summary comes from the
 * introduction or from the parsed picviddesc list. The adapter creates the holder, and bindData
 * runs whenever a row is shown. Holders are reused, so bindData sets each margin, text and
 * visibility on every call instead of relying on the layout defaults. The summary's maximum line
 * count depends on whether the price row and the level row end up shown.
 */
package com.brarerio.vgmap.activitys.org_detail.course.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_detail.course.course_detail.bean.recycler_item.CourseInfoItem;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

/**
 * 课程holder
 */

public class CourseViewHolder extends SimpleViewHolder<CourseInfoItem>{


    @BindView(R.id.img_course_logo)
    ImageView imgCourseLogo;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_summary)
    TextView tvCourseSummary;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rel_all)
    RelativeLayout mRelAll;
    @BindView(R.id.rel_logo)
    RelativeLayout mRelLogo;
    @BindView(R.id.tv_course_level)
    TextView mTvCourseLevel;
    @BindView(R.id.view_level_time)
    View mViewLevelTime;
    @BindView(R.id.tv_course_time)
    TextView mTvCourseTime;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.tv_jiage)
    TextView mTvJiage;
    @BindView(R.id.ll_bottom_price)
    LinearLayout mLlBottomPrice;
    @BindView(R.id.tv_inside_discuss)
    TextView mTvInsideDiscuss;
    @BindView(R.id.ll_level_time)
    LinearLayout mLlLevelTime;
    @BindView(R.id.rel_full_much)
    RelativeLayout mRelFullMuch;

    /**
     * Index of the last row, read once from the adapter's item count when the holder is created.
     * It does not follow later changes to the list.
     */
    private int lastCount;
    /**
     * Copied from the adapter's fromMainBool. It only affects the margins of row 0.
     */
    public boolean isFromMain;


    public CourseViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<CourseInfoItem> adapter, boolean isFromMain) {
        super(itemView, adapter);
        this.isFromMain = isFromMain;
        lastCount = adapter.getItemCount()-1;
    }

    @Override
    protected void bindData(CourseInfoItem data) {

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mRelFullMuch.getLayoutParams();
        ViewGroup.MarginLayoutParams relAllLayoutParams = (ViewGroup.MarginLayoutParams) mRelAll.getLayoutParams();

        // Row 0 gets a 10dp top margin on both containers, unless the list is shown from main, in
        // which case the outer container gets no margin. Every other row resets both containers to
        // zero. This clears the offset a reused holder may still carry from showing row 0.
        if (getAdapterPosition() == 0){
            if (isFromMain){
                layoutParams.setMargins(ViewUtils.dip2px(getContext(),0),
                        ViewUtils.dip2px(getContext(),0),ViewUtils.dip2px(getContext(),0),ViewUtils.dip2px(getContext(),0));
            }else {
                layoutParams.setMargins(ViewUtils.dip2px(getContext(),0),
                        ViewUtils.dip2px(getContext(),10),ViewUtils.dip2px(getContext(),0),ViewUtils.dip2px(getContext(),0));
                relAllLayoutParams.setMargins(ViewUtils.dip2px(getContext(),0),
                        ViewUtils.dip2px(getContext(),10),ViewUtils.dip2px(getContext(),0),ViewUtils.dip2px(getContext(),0));
            }

        }else {
            layoutParams.setMargins(ViewUtils.dip2px(getContext(),0),
                    ViewUtils.dip2px(getContext(),0),ViewUtils.dip2px(getContext(),0),ViewUtils.dip2px(getContext(),0));
            relAllLayoutParams.setMargins(ViewUtils.dip2px(getContext(),0),
                    ViewUtils.dip2px(getContext(),0),ViewUtils.dip2px(getContext(),0),ViewUtils.dip2px(getContext(),0));
        }



        if (getAdapterPosition() == lastCount){
            viewLine.setVisibility(View.INVISIBLE);
        } else {
            viewLine.setVisibility(View.INVISIBLE);
        }

        String picvideurl = data.picviddesc;
        Gson gson = new Gson();

        String[] as = null;

        // picviddesc is parsed only when it is wrapped in brackets like a JSON array, for example
        // ["","Intro text"]. Malformed JSON is ignored and leaves the array null, which sends the
        // summary to its fallback text.
        if (!TextUtils.isEmpty(picvideurl) && picvideurl.startsWith("[") && picvideurl.endsWith("]")) {
            try {
                as = gson.fromJson(picvideurl, String[].class);
            } catch (JsonSyntaxException e) {
            }
        }
        GlideUtils.displayImage(imgCourseLogo,data.logosurl,R.mipmap.pre_default_image,10);
        // A blank name shows the default label instead.
        tvCourseName.setText(TextUtils.isEmpty(data.name) ? "课程" : data.name);

        // The summary uses the introduction first, then the first non-empty entry of the parsed
        // array, then the fallback prompt. With ["","Intro text"], the loop clears the text on the
        // empty first entry, then shows "Intro text" and stops.
        if (TextUtils.isEmpty(data.introduction)){
            if (!TextUtils.isEmpty(data.picviddesc)){//有视频信息
                if (as!=null){
                    for (int i = 0;i<as.length;i++){
                        if (!TextUtils.isEmpty(as[i])){
                            tvCourseSummary.setText(as[i]);
                            break;
                        }else {
                            tvCourseSummary.setText("");
                        }
                    }
                    // Catches an array whose entries were all empty, which the loop left as blank
                    // text.
                    if (TextUtils.isEmpty(tvCourseSummary.getText().toString())){
                        tvCourseSummary.setText("查看更多介绍");
                    }
                }else {
                    tvCourseSummary.setText("查看更多介绍");
                }
            }else {
                tvCourseSummary.setText("查看更多介绍");
            }
        }else {
            tvCourseSummary.setText(data.introduction);
        }

        // price is read with Double.parseDouble, so it must be numeric text. An empty price or a
        // price of zero hides the price row. The discussion label is hidden in every branch.
        if (!TextUtils.isEmpty(data.price)){
            if (Double.parseDouble(data.price) == 0){
                mTvInsideDiscuss.setVisibility(View.GONE);
                mLlBottomPrice.setVisibility(View.GONE);
            }else {
                mTvInsideDiscuss.setVisibility(View.GONE);
                mLlBottomPrice.setVisibility(View.VISIBLE);
                mTvJiage.setText(data.price);
            }
        }else {
            mTvInsideDiscuss.setVisibility(View.GONE);
            mLlBottomPrice.setVisibility(View.GONE);
        }
        // emptyLL means neither difficulty nor duration is present, so the level row will be
        // hidden. emptyJiage means the price row is hidden, using the same empty-or-zero rule as
        // above.
        boolean emptyLL = false,emptyJiage = false;
        if (TextUtils.isEmpty(data.difficulty) && TextUtils.isEmpty(data.duration)){
            emptyLL = true;
        }
        if (TextUtils.isEmpty(data.price)){
            emptyJiage = true;
        }else {
            if (Double.parseDouble(data.price) == 0){
                emptyJiage = true;
            }
        }

        // The summary gets 3 lines when both rows are hidden, 2 when one is shown and 1 when both
        // are shown. For example, a set difficulty with price "0" gives emptyLL false and
        // emptyJiage true, so 2 lines.
        if (emptyLL && emptyJiage){
            tvCourseSummary.setMaxLines(3);
        }else if (!emptyLL && emptyJiage){
            tvCourseSummary.setMaxLines(2);
        }else if (!emptyLL && !emptyJiage){
            tvCourseSummary.setMaxLines(1);
        }else if (emptyLL && !emptyJiage){
            tvCourseSummary.setMaxLines(2);
        }

        // Difficulty and duration share mTvCourseLevel. When both are set they are joined, so
        // "Beginner" and "2h" become "Beginner | 2h". When only one is set, only that one is
        // shown.
        if (TextUtils.isEmpty(data.difficulty) && TextUtils.isEmpty(data.duration)){
            mLlLevelTime.setVisibility(View.GONE);
        }else {
            if (TextUtils.isEmpty(data.difficulty)){
                if (!TextUtils.isEmpty(data.duration)){
                    mLlLevelTime.setVisibility(View.VISIBLE);
                    mTvCourseLevel.setText(data.duration);
                }
            }else {
                if (TextUtils.isEmpty(data.duration)){
                    mLlLevelTime.setVisibility(View.VISIBLE);
                    mTvCourseLevel.setText(data.difficulty);
                }else {
                    mLlLevelTime.setVisibility(View.VISIBLE);
                    mTvCourseLevel.setText(data.difficulty+" | "+data.duration);
                }
            }


        }
    }
}
