/*
 * Fills the course header row from a CourseInfoItem: logo, name, difficulty, duration, a summary
 * line and a price block, with placeholder text wherever a field is empty. The constructor sizes
 * the logo from the screen width once per holder. bindData runs on every bind and sets a logo
 * click listener that opens PhotoVideoBrowserActivity with a one-element list holding the logo
 * URL. The video field is a JSON array string, and it only affects which summary text is shown.
 */
package com.brarerio.vgmap.activitys.org_detail.course.course_detail.adapter;

import android.content.Intent;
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
import com.brarerio.vgmap.activitys.org_detail.course.course_detail.bean.recycler_item.CourseDetailBaseItem;
import com.brarerio.vgmap.activitys.org_detail.course.course_detail.bean.recycler_item.CourseInfoItem;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class HeadViewHolder extends SimpleViewHolder<CourseDetailBaseItem> {

    @BindView(R.id.img_course_logo)
    ImageView mImgCourseLogo;

    @BindView(R.id.img_back)
    ImageView mImgBack;

    @BindView(R.id.tv_price)
    TextView mTvPrice;

    @BindView(R.id.ll_price)
    LinearLayout mLlPrice;

    @BindView(R.id.tv_inside_discuss)
    TextView mTvInsideDiscuss;

    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;

    @BindView(R.id.tv_diff_info)
    TextView mTvDiffInfo;

    @BindView(R.id.ll_produce)
    LinearLayout mLlProduce;

    @BindView(R.id.tv_duration_info)
    TextView mTvDurationInfo;

    @BindView(R.id.ll_suit_item)
    LinearLayout mLlSuitItem;

    @BindView(R.id.tv_summary)
    TextView mTvSummary;

    public HeadViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<CourseDetailBaseItem> adapter) {
        super(itemView, adapter);
        // This needs the logo view to be bound already when super returns, and its parent to be a
        // RelativeLayout, or the cast fails. The height is 0.643 of the screen width, truncated: a
        // 1080 px wide phone gives 694 px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImgCourseLogo.getLayoutParams();
        layoutParams.height = (int) (ViewUtils.getPhoneWidth(getContext()) *0.643);

    }

    @Override
    protected void bindData(CourseDetailBaseItem item) {
        // The cast holds only because the adapter pairs HEAD_ITEM rows with CourseInfoItem.
        final CourseInfoItem info = (CourseInfoItem) item;
        GlideUtils.displayImage(mImgCourseLogo, info.logourl, R.mipmap.pre_default_image);
        mTvCourseName.setText(TextUtils.isEmpty(info.name) ? "课程" : info.name);

        if (TextUtils.isEmpty(info.difficulty)) {
            mTvDiffInfo.setText("暂无");
        } else {
            mTvDiffInfo.setText(info.difficulty);
        }


        if (TextUtils.isEmpty(info.duration)){
            mTvDurationInfo.setText("暂无");
        } else {
            mTvDurationInfo.setText(info.duration);
        }

        String[] videos = null;
        // true when no video list was parsed, or the parsed list holds only empty entries
        boolean b = true;
        // Only strings that start with "[" and end with "]" are parsed. Malformed JSON is caught
        // and ignored, which leaves videos null and b true.
        if (!TextUtils.isEmpty(info.video) && info.video.startsWith("[") && info.video.endsWith("]")) {
            try {
                videos = new Gson().fromJson(info.video, String[].class);
            } catch (JsonSyntaxException e) {
            }
        }
        // The loop sets b false at the first non-empty entry and stops; otherwise b ends true. For
        // example, ["", "a.mp4"] gives false and ["", ""] gives true. An empty array leaves b
        // false, and the "[]" check below covers that case.
        if (videos != null) {
            b = false;
            for (String video : videos) {
                if (!TextUtils.isEmpty(video)) {
                    b = false;
                    break;
                }
                b = true;
            }

        }

        // The placeholder summary appears only when the introduction, the picture URL and every
        // video entry are all empty. Otherwise the introduction is appended to the label.
        if (TextUtils.isEmpty(info.introduction)
                && TextUtils.isEmpty(info.picurl)
                && (b
                || TextUtils.equals(info.video, "[]"))) {
            mTvSummary.setText("课程简介： 暂无");
        } else {
            mTvSummary.setText("课程简介：" + info.introduction);
        }

        // The price must parse as a number. A price of 0, or an empty price, hides the price
        // block; any other value shows the block with the raw string. The inside-discussion text
        // is hidden in every branch.
        if (!TextUtils.isEmpty(info.price)) {
            if (Double.parseDouble(info.price) == 0) {
                mTvInsideDiscuss.setVisibility(View.GONE);
                mLlPrice.setVisibility(View.GONE);
            } else {
                mTvInsideDiscuss.setVisibility(View.GONE);
                mLlPrice.setVisibility(View.VISIBLE);
                mTvPrice.setText(info.price);
            }
        } else {
            mTvInsideDiscuss.setVisibility(View.GONE);
            mLlPrice.setVisibility(View.GONE);
        }

        // The listener captures this bind's item. Each bind replaces the listener, so a recycled
        // holder opens the logo it most recently showed.
        mImgCourseLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PhotoVideoBrowserActivity.class);
                List<String> lists = new ArrayList<>();
                lists.add(info.logourl);
                intent.putStringArrayListExtra("list", (ArrayList<String>) lists);
                getContext().startActivity(intent);
            }
        });
    }
}
